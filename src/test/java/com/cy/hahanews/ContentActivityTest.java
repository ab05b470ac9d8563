/*
 * Drives ContentActivity, a WebView news page with vote, collect, share, font-size, related-item
 * and banner controls, against the local test server. open builds the launch Intent from the
 * server's own copy of an item: its url, its whole JSON and a back flag. Each test clicks views
 * and then checks the screen, the toasts and Db. It also reads the counters back from the server
 * with serverItem, so a count only passes once its report has reached the server.
 */
package com.cy.hahanews;

import static com.cy.hahanews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.logic.BannerAdvt;
import com.jx.hehequwen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    /**
     * Kept so a test can drive the lifecycle further after open, as the ticker test does with
     * pause, stop and destroy.
     */
    private ActivityController<ContentActivity> controller;

    @Before
    public void setUp() throws Exception {
        startServer();
        freshApp();
    }

    /**
     * The first test passes back 0, and pressing back then starts MainActivity; the other tests
     * pass 1.
     */
    private ContentActivity open(String newsid, int back) throws Exception {
        Json item = serverItem(newsid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("url", item.getString("url")).putExtra("json", item.toString()).putExtra("back", back);
        controller = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        return controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Custom toasts carry a view whose text is in toast_content; plain toasts have no view, and
     * their text comes from the shadow.
     */
    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view, R.id.toast_content);
    }

    /**
     * Reads the live counter from the server, so before-and-after values show whether the
     * activity's report arrived.
     */
    private static int count(String newsid, String counter) throws Exception {
        return serverItem(newsid).getInt(counter);
    }

    @Test
    public void opensTheItemMarksItReadReportsTheClickAndShowsTheRefreshPanelOnError() throws Exception {
        int clicks = count("104", "dayhits");
        ContentActivity content = open("104", 0);
        WebView web = (WebView) content.findViewById(R.id.news_webview);
        assertEquals("http://news.example/news/104.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, content.findViewById(R.id.pb).getVisibility());
        // The number of close-guard errors is taken before the read lookup and compared after it,
        // so findFromRead must leave no unclosed resource behind.
        int openCursors = ShadowCloseGuard.getErrors().size();
        assertTrue(Db.findFromRead("104"));
        assertEquals(openCursors, ShadowCloseGuard.getErrors().size());
        // The server's daily hit count must go up by exactly one for this open.
        assertTrue(idleUntil(() -> count("104", "dayhits") == clicks + 1));

        // Error code -2 from the WebViewClient shows the refresh panel; tapping it hides the panel
        // again within one second of looper time.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", "http://news.example/news/104.html");
        View refresh = content.findViewById(R.id.refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        refresh.performClick();
        idleFor(1000);
        assertEquals(View.GONE, refresh.getVisibility());

        // With back flag 0, leaving the page finishes it and starts MainActivity.
        content.onBackPressed();
        assertTrue(content.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPageNotFinishedIn15SecondsShowsTheRefreshPanelAndBackStopsTheProgressTicker() throws Exception {
        ContentActivity content = open("105", 1);
        Thread.sleep(100);
        // After 14 seconds of looper time the panel is still hidden, and one more second shows it,
        // so the load timeout fires between 14 and 15 seconds.
        idleFor(14000);
        assertEquals(View.GONE, content.findViewById(R.id.refresh).getVisibility());
        idleFor(1000);
        assertEquals(View.VISIBLE, content.findViewById(R.id.refresh).getVisibility());
        content.onBackPressed();
        controller.pause().stop().destroy();
        // Destroying the activity must shut down the executor that drives the progress ticker.
        assertTrue(content.executorService.isShutdown());
    }

    @Test
    public void aVoteCountsOnceAndASecondIsRefused() throws Exception {
        int good = count("106", "goodcount");
        int bad = count("106", "badcount");
        ContentActivity content = open("106", 1);
        // The first up vote raises the shown count by one, shows a +1 toast and reaches the
        // server.
        content.findViewById(R.id.ding_layout).performClick();
        assertEquals(String.valueOf(good + 1), text(content.getWindow().getDecorView(), R.id.ding));
        assertEquals("+1", toastText());
        assertTrue(idleUntil(() -> count("106", "goodcount") == good + 1));

        // A second vote of either kind is refused with ding_msg: the up count stays one higher
        // than at the start, and the down count does not change.
        content.findViewById(R.id.ding_layout).performClick();
        assertEquals(content.getString(R.string.ding_msg), toastText());
        content.findViewById(R.id.cai_layout).performClick();
        assertEquals(String.valueOf(good + 1), text(content.getWindow().getDecorView(), R.id.ding));
        assertEquals(String.valueOf(bad), text(content.getWindow().getDecorView(), R.id.cai));
    }

    @Test
    public void collectStoresAndRemovesTheItem() throws Exception {
        int collects = count("107", "collectcount");
        ContentActivity content = open("107", 1);
        View decor = content.getWindow().getDecorView();
        // Collecting stores the item in Db, raises the shown count and reports it to the server; a
        // second tap removes the item and shows uncollect_msg.
        content.findViewById(R.id.collect_layout).performClick();
        assertTrue(Db.findFromCollect("107"));
        assertEquals(String.valueOf(collects + 1), text(decor, R.id.collect));
        assertEquals(content.getString(R.string.collect_msg), toastText());
        assertTrue(idleUntil(() -> count("107", "collectcount") == collects + 1));

        content.findViewById(R.id.collect_layout).performClick();
        assertFalse(Db.findFromCollect("107"));
        assertEquals(content.getString(R.string.uncollect_msg), toastText());
    }

    @Test
    public void shareOpensTheBoardWithTitleAndUrlAndCountsTheShare() throws Exception {
        int shares = count("108", "sharecount");
        ContentActivity content = open("108", 1);
        content.findViewById(R.id.share_layout).performClick();
        // Sharing starts a chooser; the text of the intent wrapped inside it must contain both the
        // item's title and its page url.
        Intent chooser = nextStarted();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains(serverItem("108").getString("title")));
        assertTrue(shared.contains("http://news.example/news/108.html"));
        assertEquals(String.valueOf(shares + 1), text(content.getWindow().getDecorView(), R.id.share));
        assertTrue(idleUntil(() -> count("108", "sharecount") == shares + 1));
    }

    @Test
    public void theFontButtonsStepTheZoomAndStopAtEachEnd() throws Exception {
        ContentActivity content = open("109", 1);
        WebView web = (WebView) content.findViewById(R.id.news_webview);
        content.findViewById(R.id.rl_typeface).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Button enlarge = (Button) popup.getContentView().findViewById(R.id.bt_enlarge);
        Button zoomout = (Button) popup.getContentView().findViewById(R.id.bt_zoomout);
        // Each enlarge tap raises the zoom by 20, and at 140 the enlarge button stops being
        // clickable.
        int[] steps = {120, 140};
        for (int zoom : steps) {
            enlarge.performClick();
            assertEquals(zoom, web.getSettings().getTextZoom());
        }
        assertFalse(enlarge.isClickable());
        // Zooming out steps by 20 down to 100 and then by 10 down to 80. At 80 zoomout is disabled
        // and enlarge is enabled again.
        int[] down = {120, 100, 90, 80};
        for (int zoom : down) {
            zoomout.performClick();
            assertEquals(zoom, web.getSettings().getTextZoom());
        }
        assertFalse(zoomout.isClickable());
        assertTrue(enlarge.isClickable());
        // Leaving the page saves the last zoom as fontsize in the config preferences.
        content.onBackPressed();
        assertEquals(80, content.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("fontsize", 0));
    }

    @Test
    public void aFinishedPageGetsSixUnreadItemsAndATapOpensOne() throws Exception {
        ContentActivity content = open("110", 1);
        WebView web = (WebView) content.findViewById(R.id.news_webview);
        // A finished page makes the activity load a javascript:loadnews( call, which holds six
        // addReadNews entries and none for the item being shown.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://news.example/news/110.html");
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:loadnews(")));
        String js = shadowOf(web).getLastLoadedUrl();
        assertEquals(6, js.split("addReadNews").length - 1);
        assertFalse(js.contains(serverItem("110").getString("title")));

        // The page calls back through the JavaScript interface registered as newsclick.
        ContentActivity.WebAppInterface click = (ContentActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("newsclick");
        // A call whose url points to a local file starts no activity.
        click.addReadNews(102, "", "", "file:///data/data/com.jx.hehequwen/shared_prefs/config.xml", "");
        assertNull(nextStarted());
        // A call with an http url marks that item read and opens another ContentActivity on that
        // url.
        click.addReadNews(103, "高速公路春运方案公布", "http://news.example/img/103.png", "http://news.example/news/103.html", "");
        assertTrue(Db.findFromRead("103"));
        Intent next = nextStarted();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/news/103.html", next.getStringExtra("url"));
    }

    @Test
    public void aClosedBannerStaysAwayForTheConfiguredMinutes() throws Exception {
        BannerAdvt.initData();
        // The condition never holds, so this idles until idleUntil gives up, letting the banner
        // data requested by initData arrive; the false result is ignored.
        idleUntil(() -> false);
        ViewGroup banner = (ViewGroup) open("111", 1).findViewById(R.id.banner_advt);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewGroup ad = (ViewGroup) banner.getChildAt(0);
        // The ad's second child closes the banner and removes the ad, and the next page opened
        // keeps the banner hidden.
        ad.getChildAt(1).performClick();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, open("112", 1).findViewById(R.id.banner_advt).getVisibility());
    }
}
