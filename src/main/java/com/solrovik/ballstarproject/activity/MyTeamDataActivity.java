/*
 * Shows one team's data for one selected year. The team id comes from the launching intent's
 * "team_dm" extra, and the current year is queried on start. A dialog lets the user pick another
 * year, which triggers a new query. QueryRoleInfo.QueryQYSJ reports back through the
 * weak-reference handler, and handlerMessage either fills the recycler with the returned list or
 * shows the empty-record text. Views must be bound before initView runs and before any result
 * arrives, and pending handler messages are dropped on destroy.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamDataAdpater;
import com.solrovik.ballstarproject.adapter.YearSelectAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的数据-->球队数据
 */
public class MyTeamDataActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    Intent intent;
    @BindView(R.id.tramdata_recycle)
    RecyclerView tramdata_recycle;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.year_text)
    TextView year_text;
    @BindView(R.id.zwsj_record_text)
    TextView zwsj_record_text;
    @BindView(R.id.recor_linear)
    LinearLayout recor_linear;
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    Unbinder unbinder;

    /**
     * Team id passed to every query; it is 0 when the intent carries no "team_dm" extra.
     */
    int teamDm = 0;

    private View dialogView;
    private Dialog dialog;
    public RecyclerView adout_data_recy;
    YearSelectAdpater yearSelectAdapter;
    /**
     * Year chosen in the dialog, kept as text; an empty string means nothing has been picked yet,
     * and the confirm button then refuses to query.
     */
    String name = "";
    int tagid = 0;
    /**
     * Year labels for the dialog. A new list replaces it after each dialog is shown, so reopening
     * the dialog starts from an empty list instead of appending the years a second time.
     */
    List<String> slist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_data);
        intent = getIntent();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Binding has to come before initView, which writes to addschedule_text.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        initView();
        teamDm = intent.getIntExtra("team_dm", 0);
        year_text.setText(GetTime.getYYTime() + "");
        // The result comes back as a message with what == 1, handled in handlerMessage.
        QueryRoleInfo.QueryQYSJ(teamDm, GetTime.getYYTime(), this, toastUtils, handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Drops queued messages so a late query result never reaches handlerMessage after the
        // views were unbound.
        handler.removeCallbacksAndMessages(null);
    }

    public void initView() {
        addschedule_text.setText("球队数据");
    }

    public void showAddDialog() {
        slist.add("2018");
        // Number of years after 2018. With a current year of 2021 this is 3, the loop adds 2019,
        // 2020 and 2021, and the list reads 2018 to 2021. At 2018 or earlier, only "2018" is
        // listed.
        int yyYear = GetTime.getYYTime() - 2018;
        if (yyYear > 0) {
            // one entry per year after 2018 up to the current year
            for (int i = 0; i < yyYear; i++) {
                slist.add((2019 + i) + "");
            }
        }
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialogView = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) dialogView.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) dialogView.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) dialogView.findViewById(R.id.adout_data_recy);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(mLayoutManager);
        yearSelectAdapter = new YearSelectAdpater(this, slist);
        adout_data_recy.setAdapter(yearSelectAdapter);
        // Tapping a row highlights it and stores its label in name for the confirm button.
        yearSelectAdapter.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int index, int inn, String addname) {
                yearSelectAdapter.setCurrentItem(index);
                yearSelectAdapter.notifyDataSetChanged();
                name = addname.toString();
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(dialogView);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // With centered gravity, y moves the dialog 40 pixels away from the center.
        p.y = 40;
        dialogWindow.setAttributes(p);
        dialog.show();
        // Clears any earlier choice, so confirming needs a fresh pick in this dialog.
        name = "";
        tagid = 0;
        if (slist != null) {
            slist = new ArrayList<>();
        }
    }

    @OnClick({R.id.title_back, R.id.year_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.year_linear:
                showAddDialog();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine_adout_tv:
                if (!name.equals("")) {
                    year_text.setText(name);
                    // The chosen label is parsed back into the year number for the query, and the
                    // dialog closes only after a year was picked.
                    QueryRoleInfo.QueryQYSJ(teamDm, Integer.parseInt(name), this, toastUtils, handler);
                    dialog.cancel();
                } else {
                    Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List qysjList = (List) msg.obj;
                // For a non-empty list, the records are shown and the empty-record text is hidden,
                // with a new adapter built each time; an empty list does the reverse.
                if (qysjList.size() > 0) {
                    recor_linear.setVisibility(View.VISIBLE);
                    zwsj_record_text.setVisibility(View.GONE);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    tramdata_recycle.setLayoutManager(mLayoutManager);
                    MyTeamDataAdpater myTeamDataAdpater = new MyTeamDataAdpater(this, qysjList, 1);
                    tramdata_recycle.setAdapter(myTeamDataAdpater);
                } else {
                    recor_linear.setVisibility(View.GONE);
                    zwsj_record_text.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
