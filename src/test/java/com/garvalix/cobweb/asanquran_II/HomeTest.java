/*
 * Robolectric tests of the home screen. Each of its three buttons must start its own screen, and
 * the About screen's first view must show the app name. The intro animation must run unless
 * Global.home_Controller is 1. startHome sets that global before building the activity, because
 * the result depends on the value the screen sees while it starts.
 */
package com.garvalix.cobweb.asanquran_II;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivityHome startHome(int homeController) {
        Global.home_Controller = homeController;
        return Robolectric.buildActivity(MainActivityHome.class).create().start().resume().get();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivityHome home = startHome(0);
        int[] buttons = {R.id.indexButton, R.id.bookmarksButton, R.id.infoBtn};
        Class<?>[] screens = {MainActivityIndex.class, Bookmarks.class, AboutUs.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click's intent is taken off the queue right away, so the loop matches exactly
            // one intent to each button in order.
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        // The layout's root is the first child of the content frame, and the title TextView is
        // that root's first child.
        ViewGroup content = (ViewGroup)((ViewGroup)about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.app_name), ((TextView)content.getChildAt(0)).getText().toString());
    }

    @Test
    public void introRunsUnlessHomeControllerIsOne() {
        MainActivityHome home = startHome(0);
        View indexButton = home.findViewById(R.id.indexButton);
        // With the intro on, the button starts out with an animation attached, the one that keeps
        // it hidden.
        Animation hidden = indexButton.getAnimation();
        assertNotNull(hidden);
        // after 4 s the buttons fade in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A different Animation object shows that the fade-in has replaced the hiding animation.
        assertNotSame(hidden, indexButton.getAnimation());

        home = startHome(1);
        // With home_Controller at 1 the buttons get no animation, but the motive image still
        // animates.
        assertNull(home.findViewById(R.id.indexButton).getAnimation());
        assertNotNull(home.findViewById(R.id.imageViewHomeMotive).getAnimation());
    }
}
