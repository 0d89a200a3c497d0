/*
 * Receives the analytics events that Jsni forwards. tdevent copies each key of the data object
 * into a string map, and it logs a warning when no instance has stored an activity yet.
 */
package com.ixlelor;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class TD {
    private final String appId = "";
    private static Activity activity;

    public TD(Activity activity, String channel){
        this.activity = activity;
    }

    public static void tdevent(String name, JSONObject data) {

        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = data.keys();
        try {
            // If reading any key throws, the exception is printed and copying stops, keeping the
            // pairs read so far.
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = data.getString(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity == null)
            Log.w("UMeng", "activity is null when invoke UMeng.umevent()");
    }
}
