/*
 * Lets a user create, edit or delete their rehabilitation-therapist role record. onCreateView
 * inflates and binds the layout once, hooks up the yes/no radio group, and asks QueryRoleInfo for
 * any existing record. Replies and other network results come back as messages to handlerMessage
 * through the WeakReferenceHandler holder han. Picking a field of expertise or a charging mode
 * requests an option list, and the reply opens a selection dialog; confirming writes the chosen
 * name and id into the matching button's text and tag. Saving reads those buttons, the location
 * button and issf, builds JSON, and sends it either as an append or as an update keyed by the id
 * held in revocery_id.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MapSelectAddressActivity;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.RecoveryEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//人员管理------康复师新增界面
@SuppressLint("ValidFragment")
public class RecoveryAdd extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Holds the record id as text once an existing record loads. Both save-as-update and delete
     * parse it back to an int.
     */
    @BindView(R.id.revocery_id)
    TextView revocery_id;
    @BindView(R.id.recovery_save)
    TextView recovery_save;
    /**
     * Index 0 is the field-of-expertise button and index 1 the charging-mode button, in the order
     * of the ids here. Each button's text is the shown name, and its tag is the code sent on save.
     */
    @BindViews({R.id.recovery_scly, R.id.recovery_sfms})
    List<Button> recoveryScly;
    @BindView(R.id.recovery_kfdd)
    Button recoveryKfdd;
    @BindView(R.id.recovery_sf)
    RadioButton recoverySf;
    @BindView(R.id.recovery_fou)
    RadioButton recoveryFou;
    @BindView(R.id.recovery_kfsjl)
    RadioGroup recoveryKfsjl;
    @BindView(R.id.recovery_delete)
    TextView recovery_delete;
    /**
     * Set by the one-argument constructor, or from the host activity in onCreateView when the
     * fragment was recreated. Every inflate, toast and request below uses it.
     */
    Context context;
    public ToastUtils toastUtils;
    /**
     * Yes/no state from the experience radio group. It is 0 until the user or a loaded record
     * checks a button, then 1 for the yes button and 2 for any other. Save refuses to send while
     * it is 0.
     */
    int issf = 0;

    Unbinder unbinder1;
    private Dialog dialog;
    private View inflatetwo;
    /**
     * Receives every network reply for this fragment. It is recreated on each onCreateView, and
     * its pending messages are dropped in onDestroyView.
     */
    WeakReferenceHandler.HandlerHolder han;
    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance.
     * onCreateView detaches it from any old parent before returning it.
     */
    private android.view.View rootView;
    /**
     * Static, so it is shared by all instances. onStart copies a non-empty value into the location
     * button, and onDestroyView resets it to empty.
     */
    public static String map_address = "";
    Dialog dialogtwo;
    SocioAdpater about;
    public RecyclerView adout_data_recy;
    /**
     * Name and id of the row last tapped in the selection dialog. Both are reset to empty and 0
     * when the dialog opens and after a confirm, so an empty name means nothing was picked.
     */
    String name = "";
    int tagid = 0;
    /**
     * Id of the first item of the last option list received. onClick treats "1" as the expertise
     * list and "2" as the charging-mode list, matching the numbers passed to initTQPC.
     */
    public static String tyid = "";

    public RecoveryAdd() {

    }

    /**
     * Keeps the given context. The no-argument form leaves it null, and onCreateView then falls
     * back to the host activity.
     */
    public RecoveryAdd(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.my_recovery_add, null, false);
        }
        han = new WeakReferenceHandler.HandlerHolder(RecoveryAdd.this);
        unbinder1 = ButterKnife.bind(this, rootView);
        // A reused rootView may still be attached to the container of an earlier view, and Android
        // refuses to add a view that already has a parent, so it is removed first. The toast only
        // signals that this happened.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            Toast.makeText(context, "清空", Toast.LENGTH_SHORT).show();
            parent.removeView(rootView);
        }
        toastUtils = new ToastUtils(getActivity());
        // The radio listener must be in place before the record query runs, so that checking a
        // button for a loaded record also updates issf.
        initGroup();
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
            QueryRoleInfo.QueryRecovery(context, toastUtils, han);
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    /**
     * Dispatches on msg.what: 1 carries the existing record or null, 2 and 10 close the host
     * activity, 3 triggers initRYJS with 8, and 11 carries an option list for the selection
     * dialog.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                RecoveryEntity recoveryEntity = (RecoveryEntity) msg.obj;
                // A null record means there is no therapist role yet. Delete stays hidden and the
                // save label keeps its layout text, so save stays in append mode.
                if (recoveryEntity != null) {
                    recovery_delete.setVisibility(View.VISIBLE);
                    recoveryScly.get(0).setText(recoveryEntity.getShanZhangLY());
                    // The two ids from getRevocery_id are taken as the expertise code, then the
                    // charging code, and stored as tags; SaveCameramanAdd sends these tags back.
                    recoveryScly.get(0).setTag(recoveryEntity.getRevocery_id().get(0));
                    recoveryScly.get(1).setText(recoveryEntity.getShouFeiMS());
                    recoveryScly.get(1).setTag(recoveryEntity.getRevocery_id().get(1));
                    if (recoveryEntity.isShenHeZT()) {
                        recoverySf.setChecked(true);
                    } else {
                        recoveryFou.setChecked(true);
                    }
                    recoveryKfdd.setText(recoveryEntity.getKangFuDD());
                    revocery_id.setText(recoveryEntity.getKangFuSDM() + "");
                    // Setting this label switches the save button to update mode in onViewClicked.
                    recovery_save.setText("保存");
                } else {
                    recovery_delete.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case 3:
                OkhttpHttpClient.initRYJS(context, toastUtils, han, 8);
                break;
            case 10:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case 11:
                List<AbouttheballEntity> lists = (List<AbouttheballEntity>) msg.obj;
                tyid = lists.get(0).getId() + "";
                showAddDialog(lists);
                break;
        }
    }


    /**
     * Validates and sends the form: tag 1 appends a new record, and any other tag updates the
     * record whose id is in revocery_id. Checks run in the order expertise, location, experience,
     * charging mode, and only the first failure is toasted. For example, with a loaded record of
     * id 12 and yes chosen, the body has the form {update:[{...}]}, and its object includes
     * "shiFouYZYKFSJL":true and "id":12.
     */
    public void SaveCameramanAdd(int tag) {
        // Appending "" turns the CharSequence into a String, so a button with no text compares
        // equal to the empty string.
        String scly = recoveryScly.get(0).getText() + "";
        String sfms = recoveryScly.get(1).getText() + "";
        int kfsjl = issf;
        String kfdd = recoveryKfdd.getText() + "";
        if (scly.equals("")) {
            Toast.makeText(context, "请选择擅长领域", Toast.LENGTH_SHORT).show();
            return;
        } else if (kfdd.equals("")) {
            Toast.makeText(context, "请选择康复地点", Toast.LENGTH_SHORT).show();
            return;
        } else if (kfsjl == 0) {
            Toast.makeText(context, "请选择是否有职业康复师经历", Toast.LENGTH_SHORT).show();
            return;
        } else if (sfms.equals("")) {
            Toast.makeText(context, "请选择收费模式", Toast.LENGTH_SHORT).show();
            return;
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                JSONObject obj_scly = new JSONObject();
                // The tag, not the shown text, is sent as the code. It was set either from the
                // loaded record or from the dialog choice.
                obj_scly.put("shanChangLYDM", recoveryScly.get(0).getTag());
                jsonObject.put("shanZhangLY", obj_scly);

                JSONObject obj_sfms = new JSONObject();
                obj_sfms.put("shouFeiMSDM", recoveryScly.get(1).getTag());
                jsonObject.put("shouFeiMS", obj_sfms);

                jsonObject.put("kangFuDD", kfdd);
                if (kfsjl == 1) {
                    jsonObject.put("shiFouYZYKFSJL", true);
                } else {
                    jsonObject.put("shiFouYZYKFSJL", false);
                }
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "kfs");
                map.put("cz", "save");
                if (tag == 1) {
                    // The body is built as a string around the object's JSON, so the outer keys
                    // append and update are left unquoted.
                    QueryRoleInfo.SaveCameramanItem(map, "{append:[" + jsonObject.toString() + "]}", 1, context, toastUtils, han);
                } else {
                    // The id is added only for updates and is parsed from the text written in
                    // handlerMessage.
                    jsonObject.put("id", Integer.parseInt(revocery_id.getText().toString()));
                    QueryRoleInfo.SaveCameramanItem(map, "{update:[" + jsonObject.toString() + "]}", 2, context, toastUtils, han);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void initGroup() {
        try {
            // Any checked id other than the yes button counts as no and gives 2. Within this
            // instance, issf never returns to 0 once set.
            recoveryKfsjl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.recovery_sf) {
                        issf = 1;
                    } else {
                        issf = 2;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the map screen opened by the location
        // button.
        if (!map_address.equals("")) {
            recoveryKfdd.setText(map_address);
        }
    }


    /**
     * Save chooses update when its label is "保存", which handlerMessage sets once a record loads,
     * and append otherwise. The two option buttons request lists through initTQPC, passing the
     * code and name column names, list number 1 or 2, the name key and the code key.
     */
    @OnClick({R.id.recovery_kfdd, R.id.recovery_save, R.id.recovery_sfms, R.id.recovery_scly, R.id.recovery_delete})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.recovery_delete:
                    showDialogTwo();
                    break;
                case R.id.recovery_kfdd:
                    Intent mapintent = new Intent(context, MapSelectAddressActivity.class);
                    mapintent.putExtra("map_typeid", 3);
                    startActivity(mapintent);
                    break;
                case R.id.recovery_save:
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        if (!recovery_save.getText().toString().equals("保存")) {
                            SaveCameramanAdd(1);
                        } else {
                            SaveCameramanAdd(2);
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.recovery_scly:   //擅长领域
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        // The column names are put by index with JSONArray.put(int, Object), which
                        // declares the JSONException caught below.
                        JSONArray jsonName = new JSONArray();
                        jsonName.put(0, "shanChangLYDM");
                        jsonName.put(1, "shanChangLYMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "szly");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 1, map, jsonName, "shanChangLYMC", "shanChangLYDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.recovery_sfms:  //收费模式
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray jsonName = new JSONArray();
                        jsonName.put(0, "shouFeiMSDM");
                        jsonName.put(1, "shouFeiMSMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "sfms");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 2, map, jsonName, "shouFeiMSMC", "shouFeiMSDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*****************************   删除康复师数据    ********************************************/
    public void showDialogTwo() {
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);

        TextView dian = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);

        TextView cancel = (TextView) inflatetwo.findViewById(R.id.cancel_tv);

        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        isfo_text.setText("确认删除此角色?");
        dian.setText("确定");
        dian.setOnClickListener(this);
        cancel.setOnClickListener(this);

        dialogtwo.setContentView(inflatetwo);
        Window dialogwindowtwo = dialogtwo.getWindow();

        dialogwindowtwo.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lptwo = dialogwindowtwo.getAttributes();
        // With centre gravity, y shifts the window 40 pixels from the centre.
        lptwo.y = 40;
        dialogwindowtwo.setAttributes(lptwo);

        dialogtwo.show();

    }

    /**
     * Shows the option list from message 11 in a vertical RecyclerView backed by a SocioAdpater in
     * mode 1. Tapping a row highlights it and records its name and id; nothing is written to the
     * form until confirm in onClick.
     */
    public void showAddDialog(List<AbouttheballEntity> list) {

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);


        TextView determine_org_name_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_org_name_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);

        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        final LinearLayoutManager linearLayout = new LinearLayoutManager(context);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);

        adout_data_recy.setLayoutManager(linearLayout);
        about = new SocioAdpater(context, list, 1);
        adout_data_recy.setAdapter(about);

        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String name) {
                // setCurrentItem followed by a full refresh moves the highlight to the tapped row.
                RecoveryAdd.this.about.setCurrentItem(position);
                RecoveryAdd.this.about.notifyDataSetChanged();
                RecoveryAdd.this.name = name.toString();
                RecoveryAdd.this.tagid = id;

            }
        });

        determine_org_name_tv.setOnClickListener(this);
        cancel_org_name_tv.setOnClickListener(this);


        dialog.setContentView(inflatetwo);
        Window dialogwindow = dialog.getWindow();

        dialogwindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.y = 40;
        dialogwindow.setAttributes(lp);

        dialog.show();
        // Cleared after showing, so a choice left over from an earlier dialog cannot be confirmed
        // without a new tap.
        name = "";
        tagid = 0;

    }

    /**
     * Handles the views of both dialogs, which register this fragment as their listener. The bound
     * form views go to onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.determine_adout_tv:
                if (!name.equals("")) {
                    // A tyid other than "1" or "2" leaves both buttons unchanged but still closes
                    // the dialog.
                    if (tyid.equals("1")) {
                        recoveryScly.get(0).setText("" + name);
                        recoveryScly.get(0).setTag(tagid);
                    } else {
                        if (tyid.equals("2")) {
                            recoveryScly.get(1).setText("" + name);
                            recoveryScly.get(1).setTag(tagid);
                        }
                    }
                    name = "";
                    tagid = 0;
                    dialog.cancel();
                } else {
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;

            case R.id.dissolution_tv:
                // Passes 8 and the loaded id. handlerMessage makes the delete button visible only
                // when a record arrives, and it sets the id text at the same time.
                OkhttpHttpClient.deleteRole(8, Integer.parseInt(revocery_id.getText().toString()), toastUtils, context, han);
                break;

            case R.id.cancel_tv:

                dialogtwo.cancel();
                break;
        }
    }

    /**
     * Clears the shared address so a later instance starts blank. Also drops queued messages so no
     * reply arrives after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map_address = "";
        han.removeCallbacksAndMessages(null);
    }
}
