/*
 * Tests the shared helpers under Robolectric against the local test server that setUp starts: the
 * update check and its dialogs, file downloads, recursive file search, Wi-Fi security codes, event
 * statistics, the web client's caching and offline fallback, stored counters, lenient JSON, date
 * strings and timing logs. Most tests start asynchronous work and wait on the main looper with
 * idleUntil until a result lands in a one-element array or a dialog appears. They then compare
 * that result with files under stubs or with server data. File tests write into the
 * TemporaryFolder, which JUnit deletes after each test.
 */
package com.cy.hahanews;

import static com.cy.hahanews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Environment;

import com.cy.hahanews.common.DataStatistics;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.Debug;
import com.cy.hahanews.common.DownLoadHelper;
import com.cy.hahanews.common.FileLoopSearch;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.common.Update;
import com.cy.hahanews.common.WebClient;
import com.cy.hahanews.common.Wifi;
import com.cy.hahanews.rule.LocalStore;
import com.cy.hahanews.tool.BaseTools;
import com.jx.hehequwen.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before every test, in this order: the server first, then freshApp, so requests made
     * during a test always find the server running.
     */
    @Before
    public void setUp() throws Exception {
        startServer();
        freshApp();
    }

    /**
     * ProgressDialog extends AlertDialog, so checking only for AlertDialog would also accept the
     * download progress dialog; the second check makes this wait for the offer or message dialog
     * only.
     */
    private static AlertDialog dialogShown() throws Exception {
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * AlertDialog has no public getter for its message, so the Robolectric shadow supplies it.
     */
    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With storage unmounted, accepting the offer shows a progress dialog that then closes,
        // and no activity is started afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        new Update(activity, activity).checkUpdate();
        dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(nextStarted());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new Update(activity, activity).checkUpdate();
        AlertDialog offer = dialogShown();
        assertEquals("新版本 1.1", message(offer));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The apk is expected at this fixed name in external storage, and its bytes must equal the
        // file under stubs exactly.
        File apk = new File(Environment.getExternalStorageDirectory(), "updata.apk");
        // Lambdas may only capture effectively final locals, so the started intent is passed out
        // of the wait through a one-element array.
        final Intent[] install = new Intent[1];
        assertTrue(idleUntil(() -> (install[0] = nextStarted()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/update.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theNewestVersionIsSaidWhenAsked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Setting the installed versionName to the 1.1 offered in the previous test makes
        // checkUpdate show the newest-version message instead of an offer.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.1";
        new Update(activity, activity).checkUpdate();
        assertEquals(activity.getString(R.string.update_dialog_newest_message), message(dialogShown()));
    }

    @Test
    public void downLoadHelperSavesIntoCyringAndReadsText() throws Exception {
        // DownLoadHelper hands its result Bundle to the callback; the array carries it out of the
        // lambda, and the wait ends once it is set.
        final Bundle[] result = new Bundle[1];
        DownLoadHelper helper = new DownLoadHelper(RuntimeEnvironment.getApplication(), b -> result[0] = b);
        Bundle request = new Bundle();
        request.putString(helper.PATH_KEY, "http://news.example/img/101.png");
        request.putString(helper.RINGNAME_KEY, "test-101.png");
        helper.load(request);
        assertTrue(idleUntil(() -> result[0] != null));
        assertTrue(result[0].getBoolean(helper.LOAD_IS_OK_KEY));
        // getCachePath maps the RINGNAME_KEY name to the saved file. The file is deleted
        // afterwards because it lies outside the TemporaryFolder.
        File saved = new File(helper.getCachePath("test-101.png"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/placeholder.png")), Files.readAllBytes(saved.toPath()));
        saved.delete();

        // loadData returns the response body as a string, with no callback; index 3 of its items
        // must carry the fourth tab label shown by MainActivityTest.
        String labels = helper.loadData(RuntimeEnvironment.getApplication(),
                "http://news-api.example/HeheNews/service/data.asmx/getlabels", DownLoadHelper.REQUEST_METHOD_GET);
        assertEquals("直播帖", new Json(labels).getJSonArray("items")[3].getString("label"));
    }

    @Test
    public void fileLoopSearchMatchesTheLastExtensionToTheGivenDepth() throws Exception {
        File top = folder.newFolder("music");
        File deep = new File(top, "a/b");
        assertTrue(deep.mkdirs());
        // Tree: music/one.mp3, music/a/live.set.mp3, music/a/b/two.MP3 and music/cover.mp3.jpg.
        // Only the last extension counts, and case is ignored.
        for (File f : new File[] {new File(top, "one.mp3"), new File(top, "a/live.set.mp3"),
                new File(deep, "two.MP3"), new File(top, "cover.mp3.jpg")}) {
            assertTrue(f.createNewFile());
        }
        List<File> all = new FileLoopSearch(".mp3").getFile(top);
        // Without a depth, three files match: live.set.mp3 and two.MP3 match, while cover.mp3.jpg,
        // whose last extension differs, does not.
        assertEquals(3, all.size());
        assertTrue(all.contains(new File(top, "a/live.set.mp3")));
        // The depth is measured in path components: for /tmp/x/music the split gives "", tmp, x
        // and music, that is 4, so 5 admits files in music and music/a but not music/a/b.
        int depth = top.getAbsolutePath().split("/").length + 1;
        List<File> near = new FileLoopSearch(".mp3", depth).getFile(top);
        assertEquals(2, near.size());
        assertFalse(near.contains(new File(deep, "two.MP3")));
    }

    @Test
    public void wifiTellsTheSecurity() {
        ScanResult result = new ScanResult();
        // Each capability string maps to the code at the same index: WEP to 1, WPA2-PSK to 2,
        // WPA2-EAP to 3, and no security tag to 0.
        String[] capabilities = {"[WEP][ESS]", "[WPA2-PSK-CCMP][ESS]", "[WPA2-EAP-CCMP][ESS]", "[ESS]"};
        int[] expected = {1, 2, 3, 0};
        for (int i = 0; i < capabilities.length; i++) {
            result.capabilities = capabilities[i];
            assertEquals(expected[i], Wifi.getSecurity(result));
        }
    }

    @Test
    public void trackedEventsReadBackAndTheTestSwitchComesFromTheManifest() {
        St.onEvent(RuntimeEnvironment.getApplication(), "收藏新闻", "标题", "");
        St.onEvent(RuntimeEnvironment.getApplication(), "收藏新闻", "标题", "");
        // Two identical events give one stored entry. Its path is a fixed prefix followed by the
        // event name and the label.
        Json[] events = DataStatistics.getAllOnEvent();
        assertEquals(1, events.length);
        assertEquals("点击收藏新闻标题", events[0].getString("path"));
        // The test switch comes from the app's manifest and reads false here.
        assertFalse(DataStatistics.getTestSwitch(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void webClientCachesFallsBackOfflineReadsLocalFirstTextAndFiles() throws Exception {
        // got[0] keeps the first successful response; got[1] is reset to null before each later
        // step, so each wait sees only that step's result.
        final Json[] got = new Json[2];
        String labels = "http://news-api.example/HeheNews/service/data.asmx/getlabels";
        WebClient.ajaxWithCatch(labels, json -> got[0] = json, null);
        assertTrue(idleUntil(() -> got[0] != null));
        assertEquals(5, got[0].getJSonArray("items").length);
        // A successful response is cached in Db under its URL. Both sides go through Json.toString
        // so that differences in formatting don't matter.
        assertEquals(got[0].toString(), new Json(Db.getValue(labels)).toString());

        String missing = "http://news.example/missing";
        // Only an error callback is given here; the failed request reaches it as a Json with error
        // 1.
        WebClient.ajaxWithCatch(missing, null, json -> got[1] = json);
        assertTrue(idleUntil(() -> got[1] != null));
        assertEquals(1, got[1].getInt("error"));
        got[1] = null;
        // With a cached value stored for the failing URL, the success callback gets the cached
        // items, with error 1 added to mark the fallback.
        Db.setValue(missing, "{\"items\":[{\"id\":\"9\"}]}", 10);
        WebClient.ajaxWithCatch(missing, json -> got[1] = json, null);
        assertTrue(idleUntil(() -> got[1] != null));
        assertEquals(1, got[1].getInt("error"));
        assertEquals(9, got[1].getJSonArray("items")[0].getInt("id"));

        got[1] = null;
        Db.setValue(labels, "{\"items\":[]}", 10);
        // Passing true makes ajaxWithLocal answer from the cache first, so the empty cached list
        // arrives even though the server returns five items.
        WebClient.ajaxWithLocal(labels, json -> got[1] = json, null, true);
        assertTrue(idleUntil(() -> got[1] != null));
        assertEquals(0, got[1].getJSonArray("items").length);

        got[1] = null;
        // A plain-text response reaches the callback wrapped in a Json, here with value 1.
        WebClient.ajaxString("http://app-settings.example/AppSettings.ashx?type=6", json -> got[1] = json, null);
        assertTrue(idleUntil(() -> got[1] != null));
        assertEquals(1, got[1].getInt("value"));

        got[1] = null;
        String dir = folder.getRoot().getAbsolutePath() + "/news";
        // The directory has no trailing slash, and fullpath is dir and file name joined as they
        // stand, so the expected path ends in news102.png.
        WebClient.downLoad("http://news.example/img/102.png", dir, "102.png", json -> got[1] = json, null);
        assertTrue(idleUntil(() -> got[1] != null));
        assertEquals(dir + "102.png", got[1].getString("fullpath"));
        assertTrue(new File(dir + "102.png").length() > 0);
        got[1] = null;
        // Both callbacks write got[1], so whichever one fires, the result must carry error 1 for
        // the https URL.
        WebClient.downLoad("https://news.example/img/102.png", dir, "tls.png", json -> got[1] = json, json -> got[1] = json);
        assertTrue(idleUntil(() -> got[1] != null));
        assertEquals(1, got[1].getInt("error"));
        assertNotEquals(-1, WebClient.getAPNType(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void countsTakeTheLargerOfStoredAndServerValues() {
        // The item comes with server counts of 10. Repeated shares rise from there, 11 then 12,
        // while the collect count reduced from 10 still reads 10.
        Json item = new Json("{\"newsid\":\"301\",\"sharecount\":\"10\",\"collectcount\":\"10\"}");
        assertEquals(11, LocalStore.addShareCount(item));
        assertEquals(12, LocalStore.addShareCount(item));
        assertEquals(10, LocalStore.reduceCollectCount(item));
        assertEquals(10, LocalStore.getCollectCount(item));
    }

    @Test
    public void jsonReadsLenientlyAndCompareByContent() {
        // Text that isn't JSON gives an empty string for any key instead of throwing.
        assertEquals("", new Json("not json").getString("a"));
        // Unquoted keys and single-quoted strings are accepted, and getInt turns the string 12
        // into a number.
        Json loose = new Json("{error:1,'value':'12'}");
        assertEquals(1, loose.getInt("error"));
        assertEquals(12, loose.getInt("value"));
        // Absent keys read as 0, and absent arrays as empty arrays.
        assertEquals(0, loose.getInt("missing"));
        assertEquals(0, loose.getJSonArray("items").length);
        Json a = new Json("{\"newsid\":\"1\"}");
        // array_unique compares by content: the copy rebuilt from a.toString() is dropped, and
        // first-seen order is kept.
        Json[] unique = BaseTools.array_unique(new Json[] {a, new Json("{\"newsid\":\"2\"}"), new Json(a.toString())});
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(unique[0].getString("newsid"), unique[1].getString("newsid")));
        // getDate and getDateString round-trip, and because the string form runs from year down to
        // second, comparing the strings orders them by time.
        assertEquals(St.getDate("2026-01-02 03:04:05"), St.getDate(St.getDateString(St.getDate("2026-01-02 03:04:05"))));
        assertTrue(St.getDateString(St.getDate("2026-01-02 03:04:05")).compareTo("2026-01-10 00:00:00") < 0);
    }

    @Test
    public void debugLogsTheTimeBetweenStartAndEnd() {
        Debug.recordStart("load");
        Debug.recordEnd("load");
        // recordEnd logs under this tag a message made of the label followed by fixed text and the
        // elapsed time.
        assertTrue(ShadowLog.getLogsForTag("com.debug.menses").get(0).msg.startsWith("load记录使用时间:"));
    }
}
