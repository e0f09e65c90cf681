/*
 * Lists a team's members with their jersey numbers and lets the user change one member's number.
 * onCreateView runs QueryDBQ, whose network callback turns the response rows into LableEntity
 * objects and posts them as message 1 to the weak-reference handler; handlerMessage then fills the
 * RecyclerView. Tapping a row stores that member's id in yh_id and opens an input dialog.
 * Confirming the dialog calls DBQRole, and on success message 2 closes the dialog and reloads the
 * list. When the fragment becomes visible, an "isdelete" flag in the "qdcy_delete" preferences,
 * which LableRoleFragment sets after a removal, forces one more reload.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.LableRoleAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.LableEntity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.SoftInputUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Team code and context come in through the constructor rather than fragment arguments, so the
 * lint check for that pattern is suppressed. The empty constructor, which re-creation uses, leaves
 * qd_dm 0 and context to onCreateView, which takes the host activity.
 */
@SuppressLint("ValidFragment")
public class LableNubmerFragment extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Bound by ButterKnife in onCreateView; handlerMessage checks it for null so that a list
     * result arriving after onDestroyView's unbind is dropped.
     */
    @BindView(R.id.lablenumber_recycle)
    RecyclerView lablenumber_recycle;
    Unbinder unbinder;
    /**
     * The request callbacks post their results through this handler rather than touching views
     * themselves; it is created in onCreateView or, if still null, in setUserVisibleHint.
     */
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    public Context context;
    /**
     * qd_dm is the team code sent in both requests; yh_id holds the id of the last tapped row and
     * is what DBQRole receives as yhid on confirm.
     */
    public int qd_dm, yh_id;
    public EditText lable_edit;
    private View inflatetwo;
    /**
     * Replaced by each showAddDialog call, so the cancel button and message 2 always act on the
     * most recent dialog.
     */
    private Dialog dialog;
    /**
     * Holds the text of the last confirmed entry; showAddDialog resets it to empty.
     */
    String name = "";

    public LableNubmerFragment() {
    }

    public LableNubmerFragment(Context context, int qd_dm) {
        this.context = context;
        this.qd_dm = qd_dm;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Each case runs through the handler, so the view work here stays off the network
        // callback.
        switch (msg.what) {
            case 1:
                if (lablenumber_recycle == null) {
                    break;
                }
                // The list built in QueryDBQ's onResponse; every reload creates a new layout
                // manager and adapter rather than updating the old ones.
                final List<LableEntity> entities = (List<LableEntity>) msg.obj;
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                lablenumber_recycle.setLayoutManager(manager);
                LableRoleAdpater adpater = new LableRoleAdpater(entities, getActivity(), 2);
                lablenumber_recycle.setAdapter(adpater);
                adpater.setOnClick(new SelectTeamInTe() {
                    @Override
                    public void OnItemClick(int id, String name) {
                        // Remembered here because the dialog's confirm button only reads the
                        // entered text; the member id comes from this field.
                        yh_id = id;
                        showAddDialog();
                    }
                });
                break;
            // Posted only after DBQRole succeeds; the dialog is closed first and the list reloaded
            // so the new number shows.
            case 2:
                dialog.cancel();
                /**
                 * 查询号码
                 */
                QueryDBQ();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        // Inflated without a parent, so the layout's root parameters are not applied from the
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.team_lablenumber, null);
        unbinder = ButterKnife.bind(this, view);
        toastUtils = new ToastUtils(context);
        // Must exist before QueryDBQ runs, since its callback posts to this handler.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        /**
         * 查询球服编号信息
         */
        QueryDBQ();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is read only when the fragment becomes visible; toastUtils and handler are
        // created here if missing because this can run before onCreateView.
        if (isVisibleToUser) {
            System.out.println("当前可见");
            SharedPreferences shared_delete = context.getSharedPreferences("qdcy_delete", Activity.MODE_PRIVATE);
            boolean isdelete = shared_delete.getBoolean("isdelete", false);
            if (isdelete) {
                if (toastUtils == null) {
                    toastUtils = new ToastUtils(context);
                }
                if (handler == null) {
                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                /**
                 * 查询号码
                 */
                QueryDBQ();
                // The flag is cleared right after starting the reload, so one removal causes one
                // reload; commit writes synchronously.
                SharedPreferences.Editor edit = context.getSharedPreferences("qdcy_delete", Activity.MODE_PRIVATE).edit();
                edit.putBoolean("isdelete", false);
                edit.commit();
            }
        } else {
            System.out.println("不可见");
        }
    }

    /**
     * 查询球员号码信息
     */
    public void QueryDBQ() {
        try {
            LinkedHashMap<String, String> URLparameter = new LinkedHashMap<>();
            URLparameter.put("gn", "qdcy");
            URLparameter.put("cz", "list");
            JSONArray projectionList = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(0, "yongHuMC");
            JSONObject jsonObject2 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, "cunChuWJM");
            jsonObject2.put("name", "touXiang");
            jsonObject2.put("fields", jsonArray);
            jsonArray1.put(1, jsonObject2);
            jsonArray1.put(2, "yongHuDM");
            jsonObject.put("name", "yongHu");
            jsonObject.put("fields", jsonArray1);
            // The projection serializes as
            // [{"name":"yongHu","fields":["yongHuMC",{"name":"touXiang","fields":["cunChuWJM"]},"yongHuDM"]},"qiuYiHM"].
            projectionList.put(0, jsonObject);
            projectionList.put(1, "qiuYiHM");
            JSONArray criterionList = new JSONArray();
            JSONObject qddm2 = new JSONObject();
            qddm2.put("property", "qiuDui.qiuDuiDM");
            qddm2.put("operator", "=");
            qddm2.put("value", qd_dm);
            JSONObject jsonOne2 = new JSONObject();
            jsonOne2.put("property", "qiuYuanZT");
            jsonOne2.put("operator", "=");
            jsonOne2.put("value", 5);
            criterionList.put(0, qddm2);
            // Two criteria: the team code match and the status match, each an object of property,
            // operator and value.
            criterionList.put(1, jsonOne2);
            JSONArray orderList = new JSONArray();
            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("property", "jiaRuSJ");
            jsonObject3.put("dir", "DESC");
            orderList.put(0, jsonObject3);
            // The request is queued asynchronously; this method returns at once and the result
            // arrives in the callback below.
            OkHttpUtils.enqueue(OkHttpUtils.doPostOrder(OkHttpUtils.joinURL(URLparameter), "", projectionList.toString(), criterionList.toString(), orderList.toString(), context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only shows a toast; the list on screen stays as it was.
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject object = new JSONObject(string);
                        Log.i("--------号码查询返回结果", "" + string);
                        // When success is false the server's errorMsg is shown and no message is
                        // posted, so the list is unchanged.
                        if (object.getBoolean("success")) {
                            List<LableEntity> entities = new ArrayList<LableEntity>();
                            JSONArray rows = object.getJSONArray("rows");
                            // An empty rows array still posts an empty list, which leaves the
                            // RecyclerView with no items.
                            if (rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    LableEntity entity = new LableEntity();
                                    String name = rows.getJSONObject(i).getJSONObject("yongHu").getString("yongHuMC");
                                    String icon;
                                    // A null touXiang gives the row an empty image string instead
                                    // of failing on getJSONObject.
                                    if (!rows.getJSONObject(i).getJSONObject("yongHu").isNull("touXiang")) {
                                        icon = rows.getJSONObject(i).getJSONObject("yongHu").getJSONObject("touXiang").getString("cunChuWJM");
                                        entity.setLable_image(icon);
                                    } else {
                                        icon = "";
                                        entity.setLable_image(icon);
                                    }
                                    // The number is kept as the server's string value; only the
                                    // dialog input is parsed to int.
                                    String role = rows.getJSONObject(i).getString("qiuYiHM");
                                    int id = rows.getJSONObject(i).getJSONObject("yongHu").getInt("yongHuDM");
                                    entity.setLable_name(name);
                                    entity.setLable_role(role);
                                    entity.setQdcyid(id);
                                    entities.add(entity);
                                }
                            }
                            Message m1 = new Message();
                            m1.what = 1;
                            m1.obj = entities;
                            // Message 1 carries the finished list to handlerMessage.
                            handler.sendMessage(m1);
                        } else {
                            toastUtils.Toast("" + object.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改球衣号码
     *
     * @param yhid 用户代码
     * @param qyHM 球衣号码
     */
    public void DBQRole(int yhid, int qyHM) {
        try {
            LinkedHashMap<String, String> URLparameter = new LinkedHashMap<>();
            URLparameter.put("gn", "qdcy");
            URLparameter.put("cz", "qyhm");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("yhid", yhid);
            jsonObject.put("qdid", qd_dm);
            jsonObject.put("qyhm", qyHM);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(URLparameter), jsonObject.toString(), "", "", context), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String string = response.body().string();
                        JSONObject object = new JSONObject(string);
                        Log.i("----------修改球衣号码返回结果", "" + string);
                        // Only a success response posts message 2, so the dialog stays open after
                        // an error toast and the user can retry.
                        if (object.getBoolean("success")) {
                            toastUtils.Toast("成功");
                            Message m1 = new Message();
                            m1.what = 2;
                            handler.sendMessage(m1);
                        } else {
                            toastUtils.Toast("" + object.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on every call; both buttons route to this fragment's onClick, and the
     * soft keyboard is raised once the dialog is showing.
     */
    public void showAddDialog() {
        dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(getContext()).inflate(R.layout.lable_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        lable_edit = (EditText) inflatetwo.findViewById(R.id.lable_edit);
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With CENTER gravity, y is an offset from the centre, moving the dialog 40 pixels down.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                SoftInputUtils.showSoftInput(context);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
        // Cleared so that name only holds a value once this dialog has been confirmed.
        name = "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel closes the dialog without any request.
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // Empty input shows a prompt and sends nothing; non-empty text is parsed as an
                // int, e.g. "23" sends 23 for the member in yh_id.
                if (!lable_edit.getText().toString().equals("")) {
                    name = lable_edit.getText().toString();
                    DBQRole(yh_id, Integer.parseInt(name));
                } else {
                    Toast.makeText(context, "请输入球衣号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound list view is null, which handlerMessage checks before use.
        unbinder.unbind();
        /**
         * 清空handler的所有消息
         */
        handler.removeCallbacksAndMessages(null);
    }
}
