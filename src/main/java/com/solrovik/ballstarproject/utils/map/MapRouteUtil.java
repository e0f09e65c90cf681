package com.solrovik.ballstarproject.utils.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

/**
 * 描述：地图路线设置工具类
 */

public class MapRouteUtil {
    //检验本机所安装的APP
    public static String BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * Package names checked with isInstalled() before launching a route intent.
     */
    public static String GAODE_MAP = "com.autonavi.minimap";
    public static String GOOGLE_MAP = "com.google.android.apps.maps";
    public static String TENXUN_MAP = "com.tencent.map";

    /**
     * 描述：检验应用是否安装
     * 参数：packname 应用包名
     * 返回：结果
     */
    public static boolean isInstalled(Context context, String packname) {
        // A null or empty name counts as not installed, without querying the package manager.
        if (TextUtils.isEmpty(packname)) return false;
        // Scans every installed application and compares package names exactly.
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo info : packages) {
            if (packname.equals(info.packageName)) return true;
        }
        return false;
    }

    /**
     * 描述： 如果没有安装该APP 跳转应用市场
     * 参数：MAP_ID
     * 百度是MAP_ID == 1   腾讯是MAP_ID == 2  高德是MAP_ID == 3
     */
    public static void IntentMAP(Context context, int MAP_ID) {
        // MAP_ID 1 opens the market page for the BAIDU_MAP package, 2 for TENXUN_MAP and 3 for
        // GAODE_MAP, each after a toast. Any other id shows no toast and starts ACTION_VIEW with
        // no data.
        String url = null;
        if (MAP_ID == 1) {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            url = "market://details?id=com.baidu.BaiduMap";
        } else if (MAP_ID == 2) {
            Toast.makeText(context, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
            url = "market://details?id=com.tencent.map";
        } else if (MAP_ID == 3) {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            url = "market://details?id=com.autonavi.minimap";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, url == null ? null : Uri.parse(url));
        // If no installed app handles the market: scheme, the ActivityNotFoundException from
        // startActivity is caught and nothing is started.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device can open this link.
        }
    }

    /**
     * 描述：调用高德地图路线规划
     * 起点支持名称坐标；终点支持名称、经纬度、poiID
     */
    public static void toGaoDeRoute(Context context, String sourceApplication,
                                    String sid, String sla, String slon,
                                    String sname, String did, String dlat,
                                    String dlon, String dname, String dev, String t) {
        /*sourceApplication	必填 第三方调用应用名称。如无请填写appname
        sid	选填， 起点POI ID
        sla	起点纬度
        slon	起点经度
        sname	选填 起点名称
        did	选填 终点POI ID
        dlat	终点纬度
        dlon	终点经度
        dname	终点名称
        dev	是否偏移(0:lat 和 lon 是已经加密后的,不需要国测加密; 1:需要国测加密)
        t	出行方式 t = 0（驾车）= 1（公交）= 2（步行）= 3（骑行）= 4（火车）= 5（长途客车）*/
        StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan?sourceApplication=");
        // sourceApplication is always written first. The optional start fields after it are added
        // only when non-empty.
        stringBuffer.append(sourceApplication);
        if (!TextUtils.isEmpty(sid)) {
            stringBuffer.append("&sid=");
            stringBuffer.append(sid);
        }
        if (!TextUtils.isEmpty(sla)) {
            stringBuffer.append("&sla=");
            stringBuffer.append(sla);
        }
        if (!TextUtils.isEmpty(slon)) {
            stringBuffer.append("&slon=");
            stringBuffer.append(slon);
        }

        if (!TextUtils.isEmpty(sname)) {
            stringBuffer.append("&sname=");
            stringBuffer.append(sname);
        }
        if (!TextUtils.isEmpty(did)) {
            stringBuffer.append("&did=");
            stringBuffer.append(did);
        }
        // The destination fields, dev and t are always appended, so a null argument becomes the
        // text "null". dname is URL-encoded; the other values are not, so an '&' or '#' inside one
        // of them splits or cuts the query. For example, dlat "39.9", dlon "116.4" and t "1" yield
        // "&dlat=39.9&dlon=116.4&...&t=1".
        stringBuffer.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname))
                .append("&dev=").append(dev)
                .append("&t=").append(t);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 描述：百度地图路线规划
     * 参数：mode 出行方式
     * 参数：origin  起点
     * 参数：destination  终点
     * 参数：region
     * 参数：origin_region
     * 参数：destination_region
     * 参数：sy  mode为transit有效
     * 参数：index  mode为transit且sy=3有效
     * 参数：target
     * 参数：coord_type
     */
    public static void toBaiDuDirection(Context context, String origin, String destination, String mode, String region, String origin_region, String destination_region, String sy, String index, String target, String coord_type) {
        // mode is always the first query field, even when empty.
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?mode=");
        stringBuffer.append(mode);
        boolean isOrigin = false;
        if (!TextUtils.isEmpty(origin)) {
            isOrigin = true;
            stringBuffer.append("&origin=" + origin);
        }
        boolean isDestination = false;
        if (!TextUtils.isEmpty(destination)) {
            isDestination = true;
            stringBuffer.append("&destination=" + destination);
        }
        // At least one of origin or destination is required. Without either, the method only shows
        // a toast and starts nothing. The remaining fields are appended only when this check
        // passes.
        if (!isOrigin && !isDestination) {
            Toast.makeText(context, "请输入起点或目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(region)) {
            stringBuffer.append("&region=" + region);
        }
        if (!TextUtils.isEmpty(origin_region)) {
            stringBuffer.append("&origin_region=" + origin_region);
        }
        if (!TextUtils.isEmpty(destination_region)) {
            stringBuffer.append("&destination_region=" + destination_region);
        }
        if (!TextUtils.isEmpty(sy)) {
            stringBuffer.append("&sy=" + sy);
        }
        if (!TextUtils.isEmpty(index)) {
            stringBuffer.append("&index=" + index);
        }
        if (!TextUtils.isEmpty(target)) {
            stringBuffer.append("&target=" + target);
        }
        if (!TextUtils.isEmpty(coord_type)) {
            stringBuffer.append("&coord_type=" + coord_type);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }


    /**
     * * 调用腾讯地图APP客户端
     * * @param context     当前Activity
     * * @param type        出行方式(bus:公交路线 drive：驾车路线 walk：步行路线)，为空时使用drive
     * * @param from        起点
     * * @param fromcoord   起点坐标
     * * @param to          终点
     * * @param tocoord     终点坐标
     */

    public static void toTenCent(Context context, String type, String from, String fromcoord, String to, String tocoord) {
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=");
        // An empty or null type falls back to "drive".
        stringBuffer.append(TextUtils.isEmpty(type) ? "drive" : type);
        // Every field after type is optional. The destination name is URL-encoded; the others are
        // appended raw.
        if (!TextUtils.isEmpty(from)) {
            stringBuffer.append("&from=" + from);
        }
        if (!TextUtils.isEmpty(fromcoord)) {
            stringBuffer.append("&fromcoord=" + fromcoord);
        }
        if (!TextUtils.isEmpty(to)) {
            stringBuffer.append("&to=" + Uri.encode(to));
        }
        if (!TextUtils.isEmpty(tocoord)) {
            stringBuffer.append("&tocoord=" + tocoord);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }
}
