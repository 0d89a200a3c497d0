/*
 * Wraps the ad SDK for one activity. The constructor measures the screen, adds a bottom container
 * for the banner and a centered one for native ads, then preloads banner, interstitial, rewarded
 * video and native ads. The banner, interstitial and video objects are built on the first init
 * call and reused afterwards. Each show method calls the matching init with autoShow true, which
 * shows a cached ad or starts a load. Shows and clicks are reported through ReYunTracking, and
 * rewarded-video results reach the page through Jsni.java2JsEvent.
 */
package com.ixlelor;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;

import java.util.HashMap;
import java.util.Map;

public class TopOn {
    private final String TAG = "TopOn";
    private final boolean countDownSplash = false;

    private Activity activity;
    private FrameLayout mSplashContainer;
    private ATSplashAd splashAd;
    private View splashView;
    private ATInterstitial mInterstitialAd;

    private ATRewardVideoAd mRewardVideoAd;

    private ATBannerView mBannerView;

    private View bannerView;
    /**
     * True while a show request waits for a video load. onRewardedVideoAdLoaded clears it and then
     * shows the video.
     */
    private boolean rewardAutoShow = false;

    /**
     * Set by onReward during a showing and consumed by onRewardedVideoAdClosed. The page therefore
     * hears of the reward only after the video closes, and only once per reward.
     */
    private boolean rewardWhenClose = false;

    /**
     * Full screen size in pixels, measured in the constructor. The native ad width is derived from
     * the width.
     */
    private int expressViewWidth,expressViewHeight;
    private FrameLayout mExpressContainer;

    /**
     * Centered container added in the constructor; showNativeAd attaches the reused native ad view
     * here.
     */
    FrameLayout adContainer;
    ATNative atNatives;
    NativeAd mNativeAd;
    /**
     * Native ad size in pixels. initNative sets it and sends it with the request, and showNativeAd
     * reuses it for the view's layout params.
     */
    int adViewWidth, adViewHeight;
    ATNativeAdView anyThinkNativeAdView;


    /**
     * Static and independent of any instance: it sets up the SDK with the app id and key from
     * Constant and turns on its network debug logging. It takes a plain Context, so it can run
     * before any activity exists.
     */
    public static void initOnApplication(Context context){
        ATSDK.init(context, Constant.appid, Constant.appKey);
        ATSDK.setNetworkLogDebug(true);
    }

    /**
     * The window service and addContentView are used directly, so this needs a live activity and
     * must run on its UI thread like any view change. Jsni.init builds the one instance.
     */
    public TopOn(Activity activity) {
        Log.e(TAG,"TopOn init");
        this.activity = activity;

        // 计算表达布局宽高
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;

        mExpressContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // The container is full width, wraps its height and sits at the bottom, so the banner lies
        // along the bottom edge over existing content. It must exist before initBanner adds the
        // banner to it.
        activity.addContentView(mExpressContainer, params);

        adContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        activity.addContentView(adContainer, params1);

        // Each preload passes autoShow false, so it only starts a load and the first show request
        // can find a cached ad.
        initBanner(false);
        initInterstitial(false);
        initVideo(false);
        initNative();
    }

//初始化Banner
    public void initBanner(boolean autoShow) {
        // Creates the banner once at full screen width and adds it to the bottom container. If a
        // close has removed it, later calls re-attach it. Every call, including showBanner, then
        // runs loadAd, so each show requests a new banner. autoShow only appears in the log.
        Log.e(TAG, "initBanner//" + autoShow + "//" + mBannerView);
        if (mBannerView == null) {
            mBannerView = new ATBannerView(activity);
            //Your placement id here
            mBannerView.setPlacementId(Constant.banner);
            //Add banner subview to your container
            mExpressContainer.addView(mBannerView);

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));

