/*
 * Loads a province, city and district hierarchy from the asset province.json and flattens it into
 * three nested lists for a three-level picker, plus matching nested lists of region codes.
 * initJsonData must run before ShowPickerView, because the picker and its selection listener index
 * straight into the lists it builds. Results reach the caller's Handler: a load-success or
 * load-failed message after parsing, then a message with what = 4 carrying the chosen names and
 * district code.
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.OptionsPickerView;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.entity.JsonBean;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 省市区选择工具类
 */
public class CityUtils {

    /**
     * All of these lists share indexing: i is the province, c the city within it and d the
     * district within that city, so options3Items[i][c][d] and Xiandm[i][c][d] describe the same
     * district.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * District codes are kept as strings in the same shape as options3Items; placeholder entries
     * hold "0".
     */
    private ArrayList<ArrayList<ArrayList<String>>> Xiandm = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> Shidm = new ArrayList<>();
    /**
     * Each province entry is a one-element list holding only that province's code.
     */
    private ArrayList<ArrayList<Integer>> Shendm = new ArrayList<>();

    private static final int MSG_LOAD_DATA = 0x0008;
    /**
     * These two what codes go to the caller's Handler when initJsonData finishes or when parseData
     * hits an error.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0009;
    private static final int MSG_LOAD_FAILED = 0x000A;


    public void ShowPickerView(Context context,Handler mHandler) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            // The three arguments are the selected indices at each picker level, used directly as
            // i, c and d into the parallel lists.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(option2)
                        + " " + options3Items.get(options1).get(option2).get(options3);
                Button button = (Button) v;

                // String.valueOf on the one-element list gives text such as "[11]", and the
                // substring removes the brackets to leave "11".
                String sheng =String.valueOf(Shendm.get(options1));
                String substring = sheng.substring(1,sheng.length()-1);
                Message msg = new Message();
                ShengBean sheng1 = new ShengBean();
                sheng1.setXianMC(tx);
                CityBean shi = new CityBean();
                int shiDM = Shidm.get(options1).get(option2);
                shi.setShiDM(shiDM);
                JsonBean sheng2 = new JsonBean();
                sheng2.setShengDM(Integer.parseInt(substring));
                // Codes were stored as strings, so they are parsed back here; a placeholder
                // district gives 0.
                int xianDM = Integer.parseInt(Xiandm.get(options1).get(option2).get(options3));
                sheng1.setXianDM(xianDM);
                // The Handler must treat what = 4 as a city selection; obj is the ShengBean with
                // the "province city district" text and the district code.
                msg.what = 4;
                msg.obj = sheng1;
                mHandler.sendMessage(msg);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(17)
                .setCancelColor(context.getResources().getColor(R.color.colororange))
                .setSubmitColor(context.getResources().getColor(R.color.colororange))
                .build();


        // The picker needs all three lists to line up in shape, which initJsonData keeps by adding
        // a placeholder for cities without districts.
        pvOptions.setPicker(options1Items,options2Items,options3Items);//三级选择器
        pvOptions.show();
    }

    public void initJsonData(Context context, Handler mHandler) {//解析数据

        /**
         * 关键逻辑在于循环体
         *
         * */
        Log.i("------------222","进入");

        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据

        // After a parse error the Handler gets MSG_LOAD_FAILED here and MSG_LOAD_SUCCESS at the
        // end, and the lists hold only the entries parsed before the error.
        ArrayList<JsonBean> jsonBean = parseData(JsonData,mHandler);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<Integer> shengSb = new ArrayList<>();
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<Integer> shiSb = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // Holds district codes in step with Province_AreaList, one inner list per city.
            ArrayList<ArrayList<String>> Province_AreaCodeList = new ArrayList<>();

            shengSb.add(options1Items.get(i).getShengDM());//传递省代码
            for (int c=0; c<jsonBean.get(i).getCity().size(); c++){//遍历该省份的所有城市
                if(jsonBean.get(i).getCity().get(c).getShiMC().equals("北京市")
                        ||jsonBean.get(i).getCity().get(c).getShiMC().equals("北京市")
                        ||jsonBean.get(i).getCity().get(c).getShiMC().equals("天津市")
                        ||jsonBean.get(i).getCity().get(c).getShiMC().equals("上海市")
                        ||jsonBean.get(i).getCity().get(c).getShiMC().equals("深圳市")
                        ||jsonBean.get(i).getCity().get(c).getShiMC().equals("重庆市")
                        ||jsonBean.get(i).getCity().get(c).getShiMC().equals("香港特别行政区")
                        ||jsonBean.get(i).getCity().get(c).getShiMC().equals("澳门特别行政区")){
                    // 直辖市及特别行政区不做特殊处理，照常加入列表
                }
                String CityName = jsonBean.get(i).getCity().get(c).getShiMC();

                //市
                int shi = jsonBean.get(i).getCity().get(c).getShiDM();
                shiSb.add(shi);

                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                ArrayList<String> City_AreaCodeList = new ArrayList<>();
                //如果无地区数据，添加“无”，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCity().get(c).getRows() == null
                        || jsonBean.get(i).getCity().get(c).getRows().size()==0) {

                        // Adding a code too keeps Xiandm the same shape as options3Items, so a
                        // lookup on a placeholder selection parses "0" instead of going out of
                        // range.
                        City_AreaList.add("无");
                        City_AreaCodeList.add("0");
                    }
                else{
                    for (int d=0; d<jsonBean.get(i).getCity().get(c).getRows().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCity().get(c).getRows().get(d).getXianMC();
                        // The integer code is turned into a string by concatenation with "".
                        City_AreaCodeList.add(""+jsonBean.get(i).getCity().get(c).getRows().get(d).getXianDM());

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);
                Province_AreaCodeList.add(City_AreaCodeList);

            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            // These three appends happen in the same iteration as options2Items, keeping index i
            // aligned across all lists.
            Shendm .add(shengSb);
            Shidm.add(shiSb);
            Xiandm.add(Province_AreaCodeList);
            /**
             * 添加地区数据
             */
            options3Items .add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }
    /**
     * 描述：将json字符串用Gson解析为省份实体列表
     */
    public ArrayList<JsonBean> parseData(String result,Handler mHandler) {//Gson 解析
        // Each array element is turned back into JSON text and parsed on its own by Gson into a
        // JsonBean.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, so toString throws and
                // ends up in the catch below, just like malformed JSON.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);

            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
