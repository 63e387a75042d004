/* Stand-in for the Yandex Mobile Ads SDK's initialisation callback (the SDK can't be had here). */
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
