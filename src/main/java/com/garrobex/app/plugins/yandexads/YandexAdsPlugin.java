/*
 * Shows Yandex interstitial and rewarded ads to the JavaScript side as a Capacitor plugin. load
 * starts SDK initialisation, and the initialized flag together with initLock works as a one-shot
 * latch that both the success callback and the failure path open. Each show method first blocks in
 * waitForInit, then loads one ad, attaches an event listener, shows the ad and resolves its call
 * through a finish consumer guarded by compareAndSet. Neither method rejects: every failure
 * resolves with shown or rewarded set to false.
 */
package com.garrobex.app.plugins.yandexads;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.YandexAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

@CapacitorPlugin(name = "YandexAds")
public class YandexAdsPlugin extends Plugin {
    private static final String TAG = "YandexAdsPlugin";
    /**
     * Means "the init attempt has settled", not "init succeeded", because the catch in initSdk
     * sets it too; nothing resets it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Monitor used by waitForInit to sleep and by initSdk to wake it.
     */
    private final Object initLock = new Object();

    @Override
    public void load() {
        super.load();
        initSdk();
    }

    private void initSdk() {
        Log.d(TAG, "initSdk: initializing Yandex Ads SDK...");
        try {
            YandexAds.initialize(getContext(), () -> {
                Log.d(TAG, "initSdk: SDK initialized successfully");
                // The flag is set under the same lock before notifyAll, so a waiter that
                // re-checked the flag inside the lock cannot miss the wake-up.
                synchronized (initLock) {
                    initialized.set(true);
                    initLock.notifyAll();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initSdk: error: " + e.getMessage());
            // Releasing the latch on failure stops show calls from waiting out the full timeout;
            // they then try to load ads anyway.
            synchronized (initLock) {
                initialized.set(true);
                initLock.notifyAll();
            }
        }
    }

    /**
     * Checks the flag without locking on the fast path, then checks it again inside the lock
     * because the callback may have set it in between. It waits once for at most 5000 ms and
     * returns whether or not init finished, blocking whichever thread runs the plugin method.
     */
    private void waitForInit() {
        if (!initialized.get()) {
            synchronized (initLock) {
                if (!initialized.get()) {
                    try {
                        Log.d(TAG, "waitForInit: waiting for SDK init...");
                        initLock.wait(5000);
                        Log.d(TAG, "waitForInit: done, initialized=" + initialized.get());
                    } catch (InterruptedException e) {
                        // Restores the interrupt status so code further up the thread can still
                        // see the interruption.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @PluginMethod
    public void showInterstitial(PluginCall call) {
        Log.d(TAG, "showInterstitial called");
        waitForInit();
        // adUnitId is optional; when JavaScript omits it, the demo unit id is used.
        String adUnitId = call.getString("adUnitId", "demo-interstitial-yandex");
        Log.d(TAG, "showInterstitial: loading ad with unitId=" + adUnitId);
        
        try {
            InterstitialAdLoader loader = new InterstitialAdLoader(getContext());
            AdRequest request = new AdRequest.Builder(adUnitId).build();
            
            // Several paths can end the call: dismissal, failure to show, an exception from show,
            // or failure to load. compareAndSet lets only the first of them resolve, and any later
            // one returns early.
            AtomicBoolean finished = new AtomicBoolean(false);
            Consumer<Boolean> finish = shown -> {
                if (!finished.compareAndSet(false, true)) return;
                // Boolean.TRUE.equals turns a null argument into false instead of throwing.
                call.resolve(new JSObject().put("shown", Boolean.TRUE.equals(shown)));
            };

            loader.loadAd(request, new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    Log.d(TAG, "onAdLoaded: ad loaded, setting listener...");
                    ad.setAdEventListener(new InterstitialAdEventListener() {
                        @Override
                        public void onAdShown() {
                            // Showing does not settle the call; the result waits for dismissal so
                            // the game resumes only after the ad is closed.
                            Log.d(TAG, "onAdShown");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: ad closed, resuming game");
                            finish.accept(true);
                        }

                        @Override
                        public void onAdFailedToShow(AdError error) {
                            Log.e(TAG, "onAdFailedToShow: " + error.getDescription());
                            finish.accept(false);
                        }

                        @Override
                        public void onAdClicked() {}

                        @Override
                        public void onAdImpression(ImpressionData impressionData) {}
                    });
                    
                    try {
                        ad.show(getActivity());
                        Log.d(TAG, "onAdLoaded: ad show called");
                    } catch (Exception e) {
                        Log.e(TAG, "onAdLoaded: show failed: " + e.getMessage());
                        // Covers a show call that throws synchronously, where no failure callback
                        // can be counted on to settle the call.
                        finish.accept(false);
                    }
                }

                @Override
                public void onAdFailedToLoad(AdRequestError error) {
                    Log.e(TAG, "onAdFailedToLoad: " + error.getDescription() + " (" + error.getCode() + ")");
                    finish.accept(false);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "showInterstitial: exception: " + e.getMessage());
            // Exceptions raised while building the loader or request resolve with shown false
            // rather than rejecting.
            call.resolve(new JSObject().put("shown", false));
        }
    }

    @PluginMethod
    public void showRewarded(PluginCall call) {
        waitForInit();
        String adUnitId = call.getString("adUnitId", "demo-rewarded-yandex");
        Log.d(TAG, "showRewarded: loading ad with unitId=" + adUnitId);
        
        try {
            RewardedAdLoader loader = new RewardedAdLoader(getContext());
            AdRequest request = new AdRequest.Builder(adUnitId).build();
            
            // Set by onRewarded and read on dismissal. For example, if the user closes the ad
            // before the reward fires, the call resolves with false; if onRewarded runs and then
            // the ad is dismissed, it resolves with true.
            AtomicBoolean rewarded = new AtomicBoolean(false);
            AtomicBoolean finished = new AtomicBoolean(false);
            Consumer<Boolean> finish = granted -> {
                if (!finished.compareAndSet(false, true)) return;
                call.resolve(new JSObject().put("rewarded", Boolean.TRUE.equals(granted)));
            };

            loader.loadAd(request, new RewardedAdLoadListener() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    Log.d(TAG, "onRewardedAdLoaded: ad loaded, setting listener...");
                    ad.setAdEventListener(new RewardedAdEventListener() {
                        @Override
                        public void onAdShown() {
                            Log.d(TAG, "onRewardedAdShown");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onRewardedAdDismissed: ad closed, rewarded=" + rewarded.get());
                            // The outcome is decided here rather than in onRewarded, so the call
                            // resolves once the ad is closed and not while it is still on screen.
                            finish.accept(rewarded.get());
                        }

                        @Override
                        public void onRewarded(Reward reward) {
                            Log.d(TAG, "onRewardedAdRewarded");
                            rewarded.set(true);
                        }

                        @Override
                        public void onAdFailedToShow(AdError error) {
                            Log.e(TAG, "onRewardedAdFailedToShow: " + error.getDescription());
                            // A failure to show resolves false even if rewarded was already set,
                            // because finish receives a literal false here.
                            finish.accept(false);
                        }

                        @Override
                        public void onAdClicked() {}

                        @Override
                        public void onAdImpression(ImpressionData impressionData) {}
                    });
                    
                    try {
                        ad.show(getActivity());
                        Log.d(TAG, "onRewardedAdLoaded: ad show called");
                    } catch (Exception e) {
                        Log.e(TAG, "onRewardedAdLoaded: show failed: " + e.getMessage());
                        // If the failure callback already resolved the call, the finished guard
                        // turns this call into a no-op.
                        finish.accept(false);
                    }
                }

                @Override
                public void onAdFailedToLoad(AdRequestError error) {
                    Log.e(TAG, "onRewardedAdFailedToLoad: " + error.getDescription() + " (" + error.getCode() + ")");
                    finish.accept(false);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "showRewarded: exception: " + e.getMessage());
            // Mirrors the interstitial path: setup exceptions resolve with rewarded false instead
            // of rejecting.
            call.resolve(new JSObject().put("rewarded", false));
        }
    }
}
