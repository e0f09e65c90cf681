/*
 * Shows a player profile delivered as a sticky EventBus RoleEntity and, when its handler receives
 * a list of Groundsman entries, lists them and opens a detail screen for the tapped one. onCreate
 * binds the views, creates the weak-reference handler and then registers with EventBus.
 * Registering delivers any sticky RoleEntity straight away, which fills the text views and the
 * image and stores yhid. That yhid is then reused both by the share action and as an extra for the
 * detail screen. onDestroy unbinds the views, unregisters from EventBus and clears pending handler
 * messages.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.AdminInfoAdapter;
import com.solrovik.ballstarproject.callback.OnItemClick;
import com.solrovik.ballstarproject.entity.Groundsman;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.ShareBox;
import com.solrovik.ballstarproject.utils.StatusBarUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class StadiumActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.mainfragment_recy)
    RecyclerView listmain;

    @BindView(R.id.role_ZQimage)
    ZQImageViewRoundOval role_ZQimage;

    /**
     * The list order follows this id order, so index 0 is role_name and index 4 is role_address.
     * helloEventBus writes to the views by these positions.
     */
    @BindViews({R.id.role_name, R.id.role_occupation, R.id.role_age,R.id.role_name_roel,R.id.role_address})
    List<TextView> role_list;

    Unbinder unbinder;
    public ShareBox shareBox;

    /**
     * Set from the most recently received RoleEntity and stays 0 until one arrives.
     */
    public int yhid;

     ToastUtils toastUtils;

     WeakReferenceHandler.HandlerHolder handler;
    /**
     * Called through WeakReferenceHandler for messages posted to handler. For what 1, msg.obj must
     * be a List<Groundsman>, or the cast fails. An empty list leaves the RecyclerView as it was.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List<Groundsman> groundsmanList = (List<Groundsman>) msg.obj;

                if(groundsmanList.size()>0){

                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(StadiumActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    listmain.setLayoutManager(linearLayoutManager);
                    // A new adapter is built for each message and replaces any earlier one.
                    final AdminInfoAdapter adminInfoAdapter=new AdminInfoAdapter(StadiumActivity.this,groundsmanList);
                    listmain.setAdapter(adminInfoAdapter);
                    adminInfoAdapter.setOnItemClickListener(new OnItemClick() {
                        @Override
                        public void OnClickListener(Groundsman groundsman) {

                            // Posted sticky so CourtdetailsActivity can still receive this
                            // groundsman if it registers after the post. yhid travels separately
                            // in the intent.
                            EventBus.getDefault().postSticky(groundsman);
                            Intent intent=new Intent(StadiumActivity.this,CourtdetailsActivity.class);
                            intent.putExtra("yhid",yhid);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainfragment);
        StatusBarUtils.with(this).init();


        unbinder=ButterKnife.bind(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);

        // Registration comes after ButterKnife.bind because a sticky RoleEntity is delivered
        // during register, and helloEventBus writes to the bound views.
        EventBus.getDefault().register(this);


        shareBox=new ShareBox(StadiumActivity.this);
    }

    /**
     * With sticky = true the last posted RoleEntity arrives on registration as well as on later
     * posts. MainThread mode lets the handler update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(RoleEntity entity) {

        if(entity!=null){
            role_list.get(0).setText(entity.getRole_perple_name());
            role_list.get(1).setText(entity.getRole_perple_du());
            role_list.get(2).setText(entity.getRole_perple_age());
            role_list.get(3).setText(entity.getRole_perple_position());

            role_list.get(4).setText("所在地:	"+entity.getRole_perple_address());


            role_ZQimage.setType(1);
            role_ZQimage.setRoundRadius(35);
            // The entity's image path is appended to a fixed host to form the URL given to Glide.
            String imgpath="http://www.sportsapp.example"+entity.getRole_perple_img();
            GlideImgUtils.loadCircleImage(StadiumActivity.this,imgpath,role_ZQimage);
            yhid=entity.getYhid();

            Log.e("11111111收到了不是我++++++", entity.getYhid()+"");
        }

    }

    /**
     * 分享
     */
    @OnClick({R.id.person_fx_image,R.id.mytwo_image})
    public void  OnImageClick(View view){

        switch (view.getId()){

            case R.id.person_fx_image:
                // Only the user id, as a string, is filled in; the other text arguments are empty.
                shareBox.shareMsg(1,"","",yhid+"","");
                break;

            case R.id.mytwo_image:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound fields are cleared first, and the handler cleanup then drops queued messages so
        // none touch views after destruction.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }


}
