/*
 * Draws a native ad as a white vertical panel with a black title line above a button labelled with
 * the call-to-action text, and records both views as the ad's click views. renderAdView has to run
 * before getClickView means anything; until then the list is empty.
 */
package com.ixlelor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the native ad's view in code: its title over a button with the call-to-action text.
 * Both are the ad's click views.
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    private final Context context;
    private final List<View> clickViews = new ArrayList<>();

    public NativeDemoRender(Context context) {
        this.context = context;
    }

    @Override
    public void renderAdView(ATNativeAdView view, String title, String callToAction) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        layout.addView(titleView);

        Button ctaView = new Button(context);
        ctaView.setText(callToAction);
        layout.addView(ctaView);

        view.addView(layout);
        // Cleared before adding, so a later render replaces the click views instead of piling them
        // up. getClickView hands out this same list object, so anyone holding it sees the latest
        // render's two views.
        clickViews.clear();
        clickViews.add(titleView);
        clickViews.add(ctaView);
    }

    public List<View> getClickView() {
        return clickViews;
    }
}
