/*
 * Drives the home screen and the screens it opens under Robolectric, using TestDevice's battery
 * broadcasts. The tests cover the battery gauge, the details screen, the privacy dialog and its
 * stored flag, the drawer entries, and BatteryService adding and removing its overlay window as
 * power connects and disconnects. The start and click helpers build MainActivity and read the
 * intent each click sends.
 */
package com.ixvato.meihua;

import static com.ixvato.meihua.TestDevice.sendBattery;
import static com.ixvato.meihua.TestDevice.settle;
import static com.ixvato.meihua.TestDevice.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvato.meihua.app.App;
import com.ixvato.meihua.data.SystemDetails;
import com.ixvato.meihua.ui.ContactUsActivity;
import com.ixvato.meihua.ui.MainActivity;
import com.ixvato.meihua.ui.SystemClearActivity;
import com.ixvato.meihua.ui.SystemDetailsActivity;
import com.ixvato.meihua.ui.YhxyActivity;
import com.ixvato.meihua.ui.YstkActivity;
import com.ixvato.meihua.util.FileUtils;
import com.ixvato.meihua.util.LiveDataBus;
import com.ixvato.meihua.util.SpfUtil;
import com.ixvato.meihua.view.CircleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() moves the activity through create, start and resume. settle() then runs before the
     * activity is used.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Reads the next started intent from the application's record after the click.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the private progressNum field by reflection. The view has no getter for it.
     */
    private static float progress(CircleBarView bar) {
        return ReflectionHelpers.getField(bar, "progressNum");
    }

    @Test
    public void homeGaugeShowsTheBatteryLevelOfEachBroadcast() {
        // A new process starts with an empty bus; Robolectric keeps statics from earlier tests.
        ((Map<?, ?>) ReflectionHelpers.getField(LiveDataBus.getInstance(), "bus")).clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity activity = controller.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        TextView score = activity.findViewById(R.id.score);
        CircleBarView bar = activity.findViewById(R.id.circleBar);
        // Before any broadcast the gauge shows "0%".
        assertEquals("0%", score.getText().toString());

        // A level of 57 must reach both the text and the bar; the bar's value is the animation's
        // end value, 57.
        sendBattery(57, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("57%", score.getText().toString());
        assertEquals(57f, progress(bar), 0f);

        sendBattery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("80%", score.getText().toString());
        assertEquals(80f, progress(bar), 0f);

        // Destroying the screen must remove its observer from the "details" bus entry.
        controller.pause().stop().destroy();
        assertFalse("the gone screen still observes", LiveDataBus.getInstance().with("details", SystemDetails.class).hasObservers());
    }

    @Test
    public void detailsShowTheDeviceAndEachBroadcast() {
        Intent intent = click(start(), R.id.details);
        assertEquals(SystemDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(SystemDetailsActivity.class, intent).setup().get();

        sendBattery(57, BatteryManager.BATTERY_STATUS_CHARGING);
        List<String> texts = texts(details.getWindow().getDecorView());
        // Model and manufacturer come from Build. The rest are read from TestDevice's broadcast,
        // which must give 57%, Li-ion, 30.1°C and 4012mV.
        assertTrue(texts.toString(), texts.containsAll(List.of(Build.MODEL, Build.MANUFACTURER,
                "Charging", "57%", "Li-ion", "30.1°C", "4012mV")));

        sendBattery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        texts = texts(details.getWindow().getDecorView());
        // A discharging status is shown as "Not charging".
        assertTrue(texts.toString(), texts.containsAll(List.of("Not charging", "80%")));
    }

    @Test
    public void privacyDialogShowsUntilAccepted() {
        MainActivity activity = start();
        // The privacy dialog is shown on the first start.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Both links open their text screens while the dialog stays up.
        dialog.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(YstkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.tvYhxy).performClick();
        assertEquals(YhxyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // OK dismisses the dialog, keeps the activity open and stores first = true.
        dialog.findViewById(R.id.tvOK).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(SpfUtil.getValue(SpfUtil.first, false));
        // A second start must not show another dialog, so the shown count stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheApp() {
        MainActivity activity = start();
        // Cancel finishes the activity and leaves the first flag false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SpfUtil.getValue(SpfUtil.first, false));
    }

    @Test
    public void drawerEntriesOpenTheStoreTheShareSheetAndTheTextScreens() {
        MainActivity activity = start();
        Intent store = click(activity, R.id.toScore);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's package name.
        assertEquals("market://details?id=com.ixvato.meihua", store.getDataString());

        Intent share = click(activity, R.id.toShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT. The shared text is share_address
        // followed by the package name.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_address) + "com.ixvato.meihua",
                sent.getStringExtra(Intent.EXTRA_TEXT));

        // Each row holds the drawer id, the expected activity, the header string and the body
        // string.
        Object[][] screens = {
                {R.id.toFeedBack, ContactUsActivity.class, R.string.feedback, R.string.contact_text},
                {R.id.toYstk, YstkActivity.class, R.string.privacy_terms, R.string.privacy_terms_text},
                {R.id.toYhxy, YhxyActivity.class, R.string.user_agreement, R.string.user_agreement_text}};
        for (Object[] screen : screens) {
            Intent intent = click(activity, (int) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
            Activity text = Robolectric.buildActivity((Class<? extends Activity>) screen[1], intent).setup().get();
            // The content must hold exactly the back label, the header and the body, in that
            // order.
            assertEquals(List.of(activity.getString(R.string.back), activity.getString((int) screen[2]),
                    activity.getString((int) screen[3])), texts(text.findViewById(android.R.id.content)));
            // Back closes each text screen.
            text.findViewById(R.id.back).performClick();
            assertTrue(text.isFinishing());
        }
    }

    @Test
    public void powerUsageOpensTheSystemScreenAndLaterEntriesTheirOwn() {
        MainActivity activity = start();
        // The analysis entry opens the system's power usage screen, and the cleaning entry opens
        // SystemClearActivity.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, click(activity, R.id.analysis).getAction());
        assertEquals(SystemClearActivity.class.getName(),
                click(activity, R.id.cleaning).getComponent().getClassName());
    }

    @Test
    public void batteryServiceShowsTheAppliedAnimationWhileCharging() throws Exception {
        MainActivity activity = start();
        // Starting the home screen also starts BatteryService.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());
        BatteryService service = Robolectric.buildService(BatteryService.class, started).create().get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // Overlay permission is granted before any power broadcast.
        ShadowSettings.setCanDrawOverlays(true);
        // Windows already present are counted so that later checks compare against this baseline.
        int before = windows.getViews().size();

        // With no applied animation, connecting power adds no window.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        settle();
        assertEquals("no animation applied", before, windows.getViews().size());

        File gif = new File(FileUtils.getGifDir(service), "charge.gif");
        gif.getParentFile().mkdirs();
        Files.write(gif.toPath(), TestDevice.GIF);
        // Stores the path of a real GIF file as the applied animation.
        SpfUtil.setValue(SpfUtil.cul_anim, gif.getPath());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        settle();
        // Connecting power now adds exactly one window, an ImageView.
        assertEquals(before + 1, windows.getViews().size());
        assertTrue(windows.getViews().get(before) instanceof ImageView);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        settle();
        // Disconnecting power removes that window again.
        assertEquals(before, windows.getViews().size());
    }
}
