/*
 * Bridges a web page and the native side. init takes the host activity, stores it, requests
 * phone-state and storage permissions, and builds the analytics helpers and the TopOn ad wrapper.
 * js2JavaEvent decodes JSON messages from the page and either drives an ad or forwards the event
 * to analytics. java2JsEvent sends script back through the host activity. All state is static, so
 * init must run before either event method.
 */
package com.ixlelor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.example.carson_ho.webview_demo.MainActivity;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Jsni {

    private static Jsni jsni;
    private static Activity context;

    public static UMeng uMeng;
    public static ReYunTracking reYun;
    public static TD td;

    private static TopOn topon;

    private static final int REQUEST_PERMISSIONS_CODE = 201;
    private final static String TAG = "Jsni===>>>";

    /**
     * The context is stored before checkAndRequestPermissions runs, because that method checks
     * permissions against the static field rather than its argument.
     */
    public static void init(Activity context,String p1){
        jsni = new Jsni();
        Jsni.context = context;
        jsni.checkAndRequestPermissions(context);

        jsni.uMeng = new UMeng(context,Constant.UmChannel);
        jsni.td = new TD(context,Constant.UmChannel);
        jsni.reYun = new ReYunTracking(context,Constant.UmChannel);
        topon = new TopOn(Jsni.context);
    }

    public static void js2JavaEvent(final String strJson) {
        Log.e(TAG,strJson);

        // Work moves to the UI thread because TopOn changes views and shows ads. Input must hold a
        // string "name" and an object "data"; otherwise a JSONException is caught and printed and
        // nothing runs. Example: {"name":"video","data":{}} calls topon.showVideo().
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    JSONObject jsonObject = new JSONObject(strJson);
                    String name = jsonObject.getString("name");
                    JSONObject data = jsonObject.getJSONObject("data");

                    if(name.equals(AdType.showBanner)){
                        topon.showBanner();
                    } else if(name.equals(AdType.closeBanner)){
                        topon.closeBanner();
                    } else if(name.equals(AdType.interstitial)){
                        topon.showInterstitial();
                    } else if(name.equals(AdType.video)){
                        topon.showVideo();
                    } else if(name.equals(AdType.interstitial_video)){
                        // not handled
                    } else if(name.equals(AdType.interstitial_native)){
                        // not handled
                    } else {
                        // Any name not matched above, including "init", goes to both analytics
                        // calls along with the data object.
                        UMeng.umevent(name,data);
                        TD.tdevent(name,data);
                    }

                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void java2JsEvent(String  name){//java调用JS方法
        if(context !=null ){
            // Requires the activity given to init to be a MainActivity. The two ad results map to
            // fixed page callbacks, and any other name is passed on as script text. Before init,
            // context is null and the event is dropped.
            if(name.equals("playADSuccess")) {((MainActivity)context).evalueString("window.android.videoRewardCb()");}
            else if(name.equals("playADFailed")) {((MainActivity)context).evalueString("window.android.videoFailCb()");}
            else { ((MainActivity)context).evalueString(name); }
        }
    }

    private boolean checkAndRequestPermissions(Activity activity) {
        List<String> permissions = new LinkedList<>();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_PHONE_STATE);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Returns true when both permissions are already granted. Otherwise it requests only the
        // missing ones with code 201 and returns false. The request is asynchronous, so init
        // continues before the user answers.
        if (permissions.size() == 0) return true;

        String[] strNeedRequestPermissions = new String[permissions.size()];
        permissions.toArray(strNeedRequestPermissions);
        ActivityCompat.requestPermissions(activity, strNeedRequestPermissions, REQUEST_PERMISSIONS_CODE);
        return false;
    }

    public static void onDestroy(){
        ReYunTracking.exitApp();
    }

}
