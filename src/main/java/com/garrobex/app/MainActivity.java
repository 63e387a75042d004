/*
 * Hosts the Capacitor web bridge, registers four native plugins and keeps the window in immersive
 * fullscreen. Both the launch intent and any later intent delivered to the running activity go to
 * the RuStore pay client's intent interactor. Fullscreen is applied once at creation and again
 * each time the window regains focus.
 */
package com.garrobex.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.garrobex.app.plugins.referrer.ReferrerPlugin;
import com.garrobex.app.plugins.rustorepay.RuStorePayPlugin;
import com.garrobex.app.plugins.vkid.VkIdPlugin;
import com.garrobex.app.plugins.yandexads.YandexAdsPlugin;
import com.getcapacitor.BridgeActivity;

import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.SdkTheme;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(ReferrerPlugin.class);
        registerPlugin(VkIdPlugin.class);
        registerPlugin(YandexAdsPlugin.class);
        registerPlugin(RuStorePayPlugin.class);
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so only a fresh start passes
        // its launch intent on; a rotation does not hand the same intent over a second time.
        if (savedInstanceState == null) {
            proceedRuStoreIntent(getIntent());
        }
        setFullscreen();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        proceedRuStoreIntent(intent);
    }

    /**
     * Any exception from the pay client is swallowed, so an intent the client cannot handle, or a
     * client that fails, never takes the activity down; screens it shows use the light theme.
     */
    private void proceedRuStoreIntent(Intent intent) {
        try {
            RuStorePayClient.Companion.getInstance().getIntentInteractor()
                    .proceedIntent(intent, SdkTheme.LIGHT);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can bring the bars back, for example after a swipe or a dialog, so fullscreen
        // is re-applied whenever focus returns rather than only once.
        if (hasFocus) setFullscreen();
    }

    private void setFullscreen() {
        // API 30 and above use WindowInsetsController; older releases fall back to the deprecated
        // system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            // getInsetsController can return null, for example before the window is attached, and
            // in that case the bars are simply left as they are.
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // A swipe shows the bars only briefly, and they hide again on their own.
                controller.setSystemBarsBehavior(
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                );
            }
        } else {
            // The layout flags let content run under the bars, and IMMERSIVE_STICKY makes a swipe
            // reveal them only for a moment.
            getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }
}
