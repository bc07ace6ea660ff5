/*
 * Routes a recognized voice semantic result to a system action chosen by its "intent" field:
 * closing or opening apps by slot value, simulated swipes, permission-dialog broadcasts, ending a
 * call, or forwarding the semantics as a "sysControl" JSON message through the listener. dispatch
 * stores its listener in a field before any helper runs, and helpers report back through that
 * field. Most handlers read only the first slot's "name" and "normValue". Behaviour forks on
 * FosVoiceConfig.isSystem: when set, swipes are injected and launcher app names are resolved
 * locally; otherwise JSON is sent to the listener.
 */
package com.wx.actionlib.ctrl

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import com.alibaba.fastjson.JSONObject
import com.daltavia.kit.crash.feature.FLog
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.welvonia.common.helper.AppHelper
import com.welvonia.common.helper.ScreenHelper
import com.welvonia.common.inter.SemanticResultListener
import com.welvonia.common.util.PhoneUtil
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.app.Content
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import com.wx.actionlib.utils.ForegroundAppUtil
import com.wx.actionlib.utils.FosAppUtil
import com.wx.actionlib.utils.RemoteKeyEventHelper
import com.wx.vrvoiceservice.R

class SysCtrliIntent : CommonIntent() {

    /**
     * Replaced on every dispatch; helpers call it with ?. and so use whichever listener the latest
     * dispatch stored.
     */
    var listener: SemanticResultListener? = null

    /**
     * Returns true when the intent is consumed here, and false when the intent field is missing,
     * unrecognized, or its handler declines. The window is closed before any branch, even for
     * intents that end up returning false.
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("SysCtrliIntent$result")
        //关闭当前窗口
        listener.closeWindow()
        //保存语义结果监听
        this.listener = listener
        val intentValue = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent intentValue:$intentValue")
        intentValue ?: return false
        return when (intentValue) {
            //关闭
            SysCtrliContent.ACTION_CLOSE -> closeAction(result)
            //滑动
            SysCtrliContent.ACTION_SWIPE -> swipeAction(result)
            //系统命令交互
            SysCtrliContent.ACTION_SYSTEM_COMMAND -> {
                // The command is acted on, but false is still returned, so the caller treats the
                // intent as not consumed.
                initSystemCommand(result)
                false
            }
            SysCtrliContent.ACTION_DIALOG -> permissionDialog(result)
            // 启动应用操作
            SysCtrliContent.ACTION_OPEN -> openAction(result)
            // 语义透传
            SysCtrliContent.ACTION_FUTURE_TRAVEL,
            SysCtrliContent.ACTION_PLAY_VIDEO_MODE,
            SysCtrliContent.ACTION_DELETE,
            SysCtrliContent.ACTION_USER_CENTER,
            SysCtrliContent.ACTION_SETTING_CENTER,
            SysCtrliContent.ACTION_COMMON_SWITCH,
            SysCtrliContent.ACTION_CLOSE_ITEM,
            SysCtrliContent.ACTION_EYE_PAY,
            SysCtrliContent.ACTION_OPEN_ITEM,
            SysCtrliContent.ACTION_KEYBOARD_INPUT -> {
                // These intents are only forwarded by initAIUIControlValue, and the intent always
                // counts as handled.
                initAIUIControlValue(result)
                true
            }
            else -> false
        }

    }

    /**
     * 滑动功能
     */
    private fun swipeAction(result: SemanticResult): Boolean {
        //取出template
        val template = result.semantic?.getString("template")
        FLog.i("SysCtrliIntent--openAction---->$template")
        // Main-looper handler, so the delayed gesture runs on the main thread 500 ms after the
        // window is closed.
        val mHandler = Handler(Looper.getMainLooper())
        val width = ScreenHelper.getScreenWidth(FosActionApp.instance)
        val height = ScreenHelper.getScreenHeight(FosActionApp.instance)
        listener?.closeWindow()
        when (template) {
            "下滑", "向下滑", "向下滑动" -> {
                if (FosVoiceConfig.isSystem) {
                    // Example on a 1080x1920 screen: the gesture starts at the centre (540, 960)
                    // and ends 650 px lower at (540, 1610).
                    mHandler.postDelayed(
                        { RemoteKeyEventHelper.makeSwipeDown(width/2, height/2, width/2, height/2+650, 50, FosActionApp.instance, 2) },
                        500
                    )
                } else {
                    // Without system mode no gesture is injected; a SLIDE_DOWN semantic built by
                    // slidingEvent(1) is sent instead.
                    listener?.sendSemanticResult(slidingEvent(1))
                }

                return true;
            }
            "上滑", "向上滑", "向上滑动" -> {
                if (FosVoiceConfig.isSystem) {
                    // Same centre start, but the end is 650 px above it, e.g. (540, 960) to (540,
                    // 310) on 1080x1920.
                    mHandler.postDelayed(
                        { RemoteKeyEventHelper.makeSwipeDown(width/2, height/2, width/2, height/2-650, 350, FosActionApp.instance, 1) },
                        500
                    )
                } else {
                 // slidingEvent(0) yields a SLIDE_UP semantic.
                 listener?.sendSemanticResult(slidingEvent(0))
                }


                return true;
            }
        }
        // Any other template, including null, is left unhandled.
        return false;
    }

