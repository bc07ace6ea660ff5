package com.wx.actionlib.app

/**
 * Apps the glasses' voice commands address: spoken name → package (packages) and foreground
 * activity → package (activityPackages, for passing a semantic on to the app in front).
 */
object Content {
    val packages: Map<String, String> = mapOf(
        "桌面" to "com.android.launcher3",
        "启动器" to "com.welvonia.launcher",
        "AR启动器" to "com.daltavia.ar.launcher",
        "未来出行" to "wx.future.travel",
        "高德地图" to "com.autonavi.minimap",
        "百度地图" to "com.baidu.BaiduMap",
        "腾讯地图" to "com.tencent.map",
    )

    val activityPackages: Map<String, String> = mapOf(
        "com.android.launcher3.Launcher" to "com.android.launcher3",
        "com.welvonia.launcher.MainActivity" to "com.welvonia.launcher",
        "com.daltavia.ar.launcher.MainActivity" to "com.daltavia.ar.launcher",
        "wx.future.travel.MainActivity" to "wx.future.travel",
    )
}
