/*
 * Robolectric tests of the index and go-to-page screens. The first index run must copy the
 * database and list its entries, and a tapped entry or a valid page number must set the global
 * page and start the viewer. The options menu must open go-to-page. A blank field or an
 * out-of-range page must start nothing and show a toast.
 */
package com.garvalix.cobweb.asanquran_II;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Test
    public void firstRunListsTheIndexAndATapOpensTheViewerOnItsPage() {
        MainActivityIndex index = Robolectric.buildActivity(MainActivityIndex.class).setup().get();
        // The copy must leave the file at the path that DatabaseHelper opens.
        assertTrue(index.getDatabasePath("asanquran_II.db").exists());
        ListView list = (ListView)index.findViewById(R.id.listview_product);
        // The bundled database holds 8 surah entries.
        assertEquals(8, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        // Position 2 is the third entry, whose start page is 140.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("140", Global.quranPageGloabl);
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(MainActivityQuranView.class.getName(), started.getComponent().getClassName());

        // the menu item opens go-to-page
        index.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_gotopage, 0);
        assertEquals(gotopage.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Types the text into the field, taps Go, and returns the screen so callers can check the
     * intents it started.
     */
    private gotopage goTo(String page) {
        gotopage screen = Robolectric.buildActivity(gotopage.class).setup().get();
        ((EditText)screen.findViewById(R.id.pageNumber)).setText(page);
        screen.findViewById(R.id.goButton).performClick();
        return screen;
    }

    @Test
    public void goToPageOpensTheViewerOnAPageInRange() {
        gotopage screen = goTo("1121");
        assertEquals("1121", Global.quranPageGloabl);
        assertEquals(MainActivityQuranView.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goToPageRefusesAnEmptyFieldOrAPageOutOfRange() {
        // An empty field, a page just below the range and a page just above it, each of which must
        // be refused.
        for (String page : new String[]{"", "0", "1122"}) {
            gotopage screen = goTo(page);
            // Each goTo builds a new screen, so its queue of started intents is empty unless this
            // tap started something.
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        }
    }
}
