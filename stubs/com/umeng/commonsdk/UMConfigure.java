package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the UMeng analytics SDK, which no registry here serves: it logs what it was started with. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * This only logs; UMeng's init starts its SDK.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appkey + " channel " + channel + " deviceType " + deviceType);
    }
}
