/*
 * Exercises the charging-animation list and settings screens against a local MockWebServer. setUp
 * installs a client interceptor that sends every request to the server. The dispatcher answers the
 * list JSON, a second JSON array, PNG previews, and any other path with the throttled GIF. Tests
 * reassign the list and gif fields to change what the server answers. The helpers open the list
 * through the main screen, wait for both items to load, and tap items to open the settings.
 */
package com.ixvato.meihua;

import static com.ixvato.meihua.TestDevice.settle;
import static com.ixvato.meihua.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ixvato.meihua.adapter.CommonAdapter;
import com.ixvato.meihua.data.BatteryAnimation;
import com.ixvato.meihua.net.OkHttpUtils;
import com.ixvato.meihua.ui.BatteryAnimationActivity;
import com.ixvato.meihua.ui.BatteryAnimationSettingActivity;
import com.ixvato.meihua.ui.MainActivity;
import com.ixvato.meihua.util.FileUtils;
import com.ixvato.meihua.util.SpfUtil;
import com.ixvato.meihua.viewmodel.BatteryAnimationViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/** The animation servers are played by a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BatteryAnimationTest {
    /**
     * A fresh server is created for each test, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher reads the list and gif fields on every request, so a test can reassign them
     * partway through.
     */
    private MockResponse list;
    private MockResponse gif;
    /**
     * A CopyOnWriteArrayList is used because the server's threads append to it while the test
     * thread reads it.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    /**
     * This is the same folder the app downloads into, so the expected localPath values are built
     * from it.
     */
    private final File gifDir = new File(FileUtils.getGifDir(RuntimeEnvironment.getApplication()));

    @Before
    public void setUp() throws Exception {
        // A real PNG file from the app's resources is served for every .png path, so the previews
        // decode.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-xxhdpi/git_select_bg.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requested.add(path);
                // The first list path gets JSON objects, each pairing a png URL with a gif URL.
                if (path.equals("/gif/raw/master/batteryanims.json")) {
                    return list;
                } else if (path.equals("/battery/raw/master/batteryanims.json")) {
                    // The other list path gets a plain array of the two gif URLs.
                    return new MockResponse().setBody("[\"" + url("/one.gif") + "\", \"" + url("/two.gif") + "\"]");
                } else if (path.endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                // Every remaining path, including /one.gif and /two.gif, gets whatever the gif
                // field currently holds.
                return gif;
            }
        });
        // Port 0 tells the server to pick a free port. url() and the interceptor read that port
        // afterwards.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Built after start because url() needs the server's port.
        list = new MockResponse().setBody("[{\"png\": \"" + url("/one.png") + "\", \"gif\": \"" + url("/one.gif")
                + "\"}, {\"png\": \"" + url("/two.png") + "\", \"gif\": \"" + url("/two.gif") + "\"}]");
        gif = gifResponse();
        // Requests for the outside hosts go to the server.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder().scheme("http")
                        .host("127.0.0.1").port(server.getPort()).build()).build())).build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns a full http URL on the local server for the given path.
     */
    private String url(String path) {
        return server.url(path).toString();
    }

    /** A GIF with padding after it, sent slowly so that the download takes about a second. */
    private static MockResponse gifResponse() {
        byte[] body = new byte[20000];
        // Only the start of the 20000-byte body holds TestDevice.GIF; the rest is zero padding.
        // arraycopy throws if the GIF is longer than 20000 bytes.
        System.arraycopy(TestDevice.GIF, 0, body, 0, TestDevice.GIF.length);
        // The body is sent at 2000 bytes per 100 ms, so 20000 bytes take 10 steps, about one
        // second. That leaves time to observe progress and to interrupt the download.
        return new MockResponse().setBody(new Buffer().write(body)).throttleBody(2000, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Opens the list by clicking the main screen's entry, so the intent the app itself builds is
     * the one used.
     */
    private BatteryAnimationActivity openList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.animation).performClick();
        // getNextStartedActivity consumes the recorded intent.
        return Robolectric.buildActivity(BatteryAnimationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static CommonAdapter<BatteryAnimation> adapter(BatteryAnimationActivity activity) {
        return (CommonAdapter<BatteryAnimation>) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
    }

    /** Opens the settings of the list's item at the position (0: one.gif, 1: two.gif) by tapping it. */
    private BatteryAnimationSettingActivity openSettings(int position) throws Exception {
        // The list is loaded first so that view holders exist for the tap.
        BatteryAnimationActivity list = loadedList();
        item(list, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(BatteryAnimationSettingActivity.class, intent).setup().get();
    }

    private BatteryAnimationActivity loadedList() throws Exception {
        BatteryAnimationActivity activity = openList();
        // Waits until the adapter holds both server entries.
        waitFor(() -> adapter(activity).getItemCount() == 2);
        settle();
        return activity;
    }

    private static View item(BatteryAnimationActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so callers go through loadedList first.
        return ((RecyclerView) activity.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsAnItemPerEntryWithItsPreviewAndKeepsItOnBadAnswers() throws Exception {
        BatteryAnimationActivity activity = loadedList();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The grid has three columns.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        List<BatteryAnimation> items = adapter(activity).getLists();
        assertEquals(url("/two.png"), items.get(1).picUrl.get());
        assertEquals(url("/two.gif"), items.get(1).gifUrl.get());
        // localPath is the GIF folder plus the file name from the URL, and it is set even before
        // any download.
        assertEquals(gifDir + "/one.gif", items.get(0).localPath.get());
        assertEquals(gifDir + "/two.gif", items.get(1).localPath.get());
        for (int i = 0; i < 2; i++) {
            ImageView iv = item(activity, i).findViewById(R.id.iv);
            // Each preview comes from the .png route; the loop waits until both are loaded.
            waitFor(() -> iv.getDrawable() != null);
        }

        BatteryAnimationViewModel viewModel = new ViewModelProvider(activity).get(BatteryAnimationViewModel.class);
        // Two bad answers are tried: a 500 status and a body that is not JSON. After each one the
        // items must stay as they were.
        for (MockResponse answer : new MockResponse[] {new MockResponse().setResponseCode(500), new MockResponse().setBody("<html>")}) {
            list = answer;
            // The request count is taken first, so the wait knows when the new list request has
            // reached the server.
            int requests = server.getRequestCount();
            viewModel.getNextAnimDown();
            waitFor(() -> server.getRequestCount() > requests);
            // The short sleep leaves time for the app to handle the answer before the comparison.
            Thread.sleep(300);
            settle();
            assertEquals(items, adapter(activity).getLists());
        }
    }

    @Test
    public void tappingAnItemSelectsOnlyItAndOpensItsSettings() throws Exception {
        BatteryAnimationActivity activity = loadedList();
        List<BatteryAnimation> items = adapter(activity).getLists();
        // Tapping item 1 and then item 0 checks that the selection moves rather than only being
        // added.
        for (int tapped = 1; tapped >= 0; tapped--) {
            item(activity, tapped).performClick();
            settle();
            for (int i = 0; i < 2; i++) {
                assertEquals(i == tapped, items.get(i).select.get());
                // The selected item shows the git_select_bg image and the others show bg_10,
                // compared by the resource each background was created from.
                assertEquals(i == tapped ? R.mipmap.git_select_bg : R.drawable.bg_10,
                        shadowOf(item(activity, i).getBackground()).getCreatedFromResId());
            }
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BatteryAnimationSettingActivity.class.getName(), intent.getComponent().getClassName());
            // The settings screen receives the tapped item as its "bean" extra.
            assertEquals(items.get(tapped), intent.getSerializableExtra("bean"));
        }
    }

    @Test
    public void settingsDownloadTheGifWithProgressThenShowAndApplyIt() throws Exception {
        BatteryAnimationSettingActivity activity = openSettings(0);
        TextView progress = activity.findViewById(R.id.progress);
        View apply = activity.findViewById(R.id.apply);
        List<String> seen = new ArrayList<>();
        // Each poll records the progress text while it is visible, until the apply button appears.
        waitFor(() -> {
            if (progress.getVisibility() == View.VISIBLE) {
                seen.add(progress.getText().toString());
            }
            return apply.getVisibility() == View.VISIBLE;
        });
        settle();
        // At least one intermediate value from 1 to 99 must have been shown; the throttled body
        // makes such values observable.
        assertTrue(seen.toString(), seen.stream().anyMatch(text -> text.matches("download progress [1-9][0-9]?")));
        assertEquals(View.GONE, progress.getVisibility());
        File file = new File(gifDir, "one.gif");
        // All 20000 bytes are saved, padding included.
        assertEquals(20000, file.length());
        ImageView iv = activity.findViewById(R.id.iv);
        // The saved file must be displayed as an animated GIF.
        waitFor(() -> iv.getDrawable() instanceof GifDrawable);

        apply.performClick();
        // Applying stores the file path under cul_anim and closes the screen.
        assertEquals(file.getPath(), SpfUtil.getValue(SpfUtil.cul_anim, ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsShowAGifAlreadyThereAndApplyNothingMissing() throws Exception {
        File file = new File(gifDir, "two.gif");
        gifDir.mkdirs();
        // The GIF is written before the screen opens, so the screen finds it already downloaded.
        Files.write(file.toPath(), TestDevice.GIF);
        BatteryAnimationSettingActivity activity = openSettings(1);
        View apply = activity.findViewById(R.id.apply);
        assertEquals(View.VISIBLE, apply.getVisibility());
        ImageView iv = activity.findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() instanceof GifDrawable);
        // No download request was made for the existing file.
        assertFalse(requested.contains("/two.gif"));

        // Removing the file after the screen is open makes apply find it missing. The screen stays
        // open and nothing is stored.
        file.delete();
        apply.performClick();
        assertFalse(activity.isFinishing());
        assertEquals("", SpfUtil.getValue(SpfUtil.cul_anim, ""));
    }

    @Test
    public void aFailedDownloadDeletesThePartialFile() throws Exception {
        // The server drops the connection partway through the GIF body.
        gif = gifResponse().setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        BatteryAnimationSettingActivity activity = openSettings(0);
        File file = new File(gifDir, "one.gif");
        // The test first waits for the file to appear, which proves a partial file was written,
        // and then waits for it to be removed.
        waitFor(file::exists);
        waitFor(() -> !file.exists());
        settle();
        // After the failure, the apply button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.apply).getVisibility());
    }

    @Test
    public void leavingTheSettingsStopsTheDownloadAndDeletesThePartialFile() throws Exception {
        BatteryAnimationSettingActivity activity = openSettings(0);
        File file = new File(gifDir, "one.gif");
        waitFor(file::exists);
        // Going back mid-download closes the screen, and the partial file must then be deleted.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        waitFor(() -> !file.exists());
    }

    @Test
    public void getAnimsMarksTheGifsAlreadyDownloaded() throws Exception {
        gifDir.mkdirs();
        Files.write(new File(gifDir, "one.gif").toPath(), TestDevice.GIF);
        List<List<BatteryAnimation>> posted = new ArrayList<>();
        // observeForever needs no lifecycle. The test waits for two posted values and checks the
        // second.
        new BatteryAnimationViewModel().getAnims().observeForever(posted::add);
        waitFor(() -> posted.size() == 2);
        List<BatteryAnimation> anims = posted.get(1);
        assertEquals(2, anims.size());
        assertEquals(url("/one.gif"), anims.get(0).gifUrl.get());
        // one.gif already exists in the folder, so it is marked as downloaded. two.gif is not, but
        // it still has its localPath.
        assertTrue(anims.get(0).downloadStatus.get());
        assertFalse(anims.get(1).downloadStatus.get());
        assertEquals(gifDir + "/two.gif", anims.get(1).localPath.get());
    }
}
