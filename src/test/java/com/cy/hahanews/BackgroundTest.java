/*
 * startServer and freshApp run before each test. The tests then check three things: the stored
 * crash row, its upload by PushService, and which item the hot-news notice opens.
 */
package com.cy.hahanews;

import static com.cy.hahanews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.DbErrorLog;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.service.PushService;
import com.cy.hahanews.tool.BaseTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Before
    public void setUp() throws Exception {
        startServer();
        freshApp();
    }

    private void crash() {
        // Calls the installed default handler directly, as an uncaught exception would reach it.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom"));
    }

    @Test
    public void anUncaughtExceptionIsStoredUnsent() {
        crash();
        Json[] rows = DbErrorLog.query("select * from cy_errorlog");
        assertEquals(1, rows.length);
        assertEquals("java.lang.IllegalStateException", rows[0].getString("errortype"));
        assertTrue(rows[0].getString("error_content").contains("boom"));
        assertEquals("0", rows[0].getString("invalid"));
    }

    @Test
    public void thePushServiceUploadsStoredErrorLogs() throws Exception {
        crash();
        Robolectric.buildService(PushService.class).create();
        // Holds only once the stored row has been posted and marked "1".
        assertTrue(idleUntil(() -> DbErrorLog.getFirst("select invalid from cy_errorlog").equals("1")));
    }

    @Test
    public void theHotNewsNoticeOpensTheMostReadUnreadItem() throws Exception {
        final Json[] hot = new Json[1];
        BaseTools.findHotNews(json -> hot[0] = json);
        assertTrue(idleUntil(() -> {
            idleFor(100);
            return hot[0] != null;
        }));
        Json[] items = hot[0].getJSonArray("items");
        for (int i = 1; i < items.length; i++) {
            // The items come ordered by dayhits, highest first, for the notice to pick from.
            assertTrue(items[i - 1].getInt("dayhits") >= items[i].getInt("dayhits"));
        }
        // The top item is marked read, so the notice has to pass over it and open items[1]
        // instead.
        Db.insertIntoRead(items[0].getString("newsid"));

        PushService service = Robolectric.buildService(PushService.class).create().get();
        Method notice = PushService.class.getDeclaredMethod("notice", Json[].class);
        notice.setAccessible(true);
        // The cast passes the array as one argument instead of spreading it as the varargs list.
        notice.invoke(service, (Object) items);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(items[1].getString("url"), open.getStringExtra("url"));
        // getIntExtra defaults to 1 here, so the check also fails if the extra is missing.
        assertEquals(0, open.getIntExtra("back", 1));
    }
}
