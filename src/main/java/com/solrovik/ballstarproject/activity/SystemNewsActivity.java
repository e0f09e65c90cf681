/*
 * Lists system messages fetched from the server and lets the user select and delete them. initXTXX
 * posts a filtered query and parses the returned rows into SystemNewsEntity objects. It then sends
 * them to handler as message 1, or sends message 2 on failure, and handlerMessage builds a new
 * StsteMNewAdpater from them. In edit mode, switched by updataEditMode, item clicks flip each
 * entry's select flag. The index field counts selected entries and drives the counter, the
 * select-all label and the delete button. deleteMessages confirms with a dialog, removes the
 * selected entries from the adapter's list and passes their ids to pldelete for a batch delete
 * request.
 */
package com.solrovik.ballstarproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.StsteMNewAdpater;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.helin.loadinglayout.LoadingLayout;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemNewsActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{

    @BindView(R.id.system_recy)
    RecyclerView system_recy;
    @BindView(R.id.news_system_linear)
    LinearLayout news_system_linear;
    @BindView(R.id.news_relevant_swip)
    SwipeRefreshLayout news_relevant_swip;
    @BindView(R.id.news_relevant_load)
    LoadingLayout news_relevant_load;
    @BindView(R.id.team_text)
    TextView addschedule_text;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.select_all)
    TextView mSelectAll;
   @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.schedule_text)
    TextView mBtnEditor;
    Unbinder unbinder;

    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;

    int listsize=0;
    private StsteMNewAdpater mRadioAdapter;


    /**
     * The active mode is handed to the adapter through setEditMode. mEditMode and editorStatus are
     * flipped together in updataEditMode and describe the same state.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * 标识当前列表的全选状态
     */
    private boolean isSelectAll = false;
    private boolean editorStatus = false;
    /**
     * Number of currently selected entries. clearAll resets it to 0 and select-all sets it to the
     * list size; it is compared with the list size to detect that every entry is selected.
     */
    private int index = 0;
    /**
     * Rebuilt on each confirmed delete to hold the ids of the entries removed.
     */
    public List<Integer> xiaoxiid;

    /**
     * what 1 carries a List<SystemNewsEntity>, while what 2 signals a failed request or unparsable
     * response. Both stop the refresh spinner.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {

            case 1:
                List<SystemNewsEntity> systemNewsEntity= (List<SystemNewsEntity>) msg.obj;
                news_relevant_swip.setRefreshing(false);
                if(systemNewsEntity.size()>0){
                    system_recy.setVisibility(View.VISIBLE);
                    news_system_linear.setVisibility(View.GONE);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SystemNewsActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    system_recy.setLayoutManager(linearLayoutManager);
                    system_recy.setHasFixedSize(true);
                    // A fresh adapter replaces the old one on every load or refresh. clearAll then
                    // unselects the new entries and resets index and the labels to match.
                    mRadioAdapter= new StsteMNewAdpater(SystemNewsActivity.this,systemNewsEntity,3);
                    system_recy.setAdapter(mRadioAdapter);
                    mRadioAdapter.setEditMode(mEditMode);
                    clearAll();
                    //设置单个Item点击事件
                    mRadioAdapter.setOnItemClickListener(new StsteMNewAdpater.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int pos, List<SystemNewsEntity> myList) {


                            // Outside edit mode a click changes nothing.
                            if (editorStatus) {
                                SystemNewsEntity myLiveDataBean = myList.get(pos);
                                if (!myLiveDataBean.isSelect()){
                                    // Selecting increments index. When index reaches the list
                                    // size, for example on the third of three items, the list
                                    // counts as fully selected and the label switches to
                                    // cancel-all.
                                    index++;
                                    myLiveDataBean.setSelect(true);
                                    if (index == myList.size()){
                                        isSelectAll = true;
                                        mSelectAll.setText("取消全选");
                                    }
                                }else {
                                    // Any deselection means the list is no longer fully selected.
                                    myLiveDataBean.setSelect(false);
                                    index--;
                                    isSelectAll = false;
                                    mSelectAll.setText("全选");
                                }
                                setBtnBackground(index);
                                mTvSelectNum.setText(String.valueOf(index));
                                mRadioAdapter.notifyDataSetChanged();
                            }


                        }
                    });


                }else {
                    // An empty result shows the loading layout's empty state with its no-messages
                    // text.
                    news_relevant_load.showEmpty("暂无消息");
                }

                break;
            case 2:
                news_relevant_swip.setRefreshing(false);
                ToastUtils.showShort(SystemNewsActivity.this,"请求失败");
                break;
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_news);
        unbinder = ButterKnife.bind(this);
        toastUtils=new ToastUtils(SystemNewsActivity.this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        initView();
        /**
         * 系统消息
         */
        initXTXX();
        initPullRefresh();



    }
    public void initPullRefresh() {
//        设置下拉刷新的按钮的颜色
        news_relevant_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
//       监听器
        news_relevant_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh work waits 500 ms on the activity's handler, so onDestroy drops it if
                // the screen closes first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without a network no request is made, so the spinner is stopped here
                        // because no handler message will arrive.
                        if (NetworkConnectedUtils.isNetworkConnected(SystemNewsActivity.this)) {
                            initXTXX();
                        } else {
                            news_relevant_swip.setRefreshing(false);
//                              气泡提示
                            ToastUtils.showShort(SystemNewsActivity.this,"请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }
    /**
     * 系统消息
     */
    public void initXTXX(){
        try {
            // Only the content and send-time columns are requested.
            JSONArray columns = new JSONArray();

            columns.put(0, "neiRong");
            columns.put(1, "faSongSJ");

            // A single equality condition, sent as a one-element JSON array alongside the column
            // list.
            JSONObject condition = new JSONObject();
            condition.put("property", "xiaoXiLB.yingWenJC");
            condition.put("operator", "=");
            condition.put("value", "xtxx");

            JSONArray conditions = new JSONArray();
            conditions.put(0, condition);
            // LinkedHashMap keeps gn before cz, preserving insertion order for joinURL.
            LinkedHashMap<String, String> hashMap = new LinkedHashMap();
            hashMap.put("gn", "xx");
            hashMap.put("cz", "list");
            String url = OkHttpUtils.joinURL(hashMap);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(url, "", columns.toString(), conditions.toString(), SystemNewsActivity.this), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures reach the views only through message 2.
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        Log.i("-----------result", result + "");
                        JSONObject object = new JSONObject(result);
                        boolean success = object.getBoolean("success");
                        // Only a response with success true produces message 1. An empty rows
                        // array still sends an empty list, which leads to the empty state.
                        if (success) {
                            JSONArray jsonArray = object.getJSONArray("rows");
                            List<SystemNewsEntity> systemNewsEntities = new ArrayList<>();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // xiaoXiDM is stored on the entity as the id that the batch
                                    // delete later sends.
                                    int xiaoXiDM=jsonArray.getJSONObject(i).getInt("xiaoXiDM");
                                    String neiRong = jsonArray.getJSONObject(i).getString("neiRong");
                                    String faSongSJ=jsonArray.getJSONObject(i).getString("faSongSJ");

                                    SystemNewsEntity systemNewsEntity=new SystemNewsEntity();
                                    systemNewsEntity.setYwxg_date(neiRong);
                                    systemNewsEntity.setYwxg_name("系统消息");
                                    systemNewsEntity.setXiaoXiDM(xiaoXiDM);
                                    // The last two characters of faSongSJ are cut so the rest fits
                                    // the yyyy-MM-dd HH:mm pattern, and the result is reformatted
                                    // as MM-dd HH:mm, dropping the year. Text that does not parse
                                    // raises ParseException, which is reported as message 2.
                                    String System_time=GetTime.stringToDate(faSongSJ.substring(0,faSongSJ.length()-2),"yyyy-MM-dd HH:mm","MM-dd HH:mm");
                                    systemNewsEntity.setYwxg_time(System_time);
                                    systemNewsEntities.add(systemNewsEntity);
                                }
                            }
                            android.os.Message message=new android.os.Message();
                            message.what=1;
                            message.obj=systemNewsEntities;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON in the response is reported the same way as a network
                        // failure.
                        handler.sendEmptyMessage(2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(2);
                    }
                }
            });
        } catch (JSONException e) {
            // Only the building of the request JSON can fail here; the error is just logged.
            e.printStackTrace();
        }
    }
    public void initView(){
        addschedule_text.setText("系统消息");
        mBtnEditor.setText("选择");
    }

    @OnClick({R.id.add_schedule,R.id.select_all,R.id.btn_delete,R.id.schedule_back})
    public void onButtClick(View view){
        switch (view.getId()) {
            case R.id.schedule_back: //返回
                finish();
                break;

            case R.id.add_schedule:
               updataEditMode();
                break;
            case R.id.select_all:
                  selectAllMain();
                break;
            case R.id.btn_delete:
                //删除
                deleteMessages();
                break;
        }
    }

    private void selectAllMain(){
        // Before the first non-empty load there is no adapter, so select-all has nothing to act
        // on.
        if (mRadioAdapter == null){
            return;
        }

        // Works as a toggle. When not everything is selected, it marks every entry and sets index
        // to the list size; otherwise it unmarks every entry and sets index to 0.
        if(!isSelectAll){
            //遍历列表，将每条消息设置为选中状态，删除时据此确定是哪些item
            int count = mRadioAdapter.getMyLiveList().size();
            for(int i=0;i<count;i++){
                mRadioAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mRadioAdapter.getMyLiveList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        }else{
            int count = mRadioAdapter.getMyLiveList().size();
            for(int i=0;i<count;i++){
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }

        mRadioAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }


    /**
     * 删除选中的消息
     */
    private void deleteMessages() {

        // With nothing selected the button is disabled and no dialog opens.
        if (index == 0){
            mBtnDelete.setEnabled(false);
            return;
        }

        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        // pop_user is set on the window after show(), because AlertDialog builds its own layout on
        // first show and would replace content set earlier. The three widgets are looked up only
        // after that.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.pop_user);
            final TextView tvMsg = (TextView) alertDialog.findViewById(R.id.tv_msg);
            Button btnCancle = (Button) alertDialog.findViewById(R.id.btn_cancle);
            Button btnCommit = (Button) alertDialog.findViewById(R.id.btn_sure);

            if(tvMsg != null && btnCancle != null && btnCommit != null){
                // One selected entry gets singular wording. Otherwise the count is inserted, so 3
                // produces a prompt about deleting 3 messages.
                if (index == 1){
                    tvMsg.setText("删除后不可恢复，是否删除该条目？");
                }else {
                    tvMsg.setText("删除后不可恢复，是否删除这"+index+"个消息？");
                }
                btnCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btnCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xiaoxiid = new ArrayList<>();
                        // Walks from the end so that removing an entry does not shift the entries
                        // still to visit. With three entries and positions 0 and 2 selected, i=3
                        // removes position 2, i=2 checks position 1 and i=1 removes position 0.
                        // xiaoxiid then holds position 2's id followed by position 0's.
                        for (int i = mRadioAdapter.getMyLiveList().size(); i > 0; i--) {
                            SystemNewsEntity myLiveDataBean = mRadioAdapter.getMyLiveList().get(i-1);
                            if (myLiveDataBean.isSelect()) {
                                xiaoxiid.add(myLiveDataBean.getXiaoXiDM());


                                Log.i("--------myLive", myLiveDataBean.getXiaoXiDM() + "");
                                mRadioAdapter.getMyLiveList().remove(myLiveDataBean);

                                index--;
                            }
                        }
                        // Entries are removed from the adapter's list before the batch request is
                        // sent, whatever its outcome.
                        pldelete(xiaoxiid);
                        // index is set to 0 directly rather than relying on the decrements in the
                        // loop.
                        index = 0;
                        mTvSelectNum.setText(String.valueOf(0));
                        setBtnBackground(index);

                        // Once the list is empty the bottom bar is hidden, though mEditMode and
                        // editorStatus remain in edit mode.
                        if (mRadioAdapter.getMyLiveList().size() == 0){
                            mLlMycollectionBottomDialog.setVisibility(View.GONE);
                        }
                        mRadioAdapter.notifyDataSetChanged();
                        alertDialog.dismiss();//关闭dialog

                    }
                });
            }
        }
    }

    /**
     * Builds a body of the form {"ids":[{"id":n},...]}, with one object per id in list order. It
     * passes the body with the batchdelete query to CourtOkHttp.PLDelete, together with the toast
     * helper and handler. For example, ids [7, 4] give {"ids":[{"id":7},{"id":4}]}.
     */
    public void pldelete(List<Integer> deleateid){
        try {
            JSONObject body=new JSONObject();
            JSONArray id=new JSONArray();
            for(int i=0;i<deleateid.size();i++){
                JSONObject keyid=new JSONObject();
                keyid.put("id",deleateid.get(i));
                id.put(i,keyid);
            }
            body.put("ids",id);
            LinkedHashMap<String, String> hashMap = new LinkedHashMap();
            hashMap.put("gn", "xx");
            hashMap.put("cz", "batchdelete");
            CourtOkHttp.  PLDelete(hashMap,body.toString(),SystemNewsActivity.this,toastUtils,handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 根据编辑状态更新数据
     */
    private void updataEditMode(){
        // Each tap on the header button switches between check mode and edit mode.
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK);

        if(mEditMode==MYLIVE_MODE_EDIT){
            mBtnEditor.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
        }else {
            mBtnEditor.setText("选择");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            // Leaving edit mode clears every selection so none carries over into the next edit
            // session.
            clearAll();
        }
        // 列表为空或尚未加载时没有适配器
        if (mRadioAdapter != null) {
            mRadioAdapter.setEditMode(mEditMode);
        }
    }
    /**
     * Unselects every entry if an adapter exists, zeroes index and the counter, resets the
     * select-all state and label, and disables delete.
     */
    private void clearAll() {
        index = 0;
        if (mRadioAdapter != null) {
            for (int i = 0; i < mRadioAdapter.getMyLiveList().size(); i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
        }
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }
    /**
     * 设置编辑状态下删除按钮背景色
     * @param size num
     */
    private void setBtnBackground(int size){
        // Any nonzero count enables the delete button with the active background and white text.
        // Zero disables it and shows the grey style.
        if (size != 0){
            mBtnDelete.setBackgroundResource(R.drawable.yzm_border);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        }else {
            mBtnDelete.setBackgroundResource(R.drawable.personal_back);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this,R.color.color_b7b8bd));
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Passing null removes every pending message and posted Runnable on handler.
        handler.removeCallbacksAndMessages(null);
    }
}