    /**
     * 关闭操作
     * @param result
     * @return
     */
    private inline fun closeAction(result: SemanticResult): Boolean {
        //取出slots
        val slotsArr = result.semantic?.getJSONArray("slots")
        // Only the first slot is examined; further slots are ignored.
        val slots0: JSONObject? = slotsArr?.getJSONObject(0)
        val name = slots0?.getString("name")
        val normValue = slots0?.getString("normValue")
        FLog.i("SysCtrliIntent--closeAction---->$slots0")
        // Only the app-store slot name leads to an action; any other slot name returns false.
        if (name == SysCtrliContent.ACTION_APP_STORE) {
            return closeAppStore(normValue)
        }

        return false;
    }

    /**
     * 启动操作
     * @param result
     * @return
     */
    private inline fun openAction(result: SemanticResult): Boolean {
        val slotsArr = result.semantic?.getJSONArray("slots")
        val slots0: JSONObject? = slotsArr?.getJSONObject(0)
        val name = slots0?.getString("name")
        val normValue = slots0?.getString("normValue")
        FLog.i("SysCtrliIntent--openAction---->$slots0")
        when (name) {
            // AR启动器
            SysCtrliContent.ACTION_AR_LAUNCHER,
            SysCtrliContent.ACTION_EYESHI,
            SysCtrliContent.ACTION_FUTURE_TRAVEL,
            // 3D相机
            SysCtrliContent.ACTION_3D_CAMERA,
            // 3D-区块链
            SysCtrliContent.ACTION_BLOCK_CHAIN -> {
                // These targets are forwarded, yet false is returned, so dispatch reports the
                // intent as not consumed.
                initAIUIControlValue(result)//处理透传问题
                return false
            }
            // 应用商店
            SysCtrliContent.ACTION_APP_STORE -> {
                return openAppStore(normValue)
            }
            // 回退
            SysCtrliContent.ACTION_BACK -> {
                return backAction(result)//处理透传问题
            }

        }
        return false;
    }

    //启动App
    private fun openAppStore(normValue: String?): Boolean {
        normValue?: return false

        //根据语义找到 packageName
        val packageName = Content.packages[normValue] ?: return false
        FLog.i("openAppStore any:$packageName")

        // The home check runs after the packages lookup, so the home-screen value needs an entry
        // in Content.packages to reach it; it starts the home activity and returns false.
        if ("桌面" == normValue) {
            //启动桌面
            val intent = Intent()
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.action = Intent.ACTION_MAIN
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            FosActionApp.instance.app!!.startActivity(intent)
            return false
        }

        //如果应用没有安装
        if (!AppHelper.isAppInstalled(packageName)) {
            //触发语音合成 提示APP未安装
            val text = FosActionApp.instance.getString(R.string.fos_voice_no_install_app_message)
            // For an uninstalled package the user hears a spoken notice; true is still returned,
            // just as after a launch.
            listener?.voicePlayItem(text)
        } else {
            //打开App
            AppHelper.launchApp(packageName)
            listener?.closeWindow();
        }
        return true
    }

    //关闭app
    private fun closeAppStore(normValue: String?): Boolean {
        normValue ?: return false

        //根据语义找到 packageName
        val packageName = Content.packages[normValue] ?: return false

        FLog.i("关闭app是否运行--->${AppHelper.isAppRunning(packageName!!)}")
        // The app is exited only if it is running; once the package is known, true is returned
        // either way.
        if (AppHelper.isAppRunning(packageName)) {
            FosAppUtil.exitApp(packageName)
        }

        return true
    }

    /**
     * 回退操作
     * @param result
     * @return
     */
    private inline fun backAction(result: SemanticResult):Boolean {
        // activityPackages is keyed by the foreground activity name. An unmapped activity returns false.
        val packageName = Content.activityPackages[ForegroundAppUtil.getForegroundActivityName(FosActionApp.instance)] ?: return false
        FLog.i("栈顶应用包名==>$packageName")
        // When the mapped app is running, the result of forwarding becomes the return value; when
        // it is not, true is returned without forwarding.
        val isRunning = AppHelper.isAppRunning(packageName)
        return if (isRunning) {
            //若应用是运行状态，则进行语义透传
             FosAppUtil.sendVoiceData2Other(result, packageName)
        } else {
             true
        }
    }

