package com.anythink.nativead.api;

/** Stand-in for the TopOn ad SDK, which no registry here serves: what draws a native ad. */
public interface ATNativeAdRenderer {
    /** Builds the ad's views into the ad view and fills them with the ad's material. */
    void renderAdView(ATNativeAdView view, String title, String callToAction);
}
