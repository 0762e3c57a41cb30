/*
 * Registers for power connect and disconnect broadcasts when the service is created, and turns
 * them into adding or removing one full-screen ImageView through the window manager. The overlay
 * field is the only shared state. It is set when the view is added and cleared when the view is
 * removed, so a second connect does not add a second view, and hiding can be called more than
 * once. The picture path is read from SpfUtil on each connect, so a newly chosen animation shows
 * from the next plug-in.
 */
package com.ixvato.meihua;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvato.meihua.util.BindingImager;
import com.ixvato.meihua.util.SpfUtil;

import java.io.File;

/**
 * While it runs, shows the applied charging animation (SpfUtil cul_anim) over other apps from the
 * moment the charger is connected until it is disconnected or the picture is tapped.
 */
public class BatteryService extends Service {
    private WindowManager windowManager;
    private ImageView overlay;

    /**
     * Only the two actions registered in onCreate reach this receiver, so any action other than
     * connected is a disconnect.
     */
    private final BroadcastReceiver powerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                showAnimation();
            } else {
                hideAnimation();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // This registration is paired with the unregisterReceiver call in onDestroy, so the
        // receiver lives exactly as long as the service.
        registerReceiver(powerReceiver, filter);
    }

    private void showAnimation() {
        String path = SpfUtil.getValue(SpfUtil.cul_anim, "");
        // Below Android M the overlay permission comes with the manifest, so only newer releases
        // check it at run time.
        boolean mayDraw = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
        // Nothing is shown if a view is already up, no animation is chosen, the chosen file no
        // longer exists, or drawing over other apps is not allowed.
        if (overlay != null || path.isEmpty() || !new File(path).exists() || !mayDraw) {
            return;
        }
        // Android O and later need TYPE_APPLICATION_OVERLAY for app overlays; older releases use
        // TYPE_PHONE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        overlay = new ImageView(this);
        // A tap dismisses the overlay without waiting for the charger to be unplugged.
        overlay.setOnClickListener(v -> hideAnimation());
        windowManager.addView(overlay, params);
        BindingImager.loadImageGif(overlay, path);
    }

    private void hideAnimation() {
        if (overlay != null) {
            windowManager.removeView(overlay);
            // Clearing the field lets the next connect show the animation again.
            overlay = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(powerReceiver);
        // Removes a view that is still showing, so it does not outlive the service.
        hideAnimation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
