/*
 * Turns a geocoding JSON reply into a driving route request and hands it to whichever map app is
 * installed. parseMapData takes the first result and checks installed packages in a fixed order
 * through isAppInstalled. It then passes the current location as the origin and the result as the
 * destination to the matching open*Navi method. Each of those methods builds an app-specific URI
 * string, wraps it in a VIEW intent bound to that package and starts it as a new task. Only the
 * Baidu path converts both points from GCJ-02 to BD-09 with gaoDeToBaidu; the other two pass
 * coordinates through unchanged.
 */
package com.wx.vrvoiceservice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import com.welvonia.common.helper.ToastHelper;
import com.wx.actionlib.utils.FosAppUtil;
import com.wx.vrvoiceservice.VoiceApp;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapUtil {

    /**
     * These package names are used both to check whether an app is installed and to bind each
     * intent to one app, so the intent is resolved only inside that package.
     */
    public final static String PN_GAODE_MAP = "com.autonavi.minimap";
    public final static String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public final static String PN_TENCENT_MAP = "com.tencent.map";
    public final static String PN_TRAVEL_MAP = "wx.future.travel";

    /**
     * 是否安装高德地图应用
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 是否安装百度地图应用
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 是否安装腾讯地图应用
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 根据包名判断应用是否安装
     *
     * @param packageName 包名
     * @return 是否安装
     */
    private static boolean isInstallPackage(String packageName) {
        // Checks only whether the app's data directory path exists as seen by this process,
        // without asking PackageManager; parseMapData uses isAppInstalled instead.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * <p>BD-09 (百度) 坐标转 GCJ-02 (高德) 坐标：
     * 高德≈百度-(0.0065,0.006)</p>
     * @param bd_lat  百度纬度
     * @param bd_lon  百度经度
     * @return  高德经纬度数组 [经度, 纬度]
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // The inputs are handled as Baidu coordinates. The fixed
        // offsets are removed first, then a small radius and angle correction is applied. The
        // result holds longitude first: [lon, lat].
        double[] resultArr = new double[2];
        double gg_lat;
        double gg_lon;
        // With bd_lon 116.4065 and bd_lat 39.916, this gives x 116.4 and y 39.91 before the
        // correction.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        // The radius shrinks by at most 0.00002 and the angle by at most 0.000003 radians, so the
        // result stays very close to the shifted x and y.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
        resultArr[0] = gg_lon;
        resultArr[1] = gg_lat;
        return resultArr;
    }

    /**
     * GCJ-02 (高德) 坐标转 BD-09 (百度) 坐标
     *
     * @param gg_lon 高德经度
     * @param gg_lat 高德纬度
     * @return 返回百度经纬度数组
     */
    private static double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        double[] resultArr = new double[2];
        double bd_lat;
        double bd_lon;
        double x = gg_lon, y = gg_lat;
        // This reverses bdToGaoDe: the corrections are added, and the fixed offsets are added
        // after the polar step. Longitude comes first in both the arguments and the result, so
        // 116.4, 39.91 comes out near 116.4065, 39.916.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        resultArr[0] = bd_lon;
        resultArr[1] = bd_lat;
        return resultArr;
    }


    /**
     * @param destinationLat  目的地纬度
     * @param destinationLon  目的地经度
     */
    public static void openGaoDeNavi(Context context, double souceLat, double souceLon, String soucePOI,double destinationLat, double destinationLon,
                                     String destinationPOI) {
        StringBuilder prams = new StringBuilder();
        prams.append("amapuri://route/plan?");
        // A latitude of exactly zero means no origin: the sname/slat/slon part is skipped and the
        // URL continues as route/plan?&dlat=...
        if (souceLat != 0) {
            // 指定起点
            prams.append("sname=").append(soucePOI).append("&slat=").append(souceLat).append("&slon=").append(souceLon);
        }
        prams.append("&dlat=").append(destinationLat).append("&dlon=").append(destinationLon)
             .append("&dname=").append(destinationPOI).append("&dev=0").append("&t=0");

        String url = prams.toString();
        // Because setPackage binds the intent to one app, startActivity throws
        // ActivityNotFoundException if that app is absent; parseMapData checks installation before
        // calling.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the VoiceApp.instance passed
        // by parseMapData, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


//------------腾讯地图--------------------

    /**

     * @param destinationLat  目的地纬度
     * @param destinationLon  目的地经度
     */
    public static void openTencentMap(Context context, double souceLat, double souceLon, String sourcePOI, double destinationLat, double destinationLon,
                                      String destinationPOI) {
        StringBuilder prams = new StringBuilder();
        prams.append("qqmap://map/routeplan?type=drive&policy=0" + "&referer=YOUR_REFERER");
        // The same zero-latitude rule applies here; coordinates are written latitude first and
        // comma-separated, e.g. fromcoord=39.91,116.4.
        if (souceLat != 0) {
            // 指定起点
            prams.append("&from=").append(sourcePOI).append("&fromcoord=").append(souceLat).append(",").append(souceLon);
        }
        prams.append("&to=").append(destinationPOI).append("&tocoord=").append(destinationLat).append(",").append(destinationLon);
        String url = prams.toString();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.setPackage(PN_TENCENT_MAP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    //-------------百度地图----------------
    public static void openBaiDuNavi(Context context, double sourceLat, double sourceLon, String souceAddr,double destinationLat, double destinationLon,
                                     String destinationAddr) {
        // The destination arrives as GCJ-02 and is converted first. The helper takes longitude
        // first and returns [lon, lat], which is why bd[1] becomes the latitude.
        double[] bd = gaoDeToBaidu(destinationLon, destinationLat);
        destinationLat = bd[1];
        destinationLon = bd[0];
        StringBuilder parames = new StringBuilder();
        parames.append("baidumap://map/direction?mode=driving&");
        // The zero test runs on the unconverted latitude, so an origin at 0 is left out instead of
        // being shifted by the Baidu offsets.
        if (sourceLat != 0) {
            double[] sourceBaidu = gaoDeToBaidu(sourceLon, sourceLat);
            sourceLat = sourceBaidu[1];
            sourceLon = sourceBaidu[0];
            parames.append("origin=latlng:").append(sourceLat).append(",").append(sourceLon).append("|name:").append(souceAddr);
        }
        parames.append("&destination=latlng:").append(destinationLat).append(",").append(destinationLon).append("|name:").append(destinationAddr);
        String baiduUri = parames.toString();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(baiduUri));
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(baiduUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void parseMapData(Location location, String JsonData) {

        try {
            // Expects an object with a result array whose items hold latitude and longitude as
            // strings plus a name. Malformed JSON or a missing key lands in the JSONException
            // handler, and nothing is launched.
            JSONObject mapData = new JSONObject(JsonData);

            if (mapData.has("result")) {
                JSONArray resultArray = mapData.getJSONArray("result");
                if (resultArray.length() > 0) {

                    // Only the first result is used; if the array is absent or empty, nothing
                    // happens.
                    JSONObject result = resultArray.getJSONObject(0);
                    // Double.valueOf throws NumberFormatException on non-numeric text; that is not
                    // a JSONException, so it propagates to the caller.
                    double geocoderLatitude = Double.valueOf(result.getString("latitude"));
                    double geocoderLongitude = Double.valueOf(result.getString("longitude"));
                    String geocoderAddress = result.getString("name");
                    // Apps are tried in a fixed order: travel app, then Gaode, Baidu, Tencent, and
                    // the first installed one wins. The travel app receives only the address text,
                    // not the coordinates.
                    if (MapUtil.isAppInstalled(PN_TRAVEL_MAP)) {
                        FosAppUtil.INSTANCE.sendVoiceData2Other(geocoderAddress, "wx_travel");
                    } else if (MapUtil.isAppInstalled(PN_GAODE_MAP)) {
                        Log.d("VrCoreService", "安装了高德地图");
                        // The device location becomes the origin with an empty name, so location
                        // must be non-null; a latitude of 0 makes the route omit its origin.
                        openGaoDeNavi(VoiceApp.instance, location.getLatitude(), location.getLongitude(), "", geocoderLatitude, geocoderLongitude, geocoderAddress);
                    } else if (MapUtil.isAppInstalled(PN_BAIDU_MAP)) {
                        Log.d("VrCoreService", "安装了百度地图");
                        openBaiDuNavi(VoiceApp.instance, location.getLatitude(), location.getLongitude(), "", geocoderLatitude, geocoderLongitude, geocoderAddress);
                    } else if (MapUtil.isAppInstalled(PN_TENCENT_MAP)) {
                        Log.d("VrCoreService", "安装了腾讯地图");
                        openTencentMap(VoiceApp.instance, location.getLatitude(), location.getLongitude(), "", geocoderLatitude, geocoderLongitude, geocoderAddress);
                    } else {
                        ToastHelper.INSTANCE.showShort("未检测到可以导航到目的地的相关应用");
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static boolean isAppInstalled(String packageName) {
        PackageManager packageManager = VoiceApp.instance.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept.
            // NameNotFoundException means the package is unknown and gives false.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
