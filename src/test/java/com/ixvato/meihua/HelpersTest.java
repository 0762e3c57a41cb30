/*
 * Checks two helpers under Robolectric: the installed-package test in ApkEditorLoader, and
 * ClearUtil's location check and switch-off.
 */
package com.ixvato.meihua;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.brasarel.project.ApkEditorLoader;
import com.ixvato.meihua.util.ClearUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void checkApkExistIsTrueForInstalledPackagesOnly() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.editor";
        // Registers a fake package with Robolectric's package manager so that it counts as
        // installed.
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(ApkEditorLoader.checkApkExist(context, "com.example.editor"));
        // The app's own package also counts as installed.
        assertTrue(ApkEditorLoader.checkApkExist(context, context.getPackageName()));
        assertFalse(ApkEditorLoader.checkApkExist(context, "com.example.absent"));

        // This context throws if the package manager is requested. The null and empty names must
        // therefore return false without a lookup.
        Context noPackageManager = new ContextWrapper(context) {
            @Override
            public PackageManager getPackageManager() {
                throw new AssertionError("the package manager was asked");
            }
        };
        assertFalse(ApkEditorLoader.checkApkExist(noPackageManager, null));
        assertFalse(ApkEditorLoader.checkApkExist(noPackageManager, ""));
    }

    @Test
    public void closeGpsTurnsLocationOff() {
        // Location is set to high accuracy first, so isOpen starts true and closeGPS must turn it
        // off.
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        assertTrue(ClearUtil.isOpen(context));
        ClearUtil.closeGPS(context);
        assertFalse(ClearUtil.isOpen(context));
    }
}
