/*
 * Robolectric tests of the cleaning screen, opened the way a user opens it: through the "cleaning"
 * entry on MainActivity. They check the score the screen derives from the location mode, the
 * Bluetooth state and a random part cached in SpfUtil together with a timestamp. They also cover
 * the cleaning run over installed apps, the broadcasts that move the score, and receiver removal
 * on destroy. Each call to open replaces the shared controller and activity fields, so every
 * assertion reads from the screen opened most recently.
 */
package com.ixvato.meihua;

import static com.ixvato.meihua.TestDevice.settle;
import static com.ixvato.meihua.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvato.meihua.adapter.CommonAdapter;
import com.ixvato.meihua.data.ClearBean;
import com.ixvato.meihua.ui.MainActivity;
import com.ixvato.meihua.ui.SystemClearActivity;
import com.ixvato.meihua.util.SpfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemClearActivityTest {
    /**
     * One hour in milliseconds; a cached part whose cul_time is newer than this is expected to be
     * reused.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private ActivityController<SystemClearActivity> controller;
    private SystemClearActivity activity;

    /** Sets location and Bluetooth, then opens the screen from the home entry "cleaning". */
    private void open(boolean location, boolean bluetooth) {
        // Location and Bluetooth are set before the screen is built, so its first score already
        // reflects them.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE,
                location ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_OFF);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cleaning).performClick();
        // Starting from the captured intent keeps whatever extras MainActivity puts on it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(SystemClearActivity.class, intent).setup();
        activity = controller.get();
        // Runs queued main-thread work such as bindings and animations, so views hold their final
        // values before any assertion.
        settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The score appears in four places, and they must agree. For 95: score shows "95", tv1 "95%",
     * tv2 "5%", and circleBar's private progressNum, read by reflection, holds 95f.
     */
    private void assertScore(int score) {
        assertEquals(String.valueOf(score), text(R.id.score));
        assertEquals(score + "%", text(R.id.tv1));
        assertEquals((100 - score) + "%", text(R.id.tv2));
        assertEquals(score, (float) ReflectionHelpers.getField(activity.findViewById(R.id.circleBar), "progressNum"), 0f);
    }

    @Test
    public void entryScoreDrawsANewPartWhenNoneIsCachedWithinTheHour() {
        open(true, false);
        // The default of -1 shows that nothing was stored if the part was never drawn.
        int part = SpfUtil.getValue(SpfUtil.cul_total_gps_bluetooth_50, -1);
        // A part from 0 to 39 makes the expected score range from 100-5-90+0+50=55 to 94.
        assertTrue(part >= 0 && part < 40);
        assertTrue(System.currentTimeMillis() - SpfUtil.getValue(SpfUtil.cul_time, 0L) < HOUR);
        assertScore(100 - 5 - 90 + part + 50);
        assertEquals(activity.getString(R.string.gps_is_on), text(R.id.tvGPSDisplay));
        assertEquals(activity.getString(R.string.bluetooth_is_off), text(R.id.tvBluetoothDisplay));
    }

    @Test
    public void entryScoreUsesTheCachedPartWithinTheHourAndDrawsAfterIt() {
        // A timestamp half an hour old is still inside the hour, so the stored 12 is used:
        // 100-5-90+12+50=67.
        SpfUtil.setValue(SpfUtil.cul_time, System.currentTimeMillis() - HOUR / 2);
        SpfUtil.setValue(SpfUtil.cul_total_gps_bluetooth_50, 12);
        open(false, true);
        assertScore(100 - 5 - 90 + 12 + 50);

        // A timestamp two hours old forces a fresh draw, which must also rewrite cul_time.
        long old = System.currentTimeMillis() - 2 * HOUR;
        SpfUtil.setValue(SpfUtil.cul_time, old);
        open(true, true);
        int part = SpfUtil.getValue(SpfUtil.cul_total_gps_bluetooth_50, -1);
        assertNotEquals(old, SpfUtil.getValue(SpfUtil.cul_time, 0L));
        // With both location and Bluetooth on, 10 is taken off instead of 5.
        assertScore(100 - 10 - 90 + part + 50);
    }

    @Test
    public void cleaningListsTheAppsStopsThemAndShowsTheNewScore() throws Exception {
        // Two installed packages give the cleaning run something to list and stop.
        for (String name : new String[] {"com.example.mail", "com.example.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            // A styled label, as apps may give, is read as its text.
            SpannableString label = new SpannableString(name + " app");
            label.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
            info.applicationInfo.nonLocalizedLabel = label;
        }
        open(true, false);
        activity.findViewById(R.id.start).performClick();
        // Cleaning ends asynchronously, so the test pumps the looper until the success panel is
        // visible.
        waitFor(() -> shown(R.id.llSuccess));

        CommonAdapter<ClearBean> adapter = (CommonAdapter<ClearBean>) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        List<ClearBean> shownApps = adapter.getLists();
        assertFalse(shownApps.isEmpty());
        // The raw cast lets the test create and bind a row directly with view type 0. Child 0 must
        // hold the icon and child 1 the title.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder holder = rows.createViewHolder(activity.findViewById(R.id.rv), 0);
        rows.onBindViewHolder(holder, 0);
        ViewGroup row = (ViewGroup) holder.itemView;
        assertEquals(shownApps.get(0).icon.get(), ((ImageView) row.getChildAt(0)).getDrawable());
        assertEquals(shownApps.get(0).title.get(), ((TextView) row.getChildAt(1)).getText().toString());
        for (ClearBean app : shownApps) {
            // Only the two installed apps or a "Battery" entry may appear in the list.
            assertTrue(app.title.get(), List.of("com.example.mail app", "com.example.maps app", "Battery").contains(app.title.get()));
        }
        // The shadow records the package that was stopped in the background; it must be one of the
        // two installed here.
        String stopped = shadowOf(activity.getSystemService(ActivityManager.class)).getBackgroundPackage();
        assertTrue(stopped, List.of("com.example.mail", "com.example.maps").contains(stopped));
        // After cleaning, the stored part becomes 40, which gives 100-5-90+40+50=95.
        assertEquals(40, SpfUtil.getValue(SpfUtil.cul_total_gps_bluetooth_50, -1));
        assertScore(95);
        assertFalse(shown(R.id.rv));
        View success = activity.findViewById(R.id.llSuccess), bluetooth = activity.findViewById(R.id.bluetoothRow);
        // The success panel must be laid out with a height and sit entirely above the Bluetooth
        // row.
        assertTrue(success.getHeight() > 0 && success.getBottom() <= bluetooth.getTop());

        // Reopening within the hour keeps 95. Pressing start again shows success at once, with no
        // waitFor, and hides start and lltext.
        open(true, false);
        assertScore(95);
        activity.findViewById(R.id.start).performClick();
        assertTrue(shown(R.id.llSuccess));
        assertFalse(shown(R.id.start));
        assertFalse(shown(R.id.lltext));
    }

    @Test
    public void bluetoothCanBeTurnedOffAndItsBroadcastsMoveTheScore() {
        // A fresh timestamp and a part of 40 fix the starting score: location off and Bluetooth on
        // give 95.
        SpfUtil.setValue(SpfUtil.cul_time, System.currentTimeMillis());
        SpfUtil.setValue(SpfUtil.cul_total_gps_bluetooth_50, 40);
        open(false, true);
        assertScore(95);
        assertTrue(shown(R.id.tvBluetooth));
        // The click must turn the adapter off. The screen's updates are then driven by the
        // broadcasts below.
        activity.findViewById(R.id.tvBluetooth).performClick();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());

        sendBluetooth(BluetoothAdapter.STATE_OFF);
        // With both off, nothing is deducted and the score reaches 100.
        assertScore(100);
        assertTrue(shown(R.id.ivBluetooth));
        assertFalse(shown(R.id.tvBluetooth));
        assertEquals(activity.getString(R.string.bluetooth_is_off), text(R.id.tvBluetoothDisplay));

        sendBluetooth(BluetoothAdapter.STATE_ON);
        assertScore(95);
        assertTrue(shown(R.id.tvBluetooth));
        assertEquals(activity.getString(R.string.bluetooth_is_on), text(R.id.tvBluetoothDisplay));
    }

    private void sendBluetooth(int state) {
        // EXTRA_STATE carries the new state, and settle lets the receiver's updates run.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        settle();
    }

    @Test
    public void locationOpensItsSettingsAndItsChangeMovesTheScoreOnce() throws Exception {
        SpfUtil.setValue(SpfUtil.cul_time, System.currentTimeMillis());
        SpfUtil.setValue(SpfUtil.cul_total_gps_bluetooth_50, 40);
        open(true, false);
        assertScore(95);
        // Another mode with location still on changes nothing.
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_BATTERY_SAVING);
        // The intent carries no extras, so the screen has to read LOCATION_MODE again itself.
        activity.sendBroadcast(new Intent("android.location.PROVIDERS_CHANGED"));
        settle();
        assertScore(95);
        activity.findViewById(R.id.tvGPS).performClick();
        // Clicking tvGPS must open the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Thread.sleep moves the wall clock on by just over a second, which settle's looper idling
        // does not.
        Thread.sleep(1100);

        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        activity.sendBroadcast(new Intent("android.location.PROVIDERS_CHANGED"));
        settle();
        assertScore(100);
        assertTrue(shown(R.id.ivGPS));
        assertFalse(shown(R.id.tvGPS));
        assertEquals(activity.getString(R.string.gps_is_off), text(R.id.tvGPSDisplay));

        // A repeated broadcast with location still off must leave 100, so each change counts once.
        activity.sendBroadcast(new Intent("android.location.PROVIDERS_CHANGED"));
        settle();
        assertScore(100);
    }

    @Test
    public void leavingUnregistersTheReceivers() {
        open(true, true);
        // Takes the screen through its full teardown, where its receivers and redraws should stop.
        controller.pause().stop().destroy();
        settle();
        // A next scheduled time of zero means nothing is left queued on the main looper.
        assertEquals("the water view still redraws", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Receivers whose class names start with SystemClearActivity, including its inner and
            // anonymous classes, must all be unregistered.
            assertFalse(receiver.getClass().getName(), receiver.getClass().getName().startsWith(SystemClearActivity.class.getName()));
        }
    }
}