            //设置Banner广告交互回调
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    //Banner加载完毕
                    Log.i(TAG, "onBannerLoaded:");
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    //Banner加载失败
                    Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo entity) {
                    //Banner被点击时回调
                    ReYunTracking.setAdClick(entity.getAdsourceId(),entity.getTopOnPlacementId());
                }

                @Override
                public void onBannerShow(ATAdInfo entity) {
                    //Banner展示时回调
                    entity.getAdsourceId();
                    // 广告平台类型
                    entity.getNetworkFirmId();
                    // 广告平台开发者账号所对应的广告位id
                    entity.getNetworkPlacementId();
                    // 广告价值
                    entity.getEcpm();
                    // 广告精度
                    entity.getEcpmPrecision();
                    // 货币类型
                    entity.getCurrency();

                    // Reports the show with the ad source id, the placement id in the type slot
                    // and a fixed "1" in the ecpm slot.
                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(),"1");
                }

                @Override
                public void onBannerClose(ATAdInfo entity) {
                    // Closing removes the view from the container; mBannerView stays set, and a later
                    // initBanner adds it back.
                    if(mBannerView!=null && mBannerView.getParent()!=null) {
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    }
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {
                    //Banner自动刷新时回调
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    //Banner自动刷新失败时回调
                    Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }
            });
        } else if (mBannerView.getParent() == null) {
            // Reached after onBannerClose detached the view. Adding it while it still had a parent
            // would throw, which is why the parent is checked.
            mExpressContainer.addView(mBannerView);
        }
        //展示广告时，请先确保相应的ATBannerView是加载到当前Activity的可见布局结构
        mBannerView.loadAd();
    }


    //展示Banner
    public void showBanner() {
        // Visibility comes first because closeBanner only hides the container; initBanner then
        // re-attaches the banner if needed and loads.
        mExpressContainer.setVisibility(View.VISIBLE);
        initBanner(true);
    }

    //关闭Banner
    public void closeBanner() {
        Log.e(TAG, "closeBanner");
        if (mExpressContainer != null) {
            // INVISIBLE keeps the container's space in the layout and leaves the banner attached,
            // so showBanner only has to make it visible again.
            mExpressContainer.setVisibility(View.INVISIBLE);
        }
    }


    //初始化插屏广告
    public void initInterstitial(boolean autoShow) {
        if (Constant.interstitial == "") return;
        // Built once with the placement id read at that moment; later calls only show or load.
        if (mInterstitialAd == null) {
            //activity is the Activity object
            mInterstitialAd = new ATInterstitial(activity, Constant.interstitial);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {

                @Override
                public void onInterstitialAdLoaded() {

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(),entity.getTopOnPlacementId());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    entity.getAdsourceId();
                    // 广告平台类型
                    entity.getNetworkFirmId();
                    // 广告平台开发者账号所对应的广告位id
                    entity.getNetworkPlacementId();
                    // 广告价值
                    entity.getEcpm();
                    // 广告精度
                    entity.getEcpmPrecision();
                    // 货币类型
                    entity.getCurrency();

                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(),"1");

                    Log.v(null,"ReYunTracking.setAdShow");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    // Reloads after every close so the next showInterstitial finds a cached ad.
                    mInterstitialAd.load();//广告关闭后加载广告
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    Log.v(null,"onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }
            });
        }
        //展示广告时，请先确保相应的ATInterstitial是加载过广告的
        if (mInterstitialAd.isAdReady()) {
            if (autoShow) {
                mInterstitialAd.show(activity);
            } else {
                Log.v("TopOn", "ad is ready");
            }
        } else {
            mInterstitialAd.load();
            Log.v("TopOn", "mInterstitialAd is NOT ready");
        }
    }

    //展示插屏
    public void showInterstitial() {
        // Same path as the preload, but a ready ad is shown at once.
        initInterstitial(true);
    }

    /**
     * 初始化视频广告
     */
    public void initVideo(boolean autoShow) {
        // Built once on the first call; the listener below stays attached for all later loads and
        // shows.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, Constant.video);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // The flag is cleared before showVideo so that later loads, such as the reload
                    // after a close, don't show on their own. showVideo then finds the ad ready
                    // and shows it.
                    if (rewardAutoShow) {
                        rewardAutoShow = false;
                        showVideo();
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.i(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    // A failed load with code "4004" is reported to the page as playADSuccess, and
                    // any other code as playADFailed. This fires for every failed load, including
                    // the constructor's preload and the reload after a close, so the page can get
                    // these events with no show pending.
                    if (adError.getCode().equals("4004")) {
                        Jsni.java2JsEvent("playADSuccess");
                    } else {
                        Jsni.java2JsEvent("playADFailed");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    entity.getAdsourceId();
                    // 广告平台类型
                    entity.getNetworkFirmId();
                    // 广告平台开发者账号所对应的广告位id
                    entity.getNetworkPlacementId();
                    // 广告价值
                    entity.getEcpm();
                    // 广告精度
                    entity.getEcpmPrecision();
                    // 货币类型
                    entity.getCurrency();

                    ReYunTracking.setAdShow(entity.getAdsourceId(), entity.getTopOnPlacementId(), "1");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

                }

                // A playback failure is only logged: the page gets no callback, and neither flag
                // changes.
                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                    //视频广告播放失败
                    Log.i(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                }

                // Reloads first so a video is cached for the next request. It then answers the
                // page once if onReward fired during this showing; closing without a reward sends
                // nothing.
                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    //用户关闭视频广告的回调
                    mRewardVideoAd.load();
                    if (rewardWhenClose) {
                        rewardWhenClose = false;
                        Jsni.java2JsEvent("playADSuccess");
                    }
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    rewardWhenClose = true;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    //视频广告的Cta被点击时的回调
                    ReYunTracking.setAdClick(entity.getAdsourceId(),entity.getTopOnPlacementId());

                }
            });
        }

        // A ready ad with autoShow is shown at once. A ready ad without autoShow only logs and
        // stays cached for the next showVideo.
        if (mRewardVideoAd.isAdReady()) {
            if (autoShow) {
                mRewardVideoAd.show(activity);
            } else {
                Log.v("TopOn", "ad is ready");
            }
        } else {
            //无广告缓存，请求load()来获取广告缓存
            mRewardVideoAd.load();

            // The load's own callbacks answer the page: it plays once loaded, or fails.
            // Set from autoShow on every not-ready call, so a preload call with false cancels a
            // waiting show request.
            this.rewardAutoShow = autoShow;
        }
    }

    //显示视频
    public void showVideo() {
        // Example: with nothing cached, initVideo(true) starts a load and sets rewardAutoShow.
        // When onRewardedVideoAdLoaded fires, it clears the flag and calls showVideo again, which
        // now finds the ad ready and shows it.
        initVideo(true);
    }