    /**
     * 权限弹出
     *
     * @param result
     * @return
     */
    private fun permissionDialog(result: SemanticResult): Boolean {
        val slotsArr = result.semantic?.getJSONArray("slots")
        val slots0 = slotsArr?.getJSONObject(0)
        val normValue = slots0?.getString("normValue")
        FLog.d("permissionDialog normValue:$normValue")
        // Each of the four recognized values broadcasts its own VRCoreServer action and then
        // forwards the semantics; a null or any other value returns false.
        normValue?.also {
            val intent: Intent
            when (it) {
                "拒绝" -> {
                    intent = Intent("com.wx.VRCoreServer.Action:refuse")
                    FosActionApp.instance.sendBroadcast(intent)
                    initAIUIControlValue(result)//处理透传问题
                    return true
                }
                "允许" -> {
                    intent = Intent("com.wx.VRCoreServer.Action:allow")
                    FosActionApp.instance.sendBroadcast(intent)
                    initAIUIControlValue(result)//处理透传问题
                    return true
                }
                //取消和确定
                "取消" -> {
                    intent = Intent("com.wx.VRCoreServer.Action:cancel")
                    FosActionApp.instance.sendBroadcast(intent)
                    initAIUIControlValue(result)//处理透传问题
                    return true
                }
                "确定" -> {
                    intent = Intent("com.wx.VRCoreServer.Action:confirm")
                    FosActionApp.instance.sendBroadcast(intent)
                    initAIUIControlValue(result)//处理透传问题
                    return true
                }
            }
        }
        return false
    }

    /**
     * 语义透传
     * @param result
     */
    private fun initAIUIControlValue(result: SemanticResult) {
        // Builds {"semantic": [...], "type": "sysControl"} from the original result JSON; when it
        // has no "semantic" key, an empty array is sent.
        var semantics: org.json.JSONArray = org.json.JSONArray()
        var aiuiSubResult = org.json.JSONObject(result.json.toString())
        val resultJson = org.json.JSONObject()
        if (aiuiSubResult.has("semantic")) {
            semantics = aiuiSubResult.getJSONArray("semantic")
        }
        resultJson.put("semantic", semantics)
        resultJson.put("type", "sysControl")
        // Outside system mode the message is always forwarded. In system mode nothing is sent when
        // no top-activity description is available.
        if (FosVoiceConfig.isSystem){
            val topActivityDescription = ForegroundAppUtil.initTopActivityDescription();
            if ( topActivityDescription!=null){
                FLog.d("initSystemCommand ForegroundAppUtil:$topActivityDescription")
                // Only on the launcher3 home screen with ACTION_OPEN_ITEM is the target opened
                // locally; every other case forwards the message.
                if("com.android.launcher3" == topActivityDescription.packName ){
                    if(result.semantic?.getString("intent") == SysCtrliContent.ACTION_OPEN_ITEM){
                        val slotsArr = result.semantic?.getJSONArray("slots")
                        val slots0 = slotsArr?.getJSONObject(0)
                        val normValue = slots0?.getString("normValue")
                        FLog.d("permissionDialog normValue:$normValue")
                        // This value opens system Settings, and nothing is forwarded.
                        if(normValue=="设置"){
                            val intent = Intent()
                            intent.action = Settings.ACTION_SETTINGS
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            FosActionApp.instance.app!!.startActivity(intent)
                        }else{
                            //查询所有已安装的应用
                            var isInApp = false;
                            // Every installed app whose label equals normValue is launched, so
                            // duplicate labels start more than one app; the message is forwarded
                            // only if no label matched.
                            AppHelper.getAppsInfo().forEach {
                                if(it.label==normValue){
                                    FLog.d("launchApp system App and packageName:${it.packageName}")
                                    AppHelper.launchApp(it.packageName)
                                    isInApp = true
                                }
                            }
                            if(!isInApp)
                                listener?.sendSemanticResult(resultJson.toString())
                        }
                    }else{
                        listener?.sendSemanticResult(resultJson.toString())
                    }
                }else{
                    listener?.sendSemanticResult(resultJson.toString())
                }
            }
        }else{
            listener?.sendSemanticResult(resultJson.toString())
        }


    }

    /**
     * 系统命令交互
     * @param result
     */
    private fun initSystemCommand(result: SemanticResult) {
        val slotsArr = result.semantic?.getJSONArray("slots")
        val slots0 = slotsArr?.getJSONObject(0)
        val normValue = slots0?.getString("normValue")
        FLog.d("initSystemCommand normValue:$normValue")
        // Only the hang-up value is acted on; other values and a missing slot do nothing.
        if("挂断"==normValue){
            PhoneUtil.endCall(FosActionApp.instance.app)
        }
    }

    /**
     * Produces the same sysControl envelope as initAIUIControlValue but with one synthetic
     * semantic. Type 1 gives SLIDE_DOWN and any other value gives SLIDE_UP, e.g. slidingEvent(0)
     * gives intent SLIDE_UP with empty slots and score 1.
     */
    private fun slidingEvent(type: Int = 0): String {
        val resultJson = org.json.JSONObject()
        val objects = org.json.JSONArray()
        val slideSemantic = org.json.JSONObject()
        slideSemantic.put("template", "{sliding_description}")
        slideSemantic.put("score", 1)
        slideSemantic.put("slots", org.json.JSONArray())
        slideSemantic.put("hazard", false)
        slideSemantic.put("entrypoint", "ent")
        slideSemantic.put("intent", if (type==1)"SLIDE_DOWN" else "SLIDE_UP")
        objects.put(slideSemantic)

        resultJson.put("semantic", objects)
        resultJson.put("type", "sysControl")
        return resultJson.toString()
    }
}
