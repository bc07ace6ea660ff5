/*
 * Loads two line lists once from localRes/resource1.txt and resource2.txt under the keys 资源1 and
 * 资源2, then returns a random line for a key or logs all its lines.
 */
package com.wx.vrvoiceservice.utils;

import android.util.Log;

import com.wx.vrvoiceservice.VoiceApp;

import java.util.HashMap;
import java.util.Random;

public class RandomResUtil {

    //定义随机函数
    private static Random random = new Random();
    private static final String TAG = "RandomResUtil";
    private static HashMap<String, String[]> Map = new  HashMap<String, String[]>();
    private static String[] resource1;
    private static String[] resource2;

    static {
        // Runs on the class's first use, so VoiceApp.instance must already be set; splitting on
        // \r?\n handles both CRLF and LF line endings.
        resource1 = FileUtil.readFile(VoiceApp.instance,"localRes/resource1.txt","utf-8").split("\\r?\\n");
        resource2 = FileUtil.readFile(VoiceApp.instance,"localRes/resource2.txt","utf-8").split("\\r?\\n");
        Map.put("资源1",resource1);
        Map.put("资源2",resource2);

    }

    //    获取随机资源List中的值
    public static String getRes(String resKey){
        String[] resources = Map.get(resKey);
        // nextInt(length) picks an index from 0 to length-1; an unknown key returns a null array
        // and throws NullPointerException.
        return resources[random.nextInt(resources.length)];
    }

    public static void listAllPath(String resKey){
        String[] resources = Map.get(resKey);
        for(int i =0;i<resources.length;i++){
            Log.i(TAG,resources[i]);
        }
    }
}
