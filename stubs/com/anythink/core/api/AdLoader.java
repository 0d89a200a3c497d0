package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the TopOn ad SDK, which no registry here serves: the load that every stand-in ad shares; a non-empty placement id loads, an empty one fails. */
public class AdLoader {
    public interface Result {
        void loaded();

        void failed(AdError error);
    }

    /** Never finishes inside the call: the result is posted on the main looper. */
    public static void load(final String placementId, final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    result.failed(new AdError("2001", "placement id is empty"));
                } else {
                    result.loaded();
                }
            }
        });
    }
}
