/*
 * Collects bank card details (bank, account holder name and card number) and saves them as a new
 * card. Tapping the bank button asks the server for the bank list, which arrives through the
 * weak-reference handler with what 1 and opens a picker dialog. The pick is kept in name and tagid
 * until confirmed, then copied to the button's text and tag. Saving validates the fields in order
 * and sends them with the bank id read back from that tag. A what 2 reply closes the screen and
 * posts a sticky OptionBankEntity of type "addbank".
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.utils.BankUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class AddBankActivity extends BaseActivity implements View.OnClickListener,WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.bank_sfzh_btn)
    Button bank_sfzh_btn;
    /**
     * Index 0 is the account holder name field and index 1 is the card number, as read in
     * onButtClick.
     */
    @BindViews({R.id.bank_kh_name,R.id.bank_khname})
    List<EditText>yh_list;
    Unbinder unbinder;
    private Dialog dialog;
    private View inflatetwo;
    SocioAdpater about;
    public RecyclerView adout_data_recy;
    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * name and tagid hold the pending dialog pick; an empty name means nothing is picked, and
     * confirming then changes nothing.
     */
    String name="";
    int tagid=0;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1:
                List<AbouttheballEntity> list=(List<AbouttheballEntity>) msg.obj;
                // An empty bank list shows no dialog.
                if (list.size()>0){
                    showAddDialog(list);
                }
                break;
            case 2:
                // finish only schedules the close, so the sticky event below is still posted;
                // because it is sticky, it stays available to subscribers that register later.
                finish();
                OptionBankEntity entity = new OptionBankEntity();
                entity.setType_name("addbank");
                EventBus.getDefault().postSticky(entity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        unbinder= ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toastUtils=new ToastUtils(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        initView();
    }
    public void initView(){
        addschedule_text.setText("添加银行卡");
    }
    @OnClick({R.id.title_back, R.id.yh_save_text,R.id.bank_sfzh_btn})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.yh_save_text:
                // Checks run in this order and stop at the first failure: bank chosen, holder
                // name, card number present, then BankUtils.checkBankCard.
                String bank=yh_list.get(1).getText().toString();
                if (bank_sfzh_btn.getText().toString().equals("")){
                    ToastUtils.showShort(this,"请选择银行");
                }else if (yh_list.get(0).getText().toString().equals("")){
                    ToastUtils.showShort(this,"请输入开户名");
                } else if (bank.equals("")){
                    ToastUtils.showShort(this,"请输入卡号");
                }else if (!BankUtils.checkBankCard(bank)){
                    ToastUtils.showShort(this,"卡号长度不够或格式不正确!");
                }else {
                    String name=yh_list.get(0).getText().toString();
                    String num=yh_list.get(1).getText().toString();
                    // onClick sets the tag from tagid together with the button text. The Integer
                    // tag is turned into a string and parsed back, for example 7 becomes "7" and
                    // then 7.
                    int bank_id=Integer.parseInt(bank_sfzh_btn.getTag().toString());
                    CourtOkHttp.SaveBank(this,toastUtils,handler,name,num,bank_id);
                }
                break;
            case R.id.bank_sfzh_btn:
                QueryRoleInfo.QueryBDYH(this,toastUtils,handler);
                break;
        }
    }
    public void showAddDialog(List<AbouttheballEntity> list) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cncel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        // With more than 10 banks the list is capped at 600 pixels high so the dialog stays
        // bounded; otherwise it wraps its content.
        if (list.size() > 10) {
            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600);
            adout_data_recy.setLayoutParams(Params);
        } else {
            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adout_data_recy.setLayoutParams(Params);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(manager);
        about = new SocioAdpater(this, list,2);
        adout_data_recy.setAdapter(about);
        // Item clicks only highlight the row and record the pick; nothing reaches the button until
        // the confirm view is tapped.
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int roleid, String rolename) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name=rolename.toString();
                tagid=roleid;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cncel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog is centred and then shifted 40 pixels along y.
        params.y = 40;
        dialogWindow.setAttributes(params);
        dialog.show();
        // Clearing the pick after show means each new dialog starts empty, so confirming without
        // tapping an item leaves the button unchanged.
        name="";
        tagid=0;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine_adout_tv:
                if (!name.equals("")){
                    bank_sfzh_btn.setText(name);
                    // The Integer stored here is what onButtClick later parses as bank_id.
                    bank_sfzh_btn.setTag(tagid);
                }
                // Confirm resets the pick; cancel leaves it in place, but the next showAddDialog
                // clears it.
                name="";tagid=0;
                dialog.cancel();
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives OptionBankEntity events, including sticky ones such as the "addbank" post, and does
     * nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(OptionBankEntity entity) {}
}
