/*
 * Each test starts from freshApp. The first walks CollectActivity through listing, deleting in
 * edit mode, opening an item, going back and the empty background. The second checks the settings
 * rows for version, feedback and cache clearing.
 */
package com.cy.hahanews;

import static com.cy.hahanews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.hahanews.common.Db;
import com.jx.hehequwen.R;
import com.umeng.fb.FeedbackAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CollectAndSettingsTest {

    @Before
    public void setUp() throws Exception {
        freshApp();
    }

    @Test
    public void theCollectionListsNewestFirstDeletesInEditModeAndOpensAnItem() throws Exception {
        // 202 is stored after 201, so finding it as row 0 shows that the list puts the newest
        // first.
        Db.insertIntoCollect("201", "{\"newsid\":\"201\",\"title\":\"第一条\",\"url\":\"http://news.example/news/201.html\"}");
        Db.insertIntoCollect("202", "{\"newsid\":\"202\",\"title\":\"第二条\",\"url\":\"http://news.example/news/202.html\"}");
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ListView list = (ListView) collect.findViewById(R.id.mxListView);
        // The empty background stays hidden while there are items and shows once the collection is
        // cleared.
        assertEquals(View.INVISIBLE, collect.findViewById(R.id.collect_bg).getVisibility());
        assertEquals(2, rows(list).getCount());
        View first = rows(list).getView(0, null, list);
        assertEquals("第二条", ((TextView) first.findViewById(R.id.news_content)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.delete).getVisibility());

        TextView edit = (TextView) collect.findViewById(R.id.edit);
        edit.performClick();
        assertEquals(collect.getString(R.string.cancel), edit.getText().toString());
        // A fresh row is fetched so it reflects the mode after the click.
        first = rows(list).getView(0, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.delete).getVisibility());
        first.findViewById(R.id.delete).performClick();
        // One tap on delete removes the item from the store and drops the list to one row.
        assertFalse(Db.findFromCollect("202"));
        assertEquals(1, rows(list).getCount());

        rows(list).getView(0, null, list).findViewById(R.id.main_layout).performClick();
        // The remaining row opens its own url in the activity it starts.
        assertEquals("http://news.example/news/201.html", nextStarted().getStringExtra("url"));
        collect.onBackPressed();
        assertTrue(collect.isFinishing());
        // Going back finishes the activity with side_in as the enter animation.
        assertEquals(R.anim.side_in, shadowOf(collect).getPendingTransitionEnterAnimationResourceId());

        Db.clearCollected();
        collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(View.VISIBLE, collect.findViewById(R.id.collect_bg).getVisibility());
    }

    @Test
    public void settingsShowTheVersionOpenFeedbackAndClearTheCache() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ListView list = (ListView) set.findViewById(R.id.set_list1);
        View version = list.getAdapter().getView(0, null, list);
        assertEquals(set.getString(R.string.setpage_version),
                ((TextView) version.findViewById(R.id.item_settings_name_tv)).getText().toString());
        assertEquals("1.0版", ((TextView) version.findViewById(R.id.item_settings_state_tv)).getText().toString());

        // Positions 1 and 2 are the feedback and clear-cache rows. The view argument is null and
        // the id equals the position.
        list.performItemClick(null, 1, 1);
        assertEquals(FeedbackAgent.FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A cache file and a font size of 140 are set up first, so clearing must delete the file
        // and put the size back to 100.
        File cached = new File(set.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        set.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("fontsize", 140).commit();
        list.performItemClick(null, 2, 2);
        assertFalse(cached.exists());
        // The default of 0 makes the check fail if the key were removed rather than reset.
        assertEquals(100, set.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("fontsize", 0));
        // ShadowToast reads back the latest toast, which must be the success text.
        assertEquals(set.getString(R.string.setpage_clearcahe_success), ShadowToast.getTextOfLatestToast());
    }
}