//初始化原生广告
    public void initNative() {
        //Construct an ATNative object and register for the result of the ad loading
        atNatives = new ATNative(activity, Constant.nativeAd, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i("TopOn", "onNativeAdLoaded");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i("TopOn", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
            }
        });

        // The ad view is made once and reused across ads, while atNatives is replaced by a new
        // ATNative on every initNative call.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(activity);
        }

        // Example at 1080 px width and density 3: padding = dip2px(10) = 30, so width = 1080 − 60
        // = 1020 and height = dip2px(340) − 60 = 1020 − 60 = 960.
        if (atNatives != null) {
            //Calculate the width and height of the ad and pass them to the ad request
            int padding = dip2px(10f);
            adViewWidth = expressViewWidth - 2 * padding;
            adViewHeight = dip2px(340) - 2 * padding;

            // The computed size travels with the request as local extras under "key_width" and
            // "key_height".
            Map<String, Object> localExtras = new HashMap<>();
            localExtras.put("key_width", adViewWidth);
            localExtras.put("key_height", adViewHeight);
            atNatives.setLocalExtra(localExtras);

            //Request ad
            atNatives.makeAdRequest();
        }
    }

    //显示原生广告
    public void showNativeAd() {
        // Shows only what the last makeAdRequest cached. With no ad it returns silently and starts
        // no new request.
        Log.e(TAG, "showNative===" + atNatives);
        if (atNatives == null) return;
        NativeAd nativeAd = atNatives.getNativeAd();
        if (nativeAd != null) {
            if (anyThinkNativeAdView != null) {
                //Clear the ad view and reuse it for the currently acquired ad
                anyThinkNativeAdView.removeAllViews();
                // Attaches only when detached, as on the first show or after the close button
                // removed it, because adding a view that already has a parent throws.
                if (anyThinkNativeAdView.getParent() == null) {
                    adContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(adViewWidth, adViewHeight));
                }
            }

            //Assigning the NativeAd object to the ad currently in display
            mNativeAd = nativeAd;

            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView anyThinkNativeAdView, ATAdInfo entity) {
                    Log.i("TopOn", "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView anyThinkNativeAdView, ATAdInfo entity) {
                    Log.i("TopOn", "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView anyThinkNativeAdView) {
                    Log.i("TopOn", "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView anyThinkNativeAdView) {
                    Log.i("TopOn", "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView anyThinkNativeAdView, int progress) {

                    Log.i("TopOn", "native ad onAdVideoProgress:" + progress);
                }
            });
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo entity) {
                    Log.i("TopOn", "native ad onAdCloseButtonClick");
                    // Removing the view from its parent lets the next showNativeAd re-attach it to
                    // adContainer.
                    if (nativeAdView.getParent() != null) {
                        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    }
                }
            });

            //Render the ad material into the ad view and bind its clickable views
            NativeDemoRender nativeRender = new NativeDemoRender(activity);
            // The same renderer instance that fills the view also supplies the click view that
            // prepare binds.
            mNativeAd.renderAdView(anyThinkNativeAdView, nativeRender);
            mNativeAd.prepare(anyThinkNativeAdView, nativeRender.getClickView(), null);
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public int dip2px(float dipValue) {
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
