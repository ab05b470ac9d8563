/*
 * Drives MainActivity against the local test server. It checks the channel tabs kept in step with
 * the ViewPager, each page's news list with relative times and read colouring, and paging through
 * the footer and pull-down. It also checks the refresh panel after failed loads, the time-mode
 * switch, the start hint, the overflow menu, the double-back exit and the moving of old read marks
 * into the read table. sp is the config preferences where the activity keeps channels, timemode
 * and fontsize. Tests write these preferences before opening the activity to fix its channels, and
 * read them afterwards to check what was saved.
 */
package com.cy.hahanews;

import static com.cy.hahanews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.Json;
import com.dalneRen.CyPluginActivity;
import com.jx.hehequwen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        startServer();
        freshApp();
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Waits until the current page's list adapter holds exactly count rows, then looks the list up
     * again and returns it.
     */
    private ListView rowsShown(MainActivity main, int count) throws Exception {
        assertTrue(idleUntil(() -> rows(pageList(main)).getCount() == count));
        return pageList(main);
    }

    private String title(ListView list, int i) {
        return ((Json) rows(list).getItem(i)).getString("title");
    }

    /**
     * Builds a fresh row view through the adapter with no recycled view, so each call shows that
     * row as it is now.
     */
    private TextView row(ListView list, int i, int id) {
        return (TextView) rows(list).getView(i, null, list).findViewById(id);
    }

    @Test
    public void showsTabsInStepWithPagesAndTheFirstChannelsNews() throws Exception {
        // Marking item 102 read beforehand makes row 1 appear in the read colour while row 0 keeps
        // the normal colour.
        Db.insertIntoRead("102");
        MainActivity main = open();
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.mRadioGroup_content);
        String[] labels = {"头条", "情感", "社会", "直播帖", "科技"};
        assertEquals(labels.length, tabs.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        ListView list = rowsShown(main, 20);
        assertEquals("城市地铁新线开通试运营", title(list, 0));
        // Times are shown relative to now: the newest item reads as just now and the next as 12
        // minutes ago.
        assertEquals("刚刚", row(list, 0, R.id.news_time).getText().toString());
        assertEquals("12分钟前", row(list, 1, R.id.news_time).getText().toString());
        assertEquals(main.getResources().getColor(R.color.news_content_read),
                row(list, 1, R.id.news_content).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.news_content),
                row(list, 0, R.id.news_content).getCurrentTextColor());
        assertEquals(View.GONE, rows(list).getView(0, null, list).findViewById(R.id.delete).getVisibility());

        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager);
        // A tab tap moves the pager to that page, and moving the pager moves the tab selection
        // back to the matching tab.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        idleFor(100);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(3).isSelected());
        // The channel list from the server is saved under channels, including the fourth label.
        assertTrue(sp.getString("channels", "").contains("直播帖"));

        // From here on every request gets an HTML body instead of JSON; after such answers, a
        // later start still shows all five saved tabs.
        AtomicInteger answered = answerAll(200, "<html>busy</html>");
        open();
        assertTrue(idleUntil(() -> answered.get() > 0));
        Thread.sleep(300);
        idleFor(100);
        assertEquals(labels.length, ((LinearLayout) open().findViewById(R.id.mRadioGroup_content)).getChildCount());
    }

    @Test
    public void pullUpAppendsPagesUntilNoMoreAndPullDownReloadsPageOne() throws Exception {
        MainActivity main = open();
        ListView list = rowsShown(main, 20);
        View footer = (View) list.findViewById(R.id.xlistview_footer_content).getParent();
        // With every request answered 404, a footer tap shows no_connect_alert; startServer
        // afterwards brings the normal answers back.
        answerAll(404, "");
        footer.performClick();
        assertTrue(idleUntil(() -> main.getString(R.string.no_connect_alert).equals(ShadowToast.getTextOfLatestToast())));
        startServer();
        footer.performClick();
        // The second page adds two rows to the first twenty, and a third request shows not_more
        // and switches the footer hint to its end text.
        list = rowsShown(main, 22);
        assertEquals("新能源充电桩覆盖乡镇", title(list, 19));
        footer.performClick();
        assertTrue(idleUntil(() -> main.getString(R.string.not_more).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(main.getString(R.string.xlistview_footer_hint_end),
                ((TextView) list.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());

        // A drag from y 100 to 400 in steps of 50, idling between moves, pulls the list down. The
        // release reloads page one, and paging starts again from twenty rows.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 400; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
            idleFor(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        rowsShown(main, 20);
        footer.performClick();
        rowsShown(main, 22);
    }

    @Test
    public void aFailedLoadToastsAndShowsTheRefreshPanelWhoseTapRetries() throws Exception {
        // Channel 99 is unknown to the server, so the first load fails and shows the refresh panel
        // together with no_connect_alert.
        sp.edit().putString("channels", "{\"items\":[{\"id\":\"99\",\"label\":\"无\"}]}").commit();
        MainActivity main = open();
        View panel = main.findViewById(R.id.fragment_refresh);
        assertTrue(idleUntil(() -> panel.getVisibility() == View.VISIBLE));
        assertEquals(main.getString(R.string.no_connect_alert), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts means the loading toast asserted next must come from the panel tap
        // itself.
        ShadowToast.reset();
        panel.performClick();
        assertEquals(main.getString(R.string.xlistview_header_hint_loading), ShadowToast.getTextOfLatestToast());
        assertTrue(idleUntil(() -> main.getString(R.string.no_connect_alert).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theClockTogglesTimeTravelWhoseListsComeInTheKeysOrderWithTheBadge() throws Exception {
        // Saving two channels in the order 3 then 1 makes the first page that for id 3. The wait
        // below shows the stored list later replaced by the server's, which includes the fifth
        // label.
        sp.edit().putString("channels", "{\"items\":[{\"id\":\"3\",\"label\":\"情感\"},{\"id\":\"1\",\"label\":\"头条\"}]}").commit();
        MainActivity main = open();
        rowsShown(main, 2);
        assertTrue(idleUntil(() -> sp.getString("channels", "").contains("科技")));
        ((View) pageList(main).findViewById(R.id.xlistview_footer_content).getParent()).performClick();
        assertTrue(idleUntil(() -> main.getString(R.string.not_more).equals(ShadowToast.getTextOfLatestToast())));
        // The clock switches timemode on and shows the progress overlay, which is gone after 1.5
        // seconds of looper time.
        main.findViewById(R.id.rl_time).performClick();
        assertTrue(sp.getBoolean("timemode", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_rl_progress).getVisibility());
        idleFor(1500);
        assertEquals(View.GONE, main.findViewById(R.id.main_rl_progress).getVisibility());
        // Time-mode lists have 20 rows and start with an item other than the normal first one.
        assertTrue(idleUntil(() -> rows(pageList(main)).getCount() == 20
                && !"城市地铁新线开通试运营".equals(title(pageList(main), 0))));
        ListView list = pageList(main);
        // In time mode the first tab is the channel with labelid 1, and rows show an empty time
        // text with a background instead of a relative time.
        assertEquals("头条", ((TextView) ((LinearLayout) main.findViewById(R.id.mRadioGroup_content)).getChildAt(0)).getText().toString());
        assertEquals("1", ((Json) rows(list).getItem(0)).getString("labelid"));
        assertEquals("", row(list, 0, R.id.news_time).getText().toString());
        assertNotNull(row(list, 0, R.id.news_time).getBackground());

        // A second tap on the clock switches timemode off again.
        main.findViewById(R.id.rl_time).performClick();
        assertFalse(sp.getBoolean("timemode", false));
    }

    @Test
    public void theHintShowsOnTheThirdStartAndItsImageTogglesTimeTravel() throws Exception {
        // The hint stays hidden on the first two starts and shows on the third.
        assertEquals(View.GONE, open().findViewById(R.id.rl_hint).getVisibility());
        assertEquals(View.GONE, open().findViewById(R.id.rl_hint).getVisibility());
        MainActivity main = open();
        View hint = main.findViewById(R.id.rl_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Tapping the hint image hides the hint and also switches timemode on.
        main.findViewById(R.id.iv_hint).performClick();
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue(sp.getBoolean("timemode", false));
    }

    private static PopupWindow openMenu(MainActivity main) {
        main.findViewById(R.id.rl_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * Menu rows are maps; row 2 is the download entry, and its icon value is a drawable id.
     */
    @SuppressWarnings("unchecked")
    private static Object downloadIcon(ListView menu) {
        return ((Map<String, Object>) menu.getAdapter().getItem(2)).get("icon");
    }

    @Test
    public void theMenuOpensCollectedSettingsAndDownloadWhoseNewMarkGoesForAWeek() throws Exception {
        MainActivity main = open();
        // Menu rows 0 to 2 open these screens in this order, and each pick closes the popup.
        Class<?>[] screens = {CollectActivity.class, SetActivity.class, CyPluginActivity.class};
        android.app.Activity screen = null;
        for (int i = 0; i < screens.length; i++) {
            PopupWindow popup = openMenu(main);
            ListView menu = (ListView) popup.getContentView().findViewById(R.id.popuwindow_list);
            // Before the download screen has been opened, its entry shows icon_down1; after one
            // visit it shows icon_down.
            assertEquals(R.drawable.icon_down1, downloadIcon(menu));
            menu.performItemClick(null, i, i);
            assertFalse(popup.isShowing());
            screen = launch(nextStarted());
            assertEquals(screens[i], screen.getClass());
        }
        assertEquals("精品下载", screen.getTitle().toString());
        ListView menu = (ListView) openMenu(main).getContentView().findViewById(R.id.popuwindow_list);
        assertEquals(R.drawable.icon_down, downloadIcon(menu));
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = open();
        // The first back only shows exit_app; a second back with no time passing in between
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFirstStartMovesOldReadMarksToTheReadTable() throws Exception {
        // An old cached list with items 7 and 8, where only item 7 has a read mark stored under
        // its url plus "read".
        Db.setValue("http://news-api.example/list", "{\"items\":[{\"newsid\":\"7\",\"url\":\"http://a/7\"},"
                + "{\"newsid\":\"8\",\"url\":\"http://a/8\"}]}");
        Db.setValue("http://a/7read", "1");
        open();
        assertTrue(idleUntil(() -> Db.findFromRead("7")));
        // Moving the mark clears the old key to an empty value, and item 8, which had no mark, is
        // not added.
        assertEquals("", Db.getValue("http://a/7read"));
        assertFalse(Db.findFromRead("8"));
    }
}
