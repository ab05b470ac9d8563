package com.cy.hahanews;

import static com.cy.hahanews.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jx.hehequwen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches SplashActivity as the launcher does, with the stand-in servers running,
 * follows the activities the app starts and prints what the main screen shows.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Keeps the printout to the screen: no leak warnings for the cursors Db leaves open.
        dalvik.system.CloseGuard.setEnabled(false);
        startServer();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity activity = launch(intent);
        System.out.println("== " + activity.getClass().getSimpleName());
        while (true) {
            final Intent[] next = new Intent[1];
            // The splash ad opens MainActivity 4 s after it shows: the clock moves on while waiting.
            idleUntil(() -> {
                idleFor(500);
                return (next[0] = nextStarted()) != null;
            });
            if (next[0] == null) {
                break;
            }
            activity = launch(next[0]);
            System.out.println("== " + activity.getClass().getSimpleName());
            if (activity instanceof MainActivity) {
                break;
            }
        }
        final Activity main = activity;
        idleUntil(() -> rows(pageList(main)).getCount() > 0 || pageList(main).getRootView()
                .findViewById(R.id.fragment_refresh).getVisibility() == View.VISIBLE);
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.mRadioGroup_content);
        StringBuilder line = new StringBuilder("tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            line.append(tab.isSelected() ? " [" + tab.getText() + "]" : " " + tab.getText());
        }
        System.out.println(line);
        ListView list = pageList(main);
        ListAdapter rows = rows(list);
        if (rows.getCount() == 0) {
            System.out.println("refresh panel: " + main.getString(R.string.no_connect_alert));
        }
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.news_content)).getText() + "  ("
                    + ((TextView) row.findViewById(R.id.news_time)).getText() + ")");
        }
    }
}
