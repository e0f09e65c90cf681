/*
 * A sheet dialog that offers three map apps for routing to one stored destination. showMap stores
 * wd, jd and the address as strings. It opens the dialog only when both numbers are positive and
 * the address is non-empty. Each row's click checks whether its app is installed and opens the
 * store listing when it is not. Otherwise it builds a route request through MapRouteUtil. Either
 * way the dialog is then dismissed.
 */
package com.solrovik.ballstarproject.utils.map;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solrovik.ballstarproject.R;

public class MyMapDialog extends Dialog implements View.OnClickListener {

    public View view;
    public Context context;
    public String wd;
    public String jd;
    public String address;

    LinearLayout bddt_map_linear,gddt_map_linear,txdt_map_linear;

    public MyMapDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init(context);
    }

    public void init(Context context) {

        Window window = getWindow();
        // requestFeature must run before setContentView below, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(R.layout.select_map, null);
        bddt_map_linear = (LinearLayout) view.findViewById(R.id.bddt_map_linear);
        gddt_map_linear = (LinearLayout) view.findViewById(R.id.gddt_map_linear);
        txdt_map_linear = (LinearLayout) view.findViewById(R.id.txdt_map_linear);
        bddt_map_linear.setOnClickListener(this);
        gddt_map_linear.setOnClickListener(this);
        txdt_map_linear.setOnClickListener(this);

        setContentView(view);
        // Zero decor padding plus a MATCH_PARENT width makes the sheet span the full window width;
        // the height wraps the inflated layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void showMap(double wd0, double jd0, String ads) {
        Log.i("-------wd",wd0+"----"+jd0+"----"+ads);
        // Concatenation uses Double.toString, so 39.9 becomes "39.9".
        wd = "" + wd0;
        jd = "" + jd0;
        address = ads;
        // The positive checks reject zero and any negative value; for example, wd0 39.9, jd0 116.4
        // and ads "A" show the dialog, while wd0 0.0 shows the toast.
        if (wd0 > 0 && jd0 > 0 && ads != null && !ads.equals("")) {
            show();
        } else {
            Toast.makeText(context, "地址有误,请重新发布", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bddt_map_linear:
                if (!MapRouteUtil.isInstalled(context, MapRouteUtil.BAIDU_MAP)) {
                    MapRouteUtil.IntentMAP(context, 1);
                } else {

                    // With wd "39.9", jd "116.4" and address "A", the destination is
                    // "latlng:39.9,116.4|name:A"; the address is URL-encoded. The empty strings
                    // make toBaiDuDirection skip those fields.
                    String destination = "latlng:"+wd+","+jd+"|name:"+Uri.encode(address);
                    // Driving mode with an empty origin, which toBaiDuDirection omits; bd09ll is
                    // passed as coord_type.
                    MapRouteUtil.toBaiDuDirection(context, "", destination, "driving", "", "", "", "", "", "","bd09ll");
                }
                dismiss();
                break;
            case R.id.gddt_map_linear:
                if (!MapRouteUtil.isInstalled(context, MapRouteUtil.GAODE_MAP)) {
                    MapRouteUtil.IntentMAP(context, 3);
                } else {
                    // wd is sent as dlat and jd as dlon; per the toGaoDeRoute notes, dev "0" means
                    // no offset encryption and t "1" means bus.
                    MapRouteUtil.toGaoDeRoute(context, "com.solrovik.ballstarproject", "", "", "", "", "", wd, jd, address, "0", "1");
                }
                dismiss();
                break;
            case R.id.txdt_map_linear:
                if (!MapRouteUtil.isInstalled(context, MapRouteUtil.TENXUN_MAP)) {
                    MapRouteUtil.IntentMAP(context, 2);
                } else {

                    // For example, "39.9,116.4"; the request asks for bus routing and uses the
                    // address as the destination name.
                    String tocoord = wd+","+jd;
                    MapRouteUtil.toTenCent(context, "bus", "", "", address,tocoord);

                }
                dismiss();
                break;

        }
    }

}
