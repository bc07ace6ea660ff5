/*
 * Routes one group of custom intents. Dispatch reads the intent name and, for WX_MY_TAB only,
 * starts an activity through a VIEW intent on a fixed URI. Every other listed intent goes to back
 * and, like an unknown or null intent, yields false; the listener argument is never used.
 */
package com.wx.actionlib.user

import android.content.Intent
import android.net.Uri
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.helper.AppHelper
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

/**
 * Declares no fields of its own; dispatch depends only on its arguments.
 */
class EyeShiIdIntent : CommonIntent() {



    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("LauncherIntent")
        // A null semantic yields a null intent, which matches no branch and reaches the final
        // return false.
        val intentType = result.semantic?.getString("intent")
         when (intentType) {

            EyeShiIdContent.WX_EYE_TAB-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_GJZXXZHPT-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_DDGL-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_DZGL-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_HYMF-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_HYMX-> {
                return back(result)
            }
            EyeShiIdContent.WX_SEL_JFMX-> {
                return back(result)
            }
            EyeShiIdContent.WX_SEL_JXXL-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_SLCS-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_YQMX-> {
                return back(result)
            }
            EyeShiIdContent.WX_SEL_YWJD-> {
                return back(result)
            }
            EyeShiIdContent.WX_SEL_YQYDC-> {
                return back(result)
            }

            EyeShiIdContent.WX_SEL_QYW-> {
                return back(result)
            }

            EyeShiIdContent.WX_HOME_TAB-> {
                return back(result)
            }
            EyeShiIdContent.WX_MALL_TAB-> {
                return back(result)
            }
            // The only branch that acts; its return value comes from starting the activity rather
            // than from a constant.
            EyeShiIdContent.WX_MY_TAB -> {
                return mytab(result)
            }
            EyeShiIdContent.WX_BUY_NOW -> {
                return back(result)
            }
            EyeShiIdContent.WX_COMMIT_ORDER -> {
                return back(result)
            }
            EyeShiIdContent.WX_NOW_PAY -> {
                return back(result)
            }
            EyeShiIdContent.WX_REDUCE -> {
                return back(result)
            }
            EyeShiIdContent.WX_NUM_ADD -> {
                return back(result)
            }
            EyeShiIdContent.WX_START_TRAIN -> {
                return back(result)
            }

            EyeShiIdContent.WX_END_TRAIN -> {
                return back(result)
            }
            EyeShiIdContent.WX_BACK-> {
                return back(result)
            }
            EyeShiIdContent.WX_PAY_HYJ-> {
                return back(result)
            }
            EyeShiIdContent.WX_PAY_WLZJ-> {
                return back(result)
            }
            else -> {
            }
        }
        // Unlisted intents also report false, so a caller cannot tell them apart from the listed
        // ones sent to back.
        return false
    }

    private fun mytab(result: SemanticResult):Boolean {
        // Logs the whole result through its toString; result is not otherwise used.
        FLog.i("====>mytab==${result}")
        // This is an opaque URI with scheme "welvonia" and no "//" authority part. Any activity
        // handling it must filter on that scheme.
        val uri =  Uri.parse("welvonia:wx_launcher")
        // Same string as Intent.ACTION_VIEW. No extras or flags are added here, so the target sees
        // only the action and the URI.
        val intent = Intent("android.intent.action.VIEW", uri)
        return AppHelper.startActivity(intent)
    }

    // 此处不处理，返回 false
    private fun back (result: SemanticResult): Boolean{
        // Every listed intent except WX_MY_TAB ends here without reading result, so those intents
        // cause no side effect in this class.
        return false
    }

}
