/*
 * Shows one user's record from the kfs listvalid query: the name, the shanZhangLY entry, the
 * kangFuDD place, a yes/no flag and the shouFeiMS entry. onCreateView restores yhid, binds the
 * views and sends the query. The OkHttp callback parses the first returned row into a
 * RecoveryEntity and hands it to handlerMessage through a WeakReferenceHandler. handlerMessage
 * fills the labels and swaps the two layouts. If the request fails, success is false, or no rows
 * come back, no message is sent and the layout stays as inflated.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.RecoveryEntity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class PerDateFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    public Context context;
    /**
     * User id used as the query filter; saved in onSaveInstanceState and read back in
     * onCreateView.
     */
    public int yhid;
    /**
     * handlerMessage hides index 0 and shows index 1 when an entity arrives, and does the reverse
     * for a null entity.
     */
    @BindViews({R.id.referee_kfs_linear, R.id.kfs_linear})
    List<LinearLayout> kfs;
    /**
     * Indexes follow the id order: 0 name, 1 shanZhangLY, 2 kangFuDD, 3 yes/no flag, 4 shouFeiMS.
     */
    @BindViews({R.id.personal_yhname, R.id.personal_scly, R.id.personal_kfdd, R.id.personal_kfsjy, R.id.personal_sfms})
    List<TextView> tlist;
    WeakReferenceHandler.HandlerHolder handler;

    public PerDateFragment() {
    }

    public PerDateFragment(Context context, int yhid) {
        this.context = context;
        this.yhid = yhid;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("yhid", yhid);
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.personal_data, null);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, inflate);
        // Restored before QueryRecovery so the filter uses the saved id when the fragment was
        // re-created through the no-argument constructor.
        if (savedInstanceState != null) yhid = savedInstanceState.getInt("yhid", yhid);
        QueryRecovery();
        return inflate;
    }

    /**
     * Builds two JSON arrays for the POST: one lists the fields to return, the other holds the
     * filter. It then enqueues the call.
     */
    public void QueryRecovery() {
        try {
            // Objects with name and fields ask for sub-fields of a related object; plain strings
            // ask for direct fields. The response parsing below reads the same keys.
            JSONArray one = new JSONArray();

            JSONObject fs_one = new JSONObject();
            JSONArray one_sanz = new JSONArray();
            one_sanz.put(0, "shanChangLYMC");
            fs_one.put("name", "shanZhangLY");
            fs_one.put("fields", one_sanz);
            one.put(0, fs_one);

            JSONObject fs_sf = new JSONObject();
            JSONArray one_sf = new JSONArray();
            one_sf.put(0, "shouFeiMSMC");
            fs_sf.put("name", "shouFeiMS");
            fs_sf.put("fields", one_sf);
            one.put(1, fs_sf);

            JSONArray two = new JSONArray();
            two.put(0, "zhenShiXM");

            JSONObject one_two = new JSONObject();
            one_two.put("name", "suoYouZhe");
            one_two.put("fields", two);

            one.put(2, one_two);
            one.put(3, "kangFuDD");  //康复地点
            one.put(4, "shiFouYZYKFSJL");//----是否已填写康复记录


            //--------下来框筛选条件-----
            JSONObject tiao = new JSONObject();
            // Filter: rows whose suoYouZhe.yongHuDM equals yhid.
            tiao.put("property", "suoYouZhe.yongHuDM");
            tiao.put("operator", "=");
            tiao.put("value", yhid);

            JSONArray shaixuan = new JSONArray();
            shaixuan.put(0, tiao);

            LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
            param.put("gn", "kfs");
            param.put("cz", "listvalid");

            String joinURL = OkHttpUtils.joinURL(param);
            Call request = OkHttpUtils.doPost(joinURL, "", one.toString(), shaixuan.toString(), getActivity());

            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("------请求失败Log：", e.toString() + "");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = "" + response.body().string();
                    Log.i("-----------康1复师求后台结果", body + "");
                    try {
                        JSONObject responseObj = new JSONObject(body);
                        // Only a true success with at least one row produces a message, and only
                        // row 0 is read.
                        if (responseObj.getBoolean("success")) {
                            JSONArray json = responseObj.getJSONArray("rows");
                            if (json.length() > 0) {
                                JSONObject fs_one = json.getJSONObject(0).getJSONObject("shanZhangLY");
                                String shang_bing = fs_one.getString("shanChangLYMC");

                                JSONObject fs_sf = json.getJSONObject(0).getJSONObject("shouFeiMS");  //------收费名称
                                String shouFeiMS = fs_sf.getString("shouFeiMSMC");

                                JSONObject suoYouZhe = json.getJSONObject(0).getJSONObject("suoYouZhe"); //------用户姓名
                                String yhname = suoYouZhe.getString("zhenShiXM");

                                String kangFuDD = json.getJSONObject(0).getString("kangFuDD");

                                // Read as a boolean; handlerMessage shows it as 是 or 否.
                                boolean shenHeZT = json.getJSONObject(0).getBoolean("shiFouYZYKFSJL");


                                RecoveryEntity entity = new RecoveryEntity();
                                entity.setShanZhangLY(shang_bing);
                                entity.setShouFeiMS(shouFeiMS);
                                entity.setKangFuDD(kangFuDD);
                                entity.setShenHeZT(shenHeZT);
                                entity.setYhname(yhname);

                                // Views are not touched in the callback; the entity goes through
                                // handler as what 1.
                                Message tag = new Message();
                                tag.what = 1;
                                tag.obj = entity;
                                handler.sendMessage(tag);
                            }
                        }
                    } catch (Exception e) {
                        // A missing key or a body that is not JSON lands here, and no message is
                        // sent.
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void handlerMessage(Message message) {
        // Drops results that arrive when the fragment has no view.
        if (getView() == null) return;
        switch (message.what) {
            case 1:
                RecoveryEntity obj = (RecoveryEntity) message.obj;
                if (obj != null) {
                    kfs.get(0).setVisibility(View.GONE);
                    kfs.get(1).setVisibility(View.VISIBLE);
                    tlist.get(0).setText(obj.getYhname());
                    tlist.get(1).setText(obj.getShanZhangLY());
                    tlist.get(2).setText(obj.getKangFuDD());  //康复地点
                    // false shows 否, true shows 是.
                    if (!obj.isShenHeZT()) {
                        tlist.get(3).setText("否");
                    } else {
                        tlist.get(3).setText("是");
                    }
                    tlist.get(4).setText(obj.getShouFeiMS());
                }else {
                    kfs.get(0).setVisibility(View.VISIBLE);
                    kfs.get(1).setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears queued messages so a response posted before destruction is not delivered
        // afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
