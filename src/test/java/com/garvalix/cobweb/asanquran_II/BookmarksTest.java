/*
 * Robolectric tests of the bookmarks screen. Bookmark and current-page changes made in the viewer
 * must show up when the screen comes back to the foreground. A tap in either list must set the
 * global page and start the viewer, and the up arrow must finish the screen. readPage drives one
 * visit to the viewer: it sets the global page, runs the viewer's setup, optionally taps the
 * bookmark button, and pauses it.
 */
package com.garvalix.cobweb.asanquran_II;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.garvalix.cobweb.asanquran_II.model.ProductBM;
import com.garvalix.cobweb.asanquran_II.model.ProductCurrentPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    // the viewer on a page, left again after an optional bookmark tap
    private void readPage(String page, boolean bookmark) {
        Global.quranPageGloabl = page;
        ActivityController<MainActivityQuranView> viewer = Robolectric.buildActivity(MainActivityQuranView.class).setup();
        if (bookmark) {
            viewer.get().findViewById(R.id.Tools_bm_btn).performClick();
        }
        // Pausing the viewer saves its page as the current page, so the last page read becomes
        // current.
        viewer.pause();
    }

    @Test
    public void comingBackListsNewBookmarksAndTheCurrentPageAndATapOpensTheViewer() {
        // setup runs create, start, resume and visible, which fills both lists.
        ActivityController<Bookmarks> controller = Robolectric.buildActivity(Bookmarks.class).setup();
        Bookmarks bookmarks = controller.get();
        ListView bmList = (ListView)bookmarks.findViewById(R.id.listview_product);
        ListView cpList = (ListView)bookmarks.findViewById(R.id.gotoCurrentPageListView);
        assertEquals(0, bmList.getAdapter().getCount());

        // The screen is stopped and later restarted rather than recreated, so the same ListViews
        // must be refilled on the way back.
        controller.pause().stop();
        readPage("300", true);
        // Page 400 is read last and without a bookmark, so it alone is current while 300 stays the
        // only bookmark.
        readPage("400", false);
        controller.restart().start().resume();

        assertEquals(1, bmList.getAdapter().getCount());
        assertEquals(300, ((ProductBM)bmList.getAdapter().getItem(0)).getId());
        assertEquals(1, cpList.getAdapter().getCount());
        assertEquals(400, ((ProductCurrentPage)cpList.getAdapter().getItem(0)).getId());

        // populateItems lays out the rows so that getChildAt(0) exists for the click.
        shadowOf(bmList).populateItems();
        bmList.performItemClick(bmList.getChildAt(0), 0, 0);
        assertEquals("300", Global.quranPageGloabl);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from the current-page tap.
        assertEquals(MainActivityQuranView.class.getName(), shadowOf(bookmarks).getNextStartedActivity().getComponent().getClassName());

        shadowOf(cpList).populateItems();
        cpList.performItemClick(cpList.getChildAt(0), 0, 0);
        assertEquals("400", Global.quranPageGloabl);
        assertEquals(MainActivityQuranView.class.getName(), shadowOf(bookmarks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upArrowFinishes() {
        Bookmarks bookmarks = Robolectric.buildActivity(Bookmarks.class).setup().get();
        // android.R.id.home is the action bar's up arrow.
        shadowOf(bookmarks).clickMenuItem(android.R.id.home);
        assertTrue(bookmarks.isFinishing());
    }
}
