package com.ixvato.meihua;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;

import com.ixvato.meihua.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, the host here: mvn test -Dtest=AppLauncher. Not a test; the
 * default run leaves it out. It sends the battery broadcast a device would, prints the home
 * screen's texts and saves the window to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume before the broadcast is sent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.sendBattery(57, BatteryManager.BATTERY_STATUS_CHARGING);
        View root = activity.getWindow().getDecorView();
        TestDevice.texts(root).forEach(System.out::println);
        // The window must already have a size, since createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, where Maven keeps target.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved to target/home.png");
    }
}
