package com.cy.hahanews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cy.hahanews.adpater.NewsFragmentPagerAdapter;
import com.cy.hahanews.common.CyApplication;
import com.cy.hahanews.common.DataStatistics;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.DbErrorLog;
import com.cy.hahanews.common.Json;
import com.jx.hehequwen.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Shared steps of the tests and the start: the stand-in server, waiting, and the next screen. */
public class TestSupport {
    private static HttpServer plain;

    public static void startServer() throws Exception {
        if (plain != null) {
            plain.stop(0);
            plain = null;
        }
        StubServer.start("stubs/news.tsv");
    }

    /** Until startServer(), every request gets this status and body instead; counts the answers. */
    public static AtomicInteger answerAll(int status, String body) throws Exception {
        // StubServer must already be running, or the stop call below meets a null server; stopping
        // it frees port 80 for the fixed-answer server.
        Field server = StubServer.class.getDeclaredField("server");
        server.setAccessible(true);
        ((HttpServer) server.get(null)).stop(0);
        server.set(null, null);
        AtomicInteger answered = new AtomicInteger();
        plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        plain.createContext("/", exchange -> {
            // The counter rises only after the reply is written and closed, so a test waiting on
            // it sees complete answers.
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            answered.incrementAndGet();
        });
        plain.start();
        return answered;
    }

    /** Static databases outlive a test's application: open this test's ones. */
    public static void freshApp() throws Exception {
        // Nulling each static db field makes the init below open new databases through this test's
        // application.
        for (Class<?> type : new Class<?>[] {Db.class, DbErrorLog.class, DataStatistics.class}) {
            Field db = type.getDeclaredField("db");
            db.setAccessible(true);
            db.set(null, null);
        }
        CyApplication.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, for at most about ten seconds. */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms make about ten seconds. The sleep lets real time pass between idles,
        // and a timeout returns false instead of throwing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    public static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The item as the news server has it now, counters included. */
    public static Json serverItem(String newsid) throws Exception {
        // An empty newsid excludes nothing, so one call lists up to 100 items. An item beyond
        // those gives null.
        URL url = new URL("http://news-api.example/HeheNews/service/data.asmx/getmorenews?size=100&newsid=");
        Json all = new Json(new String(url.openStream().readAllBytes(), "UTF-8"));
        for (Json item : all.getJSonArray("items")) {
            if (item.getString("newsid").equals(newsid)) {
                return item;
            }
        }
        return null;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        // Needs an explicit component; setup() takes the activity through create, start and
        // resume.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The news list of the pager's current page. */
    public static ListView pageList(Activity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager);
        Fragment page = ((NewsFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // getItem must return the attached fragment, since a fragment without a view would make
        // getView() null.
        return (ListView) page.getView().findViewById(R.id.xListView);
    }

    public static ListAdapter rows(ListView list) {
        // The list carries headers or footers, so its adapter is the wrapper; the unwrapped
        // adapter's positions skip those rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
