/*
 * Mutable public static settings read by the ad and analytics code: TopOn.initOnApplication uses
 * appid and appKey, each TopOn init method reads its placement id when it builds its ad object,
 * and Jsni.init passes UmChannel to every helper.
 */
package com.ixlelor;

public class Constant {

    public  static String appid="YOUR_TOPON_APP_ID";
    public  static String appKey="YOUR_TOPON_APP_KEY";

    public  static String splash="YOUR_SPLASH_PLACEMENT_ID";//开屏
    public  static String interstitial="YOUR_INTERSTITIAL_PLACEMENT_ID";//插屏
    public  static String video="YOUR_VIDEO_PLACEMENT_ID";//视频
    public  static String banner="YOUR_BANNER_PLACEMENT_ID";//banner
    public  static String nativeAd="YOUR_NATIVE_PLACEMENT_ID";//原生

    public  static String packageName="com.bwyxa.hdqsbj";
    public  static String name="荒岛求生笔记";
    public  static String UmAppkey="YOUR_UMENG_APP_KEY";
    public  static String UmChannel="hykb";
}
