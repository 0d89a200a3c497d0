/*
 * Draws a banner once AdLoader's result runs on the main looper: a dark strip reading "Ad" with a
 * Close button at its end. It then reports the banner as loaded and shown, or passes the load
 * error to the listener.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdLoader;

/** Stand-in for the TopOn ad SDK, which no registry here serves: a banner slot. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** Posts loaded, then shown: the banner's material is a dark strip with a word on it and a close control. */
    public void loadAd() {
        AdLoader.load(placementId, new AdLoader.Result() {
            @Override
            public void loaded() {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Ad");
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(Color.DKGRAY);
                text.setGravity(Gravity.CENTER);
                addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                Button close = new Button(getContext());
                close.setText("Close");
                close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClose(new ATAdInfo(placementId));
                    }
                });
                addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo(placementId));
            }

            @Override
            public void failed(AdError error) {
                listener.onBannerFailed(error);
            }
        });
    }
}
