/*
 * Builds and sends a save request from a form: a team, a date and a time, a venue, positions with
 * player counts, an activity type, a count and two free-text notes. Team, position and
 * activity-type choices come back through the shared handler as message 11 and are picked in a
 * list dialog. That dialog's confirm button writes the choice into the jhTeam views and their
 * tags, keyed by typeid. SaveInfo checks those views in a fixed order, builds one JSON object and
 * posts it; success returns as message 3, which closes the screen and posts a sticky refresh. The
 * venue lives in static fields that onStart shows and onDestroy clears.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PostedBallAdpater;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.MyDatePickerDialog;
import com.solrovik.ballstarproject.utils.MyLogoutConfirmDialog;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostedPutFireActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    /**
     * SaveInfo and onClick read these by index: 0 is match_time_edit (date text), 1 the team, 2
     * the positions, 3 the activity type, 4 match_date_btn (hour and minute). Changing the id
     * order changes what every index means.
     */
    @BindViews(value = {R.id.match_time_edit, R.id.jh_team, R.id.jh_position, R.id.hd_type_btn, R.id.match_date_btn})
    List<TextView> jhTeam;
    @BindView(R.id.bs_field)
    TextView bs_field;
    /**
     * Index 0 is the count that must parse as an int, 1 the fee note, 2 the second note; only
     * index 0 is required.
     */
    @BindViews(value = {R.id.jh_number, R.id.fysm_edit, R.id.jhsm_edit})
    List<EditText> edit_list;
    /**
     * Holds the comma-separated counts from the position dialog, paired by position with the codes
     * in the jh_position tag.
     */
    @BindView(R.id.jhwzrs_text)
    TextView jhwzrs_text;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    //弹窗
    private Dialog dialog;
    private View inflatetwo;
    public RecyclerView adout_data_recy;
    /**
     * Id of the first entry of the last list received as message 11, kept as text; the dialog's
     * confirm writes to the team view for "1", the positions for "2" and the activity type for
     * "3".
     */
    public String typeid="";
    DynamicDialogUtils myDialog;
    //添加的地址
    public static String map_address = "";
    /**
     * Static, so the values outlive a single instance; SaveInfo sends all three as they stand, and
     * onDestroy resets them to empty and zero.
     */
    public static double map_latitude = 0;
    public static double map_longitude = 0;
    PostedBallAdpater Poste;
    SocioAdpater about;
    WeakReferenceHandler.HandlerHolder handler;
    Unbinder unbinder;
    ToastUtils toastUtils;
    @Override
    public void handlerMessage(Message msg) {
        // Runs for messages posted to the handler that this activity passes to its network calls.
        switch (msg.what){
            case 11:
                List<AbouttheballEntity> list=(List<AbouttheballEntity>)msg.obj;
                // The list needs at least one entry, since its first id picks both typeid and the
                // adapter: id 2 opens the position list (type 2), any other id opens the
                // single-choice list (type 1).
                typeid=list.get(0).getId()+"";
                if (typeid.equals("2")) {
                    showAddDialog(list,2);
                }else {
                    showAddDialog(list,1);
                }
                break;
            // Sent from the network callback on success, possibly after onDestroy released the
            // dialog. The sticky post still reaches a subscriber that registers after this screen
            // has finished.
            case 3://发布成功刷新列表
                if (myDialog != null) {
                    myDialog.cancel();
                }
                ToastUtils.showShort(PostedPutFireActivity.this,"发布成功");
                finish();
                EventBus.getDefault().postSticky("4");//刷新列表
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posted_put_fire);
        unbinder= ButterKnife.bind(PostedPutFireActivity.this);
        // Created before any click can start a request, because each request hands this handler
        // over for its reply.
        handler=new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(PostedPutFireActivity.this);
        date_long_dialog = new MyDatePickerDialog(PostedPutFireActivity.this, dateClickListener);
        time_mylong_dialog = new MyLogoutConfirmDialog(PostedPutFireActivity.this, timeClickListener, 5);
        // A single progress dialog is created here. Save shows it, and every validation failure,
        // the success message and a failed or refused save cancel it.
        myDialog=DynamicDialogUtils.showDialog(PostedPutFireActivity.this);
        // Registration is needed because the class declares a @Subscribe method; onDestroy
        // unregisters it.
        EventBus.getDefault().register(PostedPutFireActivity.this);
        initView();
        initTimePicker();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the front, such as after the map screen, so a non-empty static
        // address replaces the venue text; an empty one leaves the text unchanged.
        if (map_address != null && !map_address.equals("")) {
            bs_field.setText(map_address);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
    }

    public void initView(){
        addschedule_text.setText("发布信息");
    }
    @OnClick({R.id.title_back,R.id.jh_team,R.id.jh_save,R.id.jh_position,R.id.hd_type_btn,R.id.match_time_edit,R.id.bs_field,R.id.match_date_btn})
    public void onButtClick(View view){
        try {
        // JSONArray.put with an index can throw JSONException, which the catch at the end of this
        // method takes.
        switch (view.getId()){
            case R.id.title_back:         //返回
                finish();
                break;
            case R.id.jh_team:            //集合球队
               OkhttpHttpClient.QueryWDQD(PostedPutFireActivity.this,toastUtils,handler);
                break;
            case R.id.jh_position:       //救火位置
                // The two column names and the gn/cz map make up the query; the last two strings
                // name the display and code fields, and the handler receives the resulting list.
                JSONArray s1 = new JSONArray();
                s1.put(0, "tiQiuWZDM");
                s1.put(1, "tiQiuWZMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "tqwz");
                map.put("cz", "select");
                OkhttpHttpClient.initTQPC(PostedPutFireActivity.this, toastUtils,2,map, s1, "tiQiuWZMC", "tiQiuWZDM",handler);
                break;
            case R.id.jh_save:         //发布
                // A second tap in quick succession is ignored, and the progress dialog is shown
                // only while the screen is not finishing; SaveInfo then cancels it on any check
                // that fails.
                if(!ToolUtil.isFastDoubleClick()){
                    if(! PostedPutFireActivity.this.isFinishing()){
                        myDialog.show();
                    }
                    SaveInfo();
                }
                break;
            case R.id.hd_type_btn:      //活动选择
                JSONArray s3 = new JSONArray();
                s3.put(0, "huoDongLBDM");
                s3.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> map3 = new LinkedHashMap<>();
                map3.put("gn", "hdlb");
                map3.put("cz", "select");
                OkhttpHttpClient.JHinitTQPC(PostedPutFireActivity.this, toastUtils,3,map3, s3, "huoDongLBMC", "huoDongLBDM",handler);
                break;
            case R.id.match_time_edit:   //日期选择
                // match_time_edit opens the date dialog and match_date_btn the hour-and-minute
                // dialog; each listener writes its text back into the view it was shown for.
                date_long_dialog.showView(view);
                break;
            case R.id.match_date_btn:      //时分
                time_mylong_dialog.showView(view);
                break;
            case R.id.bs_field:    //选择地址
                Intent in = new Intent(PostedPutFireActivity.this, MapSelectAddressActivity.class);
                // Venue choice happens on the map screen, opened with map_typeid 6; the pick is
                // read back from the static fields in onStart.
                in.putExtra("map_typeid",6);
                startActivity(in);
                break;
        }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
     /**
      * Stops at the first empty field in this order: team, date or time, venue, positions, count,
      * activity type. Each stop cancels the progress dialog shown by jh_save and toasts once; the
      * two notes may be empty.
      */
     public void SaveInfo(){
         if(jhTeam.get(1).getText().toString().equals("")){
             myDialog.cancel();
             toastUtils.Toast("请选择球队");
          }else if(jhTeam.get(0).getText().toString().equals("")||jhTeam.get(4).getText().toString().equals("")){
             myDialog.cancel();
             toastUtils.Toast("请输入时间");
         }else if(bs_field.getText().toString().equals("")){
             myDialog.cancel();
             toastUtils.Toast("请选择场地");
         }else if(jhTeam.get(2).getText().toString().equals("")){
             myDialog.cancel();
             toastUtils.Toast("请选择救火位置");
         }else if(edit_list.get(0).getText().toString().equals("")){
             myDialog.cancel();
             toastUtils.Toast("请选择救火人数");
         }else if(jhTeam.get(3).getText().toString().equals("")){
             myDialog.cancel();
             toastUtils.Toast("请选择赛制");
         }else {
             try {
                 JSONObject obj = new JSONObject();
                 String date = jhTeam.get(0).getText().toString();
                 String time = jhTeam.get(4).getText().toString();
                 // The checks above already reject an empty date or time, so this branch runs
                 // every time the method reaches here.
                 if (!date.equals("") && !time.equals("")) {
                     String dateTime = date + " " + time;
                     Log.i("--------date_time", dateTime);
                     // Every space becomes T and seconds are appended: date text D and time 18:30
                     // join to "D 18:30", which is sent as "DT18:30:00".
                     obj.put("biSaiSJ", dateTime.replace(" ", "T") + ":00");
                 }
                 JSONObject qiuDui = new JSONObject();
                 // The tags on the team and activity-type views hold the int ids stored by onClick
                 // on confirm, not the shown names.
                 qiuDui.put("qiuDuiDM", jhTeam.get(1).getTag());
                 obj.put("qiuDui", qiuDui);

                 JSONObject huoDongLB = new JSONObject();
                 huoDongLB.put("huoDongLBDM", jhTeam.get(3).getTag());
                 obj.put("huoDongLB", huoDongLB);

                 obj.put("biSaiCD",map_address);
                 obj.put("weiDu", map_latitude);
                 obj.put("jingDu", map_longitude);
                 // Non-digit text throws NumberFormatException. The catch below closes the dialog
                 // and asks for a proper count, and no request is sent.
                 obj.put("jiuHuoRS", Integer.parseInt(edit_list.get(0).getText().toString()));    //救火人数
                 // the fee note typed in fysm_edit (edit_list index 1)
                 obj.put("feiYongSM", edit_list.get(1).getText() + "");      //费用说明
                 obj.put("jiuHuoSM", edit_list.get(2).getText() + "");      //救火说明
                 JSONArray wzArray = new JSONArray();
                 // Codes and counts are matched by index: tag "3,5" with counts "2,1" gives two
                 // entries, code 3 with renShu 2 and code 5 with renShu 1.
                 String tag = jhTeam.get(2).getTag().toString();
                 String[] codes = tag.split(",");
                 String[] counts = jhwzrs_text.getText().toString().split(",");
                 for (int i = 0; i < codes.length; i++) {
                     Log.i("----------xq", codes[i] + "");
                     JSONObject tiQiuWZ = new JSONObject();
                     tiQiuWZ.put("tiQiuWZDM", Integer.parseInt(codes[i]));
                     JSONObject wzEntry = new JSONObject();
                     wzEntry.put("tiQiuWZ", tiQiuWZ);
                     wzEntry.put("renShu", Integer.parseInt(counts[i]));  //人数
                     wzArray.put(i, wzEntry);
                 }
                 JSONObject jiuHuoWZ = new JSONObject();
                 jiuHuoWZ.put("append", wzArray);
                 obj.put("jiuHuoWZ", jiuHuoWZ);

                 LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                 map.put("gn", "jh");
                 map.put("cz", "save");
                 // The single object is wrapped in an append array inside a hand-built string,
                 // with the key written without quotes.
                 String srr = "{append:[" + obj.toString() + "]}";
                 // The gn/cz pair, jh and save, is turned into the request URL by joinURL.
                 Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), srr, "","", PostedPutFireActivity.this);
                 OkHttpUtils.enqueue(call, new Callback() {
                     @Override
                     public void onFailure(Call call, IOException e) {
                         toastUtils.Toast("保存失败，请检查网络后重试");
                         handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                     }

                     @Override
                     public void onResponse(Call call, Response response) throws IOException {
                         try {
                             String Nstring = response.body().string();
                             JSONObject obj = new JSONObject(Nstring);
                             Log.i("--------救火", Nstring + "");
                             // The reply must carry a boolean "success". A missing key throws
                             // JSONException, which is reported as a failed save.
                             if (obj.getBoolean("success")) {
                                 toastUtils.Toast("发布成功");
                                 Message msg = new Message();
                                 // Success goes through message 3 so that the dialog cancel,
                                 // finish and refresh event all run from handlerMessage.
                                 msg.what = 3;
                                 handler.sendMessage(msg);
                             } else {
                                 toastUtils.Toast(obj.getString("errorMsg") + "");
                                 handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                             }
                         } catch (JSONException e) {
                             e.printStackTrace();
                             toastUtils.Toast("保存失败，请重试");
                             handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                         }
                     }
                 });
             } catch (NumberFormatException e) {
                 myDialog.cancel();
                 toastUtils.Toast("请输入正确的救火人数");
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
     }
    //弹窗显示内容
    public void showAddDialog(final List<AbouttheballEntity> list, final  int type){
        //添加dialog
         dialog = new Dialog(PostedPutFireActivity.this, R.style.ActionSheetDialogStyle);
        //加载dialog的布局文件
        inflatetwo = LayoutInflater.from(PostedPutFireActivity.this).inflate(R.layout.about_dialog, null);
       // 加载文件获取控件
        TextView determine_adout = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        //找到RecyclerView
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        adout_data_recy.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Type 1 is a single choice: the tapped row becomes current and its name and int tag are
        // kept; type 2 reports a list of names, a string of codes and a string of counts.
        if (type == 1) {
            //创建并添加适配器
            about = new SocioAdpater(PostedPutFireActivity.this, list,1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int tag, String name1) {
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    name = name1.toString();
                    tagid = tag;
                }
                        });
        } else {
            Poste = new PostedBallAdpater(PostedPutFireActivity.this, list,2);
            adout_data_recy.setAdapter(Poste);
            Poste.onItemClick(new PostedCallback() {
				@Override
				public void OnItemClickListener(int position, String tag, String name1, String counts) {
					// A joined list carries a trailing separator that is cut off: "A,B," becomes
					// "A,B". A single name is kept as it is.
					if (!name1.toString().equals("")) {
						if (name1.toString().split(",").length > 1) {
							name = name1.toString().substring(0, name1.toString().length() - 1);
						} else {
							name = name1.toString();
						}
						tagname = tag;
						rs_sb = counts;
					}
				}
			});
        }
        //监听事件
        determine_adout.setOnClickListener(this);
        cancel_adout.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Shifts the centered dialog 40 pixels on the vertical axis.
        lp.y = 40;  //设置Dialog的纵向偏移
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Clears the previous pick after showing. Confirming without picking writes an empty name
        // and tag 0 to a team or activity type and leaves the positions as they were; rs_sb is
        // not cleared here.
        name = "";
        tagid = 0;
        tagname = "";

    }
    String name="";
    int tagid=0;
    String tagname = "";
    String rs_sb = "";
    /**
     * Confirm copies the kept pick into the view that typeid names, then closes the dialog; cancel
     * only closes it.
     */
    public void onClick(View v) {
        switch (v.getId()) {                        //传入tag
            case R.id.determine_adout_tv://确定
                if (typeid.equals("1")) {
                    jhTeam.get(1).setText(""+name);
                    jhTeam.get(1).setTag(tagid);
                } else if(typeid.equals("2") && !name.equals("")){
                    jhTeam.get(2).setTag(tagname);
                    jhwzrs_text.setText("" + rs_sb);
                    String ss2 = "";
                    String[] sm = name.split(",");
                    String[] sm1 = rs_sb.split(",");
                    // Names are joined with spaces and the trailing space is cut off: "A,B" is
                    // shown as "A B".
                    for (int i = 0; i < sm.length; i++) {
                        Integer.parseInt(sm1[i]);
                        ss2 = ss2 + sm[i] + " ";
                    }
                    // Puts the cursor at the end of the count field.
                    edit_list.get(0).setSelection(edit_list.get(0).getText().length());
                    jhTeam.get(2).setText(ss2.toString().substring(0, ss2.toString().length() - 1));
                } else if(typeid.equals("3")){
                    jhTeam.get(3).setText("" + name);
                    jhTeam.get(3).setTag(tagid);
                }
                dialog.cancel();
                break;
            case R.id.cancel_adout_tv://取消
                dialog.cancel();
                break;
        }
    }
    //显示年月日
    MyDatePickerDialog date_long_dialog;
    /**
     * Writes the chosen date text straight into the view the dialog was shown for, which is
     * match_time_edit.
     */
    MyDatePickerDialog.MyDateDialogClickListener dateClickListener = new MyDatePickerDialog.MyDateDialogClickListener() {
        @Override
        public void exit(String time, View view) {
            Log.i("---------time年月日",time);
            ((TextView) view).setText(time);
        }
    };
    //显示时间分钟
    MyLogoutConfirmDialog time_mylong_dialog;
    MyLogoutConfirmDialog.MyDialogClickListener timeClickListener = new MyLogoutConfirmDialog.MyDialogClickListener() {
        @Override
        public void exit(String time, View view) {
            Log.i("---------time时分",time);
            ((TextView) view).setText(time);
        }
    };
    private TimePickerView pvTime;
    private boolean mIgnoreEvent = false;
    private static final int TIME_PICKER_INTERVAL = 15;
    /**
     * Sets up a picker with year, month, day, hour and minute columns and no seconds, starting at
     * the time from GetTime.getYmdsfTime() and ending with the year returned by
     * GetTime.getYYTime().
     */
    public void initTimePicker() {
        //默认选中日期
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(GetTime.getYmdsfTime());
        //开始日期
        Calendar startDate = Calendar.getInstance();
        // This is 23 January 1900 at 00:00. The end date below is December 31, 23:59.
        startDate.set(1900, Calendar.JANUARY, 23, 0, 0);
        //结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(GetTime.getYYTime(), Calendar.DECEMBER, 31, 23, 59);
        //时间选择器
        pvTime = new TimePickerView.Builder(PostedPutFireActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(GetTime.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(17)
                .setCancelColor(getResources().getColor(R.color.colororange))
                .setSubmitColor(getResources().getColor(R.color.colororange))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order matters on teardown. The static address is cleared so the next open starts empty,
        // and pending handler messages are dropped. A success message sent after this still
        // arrives; case 3 allows for the released dialog.
        if (null != dialog) {
            dialog = null;
        }
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        //清空地址
        map_address = "";
        map_latitude = 0;
        map_longitude = 0;
        // Unbinding nulls the bound view fields, so no code may touch jhTeam or edit_list after
        // this, and a second unbind throws.
        unbinder.unbind();
        EventBus.getDefault().unregister(PostedPutFireActivity.this);
        // Passing null drops every pending message and posted runnable on this handler.
        handler.removeCallbacksAndMessages(null);
    }
    //分钟按间隔取整
    private TimePicker.OnTimeChangedListener mTimePickerListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            if (mIgnoreEvent) {
                return;
            }

            // Snaps to a multiple of 15, jumping forward when the minute is one past a step: 37
            // gives 30, 31 gives 45, 46 gives 60, which wraps to 0.
            int n3 = minute % TIME_PICKER_INTERVAL;
            if (n3 != 0) {
                int rounded = minute - n3;
                rounded += minute == rounded + 1 ? TIME_PICKER_INTERVAL : 0;
                if (rounded == 60) {
                    rounded = 0;
                }
                // setCurrentMinute fires this listener again, and the flag makes that inner call
                // return at once instead of rounding again.
                mIgnoreEvent = true;
                view.setCurrentMinute(rounded);
                mIgnoreEvent = false;
            }
        }
    };
}
