package com.anythink.core.api;

import android.app.Activity;

/** Stand-in for the TopOn ad SDK, which no registry here serves: what its full-screen ads share. */
public abstract class FullScreenAd<L> {
    protected final String placementId;
    protected L listener;
    private boolean ready;

    protected FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        AdLoader.load(placementId, new AdLoader.Result() {
            @Override
            public void loaded() {
                ready = true;
                onLoaded();
            }

            @Override
            public void failed(AdError error) {
                onFailed(error);
            }
        });
    }

    /** Plays a ready ad through at once; after that it is no longer ready. */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        play(new ATAdInfo(placementId));
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(AdError error);

    protected abstract void play(ATAdInfo info);
}
