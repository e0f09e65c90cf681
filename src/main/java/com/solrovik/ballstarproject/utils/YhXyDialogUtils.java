package com.solrovik.ballstarproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 用户协议对话框；showDialog 只创建，调用方再 show()
 */
public class YhXyDialogUtils extends Dialog {

    private static final String TITLE = "用户协议";
    private static final String CONTENT =
            "欢迎使用本应用。注册即表示您同意以下条款：\n"
            + "1. 您提供的注册资料应真实、准确，并妥善保管账号和密码。\n"
            + "2. 您发布的约球、招募、动态、评论等内容须遵守法律法规，不得侵犯他人权益。\n"
            + "3. 我们仅为提供服务而使用您的手机号、位置和资料，不会向无关第三方提供。\n"
            + "4. 球队费用、赞助等交易以双方约定为准，请谨慎核实。\n"
            + "5. 违反本协议的账号，我们有权限制或停止其使用。";

    public YhXyDialogUtils(Context context) {
        super(context);
    }

    public static YhXyDialogUtils showDialog(Context context) {
        final YhXyDialogUtils dialog = new YhXyDialogUtils(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText(TITLE);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        ScrollView scrollView = new ScrollView(context);
        TextView content = new TextView(context);
        content.setText(CONTENT);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, pad, 0, pad);
        scrollView.addView(content);
        layout.addView(scrollView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        TextView ok = new TextView(context);
        ok.setText("我知道了");
        ok.setTextSize(16);
        ok.setTextColor(Color.WHITE);
        ok.setBackgroundColor(Color.rgb(255, 140, 0));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad / 2, pad, pad / 2);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(ok);

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
