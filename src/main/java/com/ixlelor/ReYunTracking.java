/*
 * Keeps the activity passed at construction in a static field shared by all instances. The static
 * ad-show, ad-click and exit hooks called from TopOn and Jsni take no action here.
 */
package com.ixlelor;

import android.app.Activity;

public class ReYunTracking {
    private final String appId = "";
    private static Activity activity;

    public ReYunTracking(Activity activity,String channel){
        this.activity = activity;
    }

    //广告展示
    public static void setAdShow(String publisherId, String type, String ecpm) {
    }

    //广告点击
    public static void setAdClick(String publisherId, String type) {
    }

    public static void exitApp() {
    }
}
