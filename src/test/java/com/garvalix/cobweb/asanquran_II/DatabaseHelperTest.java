/*
 * Robolectric tests of DatabaseHelper against the bundled database. They cover setting and
 * clearing a bookmark on a page, the page-ordered bookmark list, a single current page, and which
 * surah a page falls in. Setup builds the index screen so the database file is in place before a
 * helper is made on it. The helper reads the page from the global at call time, so onPage sets the
 * global before each call.
 */
package com.garvalix.cobweb.asanquran_II;

import static org.junit.Assert.assertEquals;

import com.garvalix.cobweb.asanquran_II.database.DatabaseHelper;
import com.garvalix.cobweb.asanquran_II.model.ProductBM;
import com.garvalix.cobweb.asanquran_II.model.ProductCurrentPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper helper;

    @Before
    public void copyDatabase() {
        // the index copies the bundled database on first run
        helper = new DatabaseHelper(Robolectric.buildActivity(MainActivityIndex.class).setup().get());
    }

    /**
     * Sets the global and returns the same helper, so onPage("900").setBMOn() acts on page 900 in
     * one expression.
     */
    private DatabaseHelper onPage(String page) {
        Global.quranPageGloabl = page;
        return helper;
    }

    @Test
    public void bookmarksAreSetAndClearedPerPageAndListedInPageOrder() {
        onPage("900").setBMOn();
        onPage("12").setBMOn();
        assertEquals(1, onPage("900").getBoookmark());
        // A page that was never bookmarked reads as 0.
        assertEquals(0, onPage("13").getBoookmark());
        List<ProductBM> bookmarks = helper.getListProductBM();
        assertEquals(2, bookmarks.size());
        // Page 12 comes first although it was bookmarked second, which shows the list is in page
        // order.
        assertEquals(12, bookmarks.get(0).getId());
        assertEquals("Al-Baqarah", bookmarks.get(0).getSurahname());
        assertEquals("Juz 1", bookmarks.get(0).getJuzzName());
        assertEquals("Page 12", bookmarks.get(0).getPageDisplayName());

        onPage("900").setBMOff();
        assertEquals(0, onPage("900").getBoookmark());
        assertEquals(1, helper.getListProductBM().size());
    }

    @Test
    public void onlyOnePageIsTheCurrentPage() {
        // Called here only for the global it sets; the next two helper calls act on page 5, and
        // the two after onPage("77") act on page 77.
        onPage("5");
        helper.setCurrentPageOff();
        helper.setCurrentPageOn();
        onPage("77");
        helper.setCurrentPageOff();
        helper.setCurrentPageOn();
        List<ProductCurrentPage> current = helper.getListProductCurrentPage();
        assertEquals(1, current.size());
        // Only 77 remains because setCurrentPageOff cleared page 5's flag before page 77 was set.
        assertEquals(77, current.get(0).getId());
    }

    @Test
    public void aPageFallsInTheSurahWhoseEntryStartsAtOrBeforeIt() {
        assertEquals(1, onPage("1").getSurahNo());
        // Page 139 is still in surah 2 and page 140 is in surah 3, so together they mark the
        // boundary between the two in the bundled data.
        assertEquals(2, onPage("139").getSurahNo());
        assertEquals("Aal-e-Imran", onPage("140").getSurahName());
        assertEquals(114, onPage("1121").getSurahNo());
    }
}
