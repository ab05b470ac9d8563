/*
 * Checks SplashActivity: a single launcher shortcut broadcast across two starts, an ad view placed
 * in the container, back and home keys consumed, and MainActivity started after about four
 * seconds, when the splash finishes.
 */
package com.cy.hahanews;

import static com.cy.hahanews.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.jx.hehequwen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Counts only the broadcasts carrying the launcher's install-shortcut action.
     */
    private long shortcutBroadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
    }

    @Test
    public void addsTheShortcutOnceShowsTheAdAndOpensMainFourSecondsLater() throws Exception {
        startServer();
        freshApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(1, shortcutBroadcasts());
        FrameLayout container = (FrameLayout) splash.findViewById(R.id.splashcontainer);
        assertTrue(idleUntil(() -> container.getChildCount() == 1));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // Nothing starts by 3.9 seconds of looper time and MainActivity starts by 4.1, so the
        // delay lies between the two.
        idleFor(3900);
        assertNull(nextStarted());
        idleFor(200);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second start sends no further shortcut broadcast, so the count stays at one.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, shortcutBroadcasts());
    }
}
