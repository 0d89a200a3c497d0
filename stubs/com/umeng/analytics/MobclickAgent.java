package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the UMeng analytics SDK, which no registry here serves: it logs each event it receives. */
public class MobclickAgent {
    /**
     * This only logs; UMeng records the event.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i("MobclickAgent", "onEvent " + eventId + " " + map);
    }
}
