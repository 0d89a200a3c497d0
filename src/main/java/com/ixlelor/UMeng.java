package com.ixlelor;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Starts UMeng analytics and sends events to it. The activity is held statically, so the last
 * constructor call wins.
 */
public class UMeng {
    private static Activity activity;

    public UMeng(Activity activity, String channel){
        this.activity = activity;
        UMConfigure.init(activity, Constant.UmAppkey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * data must not be null, because data.keys() runs before any check. Values are turned into
     * strings, so {"level":3} is sent as {level=3}.
     */
    public static void umevent(String name, JSONObject data) {

        // A key whose value can't be read as a string stops the copy there; the exception is
        // logged and keys already copied are sent.
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = data.keys();
        try {
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, data.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Until the constructor has run, events are dropped, not queued.
        if (activity == null) {
            Log.w("UMeng", "activity is null when invoke UMeng.umevent()");
            return;
        }
        MobclickAgent.onEvent(activity, name, map);
    }
}
