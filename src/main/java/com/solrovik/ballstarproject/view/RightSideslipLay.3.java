package com.solrovik.ballstarproject.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.ShengAdapter;
import com.solrovik.ballstarproject.adapter.ShiAdapter;
import com.solrovik.ballstarproject.adapter.XianAdapter;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.entity.CountyBean;
import com.solrovik.ballstarproject.entity.ProvinceBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import java.util.List;

/**
 * Side panel whose three buttons show a confirmed province, city and county, each picked from its
 * own list dialog.
 */
public class RightSideslipLay extends RelativeLayout implements View.OnTouchListener,
        View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    ShengAdapter about;
    ShiAdapter about2;
    XianAdapter about3;
    public RecyclerView adout_data_recy;
    public  Button btn_sheng, btn_shi, btn_xian;
    private Dialog dialog;
    private View inflatetwo;
    // Pending selections of the province, city and county dialogs
    String name = "";
    int tagid = 0;
    String name2 = "";
    int tagid2 = 0;
    String name3 = "";
    int tagid3 = 0;
    // Confirmed province, city and county ids
    int shengID = 0;
    int shiID = 0;
    int xianID = 0;
    public Context context;
    public int role_id;
    CityUtils cityUtils;

    public RightSideslipLay(Context context, int role_id) {
        super(context);
        this.context = context;
        this.role_id = role_id;
        cityUtils = new CityUtils();
        mHandler.sendEmptyMessage(8);
        inflateView();
    }


    /**
     * Opens the province list. All three pending selections are cleared, so confirming here blanks
     * the city and county buttons and sets their ids to 0.
     */
    public void showAddDialog(final List<ProvinceBean> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog2, null);
        TextView determine_adout_tv = inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        adout_data_recy.setLayoutManager(manager);
        about = new ShengAdapter(context, list, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String str) {
                // The adapter marks the tapped row, and the notify redraws the list so the mark
                // appears. str must be non-null.
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name = str.toString();
                tagid = id;

            }
        });

        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取属性
        // With centre gravity, y moves the dialog 40 pixels down from the centre.
        lp.y = 40;
        window.setAttributes(lp);
        // A newly built dialog is never showing, so this always shows it.
        if (!dialog.isShowing()) {
            dialog.show();//显示对话框
        }
        // show() does not block, so this reset runs before any row can be tapped; clicks later
        // fill the fields again.
        name = "";
        tagid = 0;
        name2 = "";
        tagid2 = 0;
        name3 = "";
        tagid3 = 0;
    }


    /**
     * Opens the city list. Only the city and county picks are reset, so the province in name
     * carries over into the confirm.
     */
    public void showAddDialog2(final List<CityBean> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog2, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy =  inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        adout_data_recy.setLayoutManager(manager);
        about2 = new ShiAdapter(context, list, 1);
        adout_data_recy.setAdapter(about2);
        about2.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String str) {
                about2.setCurrentItem(position);
                about2.notifyDataSetChanged();
                name2 = str.toString();
                tagid2 = id;

            }
        });

        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取属性
        lp.y = 40;
        window.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();//显示对话框
        }

        // Clearing the county pick makes a confirmed city blank the county button.
        name2 = "";
        tagid2 = 0;
        name3 = "";
        tagid3 = 0;
    }


    /**
     * Opens the county list. Province and city picks are kept from earlier dialogs.
     */
    public void showAddDialog3(final List<CountyBean> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog2, null);
        TextView determine_adout_tv = inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy =  inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        adout_data_recy.setLayoutManager(manager);
        about3 = new XianAdapter(context, list, 1);
        adout_data_recy.setAdapter(about3);
        about3.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String str) {
                about3.setCurrentItem(position);
                about3.notifyDataSetChanged();
                name3 = str.toString();
                tagid3 = id;

            }
        });

        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取属性
        lp.y = 40;
        window.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();//显示对话框
        }
        name3 = "";
        tagid3 = 0;
    }


    /**
     * All three dialogs inflate the same layout, so this one handler serves them all; dialog
     * refers to whichever was opened last.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.determine_adout_tv:

                // Confirm needs a non-empty province name, even from the city or county dialog;
                // otherwise a toast shows and the dialog stays open.
                if (!name.equals("")) {
                    btn_sheng.setText(name);
                    // Ids are stored as Integer tags next to the visible names.
                    btn_sheng.setTag(tagid);

                    // Every confirm writes all three levels at once, so blank names and zero ids
                    // reset the lower buttons.
                    btn_shi.setText(name2);
                    btn_shi.setTag(tagid2);

                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    shengID = tagid;
                    shiID = tagid2;
                    xianID = tagid3;
                    dialog.cancel();
                } else {
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();

                }
                break;
            // Cancel keeps any pending picks; they are cleared only when a dialog at that level or
            // higher is next opened.
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
        }
    }


}
