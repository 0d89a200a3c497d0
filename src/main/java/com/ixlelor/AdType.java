/*
 * Names of the bridge events that Jsni.js2JavaEvent compares with the incoming "name" field; only
 * showBanner, closeBanner, interstitial and video start an ad action.
 */
package com.ixlelor;

public class AdType {

        public static final String init="init";
        public static final String showBanner="showBanner";
        public static final String closeBanner="closeBanner";
        public static final String interstitial="interstitial";
        public static final String video="video";
        public static final String interstitial_video="interstitial_video";
        public static final String interstitial_native="interstitial_native";
}
