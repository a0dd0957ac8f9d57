/*
 * Robolectric tests of the Quran viewer. It must open on the page in Global.quranPageGloabl, step
 * one page each way with the matching image and surah title, and disable previous on page 1 and
 * next on 1121. It must toggle the page's bookmark and icon, save its page as current when paused,
 * share the page as a PNG through the file provider, and open home, index and bookmarks. Each test
 * first builds the index screen so the database file exists. open then sets the global page and
 * builds a viewer whose controller stays available for lifecycle steps such as pause.
 */
package com.garvalix.cobweb.asanquran_II;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvalix.cobweb.asanquran_II.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuranViewTest {

    /**
     * Kept in a field so a test can drive the viewer's lifecycle after open, for example pausing
     * it.
     */
    private ActivityController<MainActivityQuranView> controller;
    private MainActivityQuranView viewer;

    @Before
    public void copyDatabase() {
        // the index copies the bundled database on first run
        Robolectric.buildActivity(MainActivityIndex.class).setup();
    }

    /**
     * The global must be set before setup, because the viewer shows whatever page the global holds
     * when it is built.
     */
    private void open(String page) {
        Global.quranPageGloabl = page;
        controller = Robolectric.buildActivity(MainActivityQuranView.class).setup();
        viewer = controller.get();
    }

    private void click(int id) {
        viewer.findViewById(id).performClick();
    }

    private void assertShows(String page, String title) {
        assertEquals(page, Global.quranPageGloabl);
        WebView webView = (WebView)viewer.findViewById(R.id.quranWebView);
        // Page images are drawable resources named p followed by the page number, such as
        // p139.png, loaded into the WebView by URL.
        assertEquals("file:///android_res/drawable/p" + page + ".png", shadowOf(webView).getLastLoadedUrl());
        // The surah title sits in the action bar's custom view.
        TextView avtitle = (TextView)viewer.getActionBar().getCustomView().findViewById(R.id.avtitle);
        assertEquals(title, avtitle.getText().toString());
    }

    @Test
    public void opensOnTheGlobalPageAndMovesOnePageEachWay() {
        open("139");
        // Page 139 is the last page of Al-Baqarah and 140 the first of Aal-e-Imran, so one step
        // each way crosses the surah boundary and changes the title.
        assertShows("139", "Al-Baqarah");
        click(R.id.nextButton);
        assertShows("140", "Aal-e-Imran");
        click(R.id.preButton);
        assertShows("139", "Al-Baqarah");
    }

    @Test
    public void previousIsOffOnPageOneAndNextOnTheLastPage() {
        open("1");
        assertFalse(viewer.findViewById(R.id.preButton).isEnabled());
        assertTrue(viewer.findViewById(R.id.nextButton).isEnabled());
        click(R.id.nextButton);
        // Once the viewer leaves page 1, previous is enabled again.
        assertTrue(viewer.findViewById(R.id.preButton).isEnabled());

        // A second open builds a new viewer and replaces both controller and viewer.
        open("1120");
        click(R.id.nextButton);
        // Stepping onto 1121, the last page, disables next.
        assertShows("1121", "An-Nas");
        assertFalse(viewer.findViewById(R.id.nextButton).isEnabled());
        assertTrue(viewer.findViewById(R.id.preButton).isEnabled());
    }

    private int bookmarkIcon() {
        // Reads which drawable resource the button's image was created from, so the icon can be
        // compared by resource id.
        return shadowOf(((ImageButton)viewer.findViewById(R.id.Tools_bm_btn)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bookmarkButtonTogglesThePagesBookmarkAndIcon() {
        open("500");
        assertEquals(R.drawable.bookmarkoff, bookmarkIcon());
        click(R.id.Tools_bm_btn);
        assertEquals(R.drawable.bookmarkon, bookmarkIcon());
        // A separate helper reads the database with the global still on page 500, which confirms
        // the flag was stored, not just shown.
        assertEquals(1, new DatabaseHelper(viewer).getBoookmark());
        click(R.id.Tools_bm_btn);
        assertEquals(R.drawable.bookmarkoff, bookmarkIcon());
        assertEquals(0, new DatabaseHelper(viewer).getBoookmark());
    }

    @Test
    public void leavingTheViewerSavesItsPageAsTheCurrentPage() {
        open("42");
        controller.pause();
        // get(0) relies on there being one current page; 42 is the only page read in this test.
        assertEquals(42, new DatabaseHelper(viewer).getListProductCurrentPage().get(0).getId());
    }

    @Test
    public void shareSendsThePageThroughTheFileProvider() throws Exception {
        open("3");
        // a receiving app for ACTION_SEND
        ComponentName receiver = new ComponentName("com.example.receiver", "com.example.receiver.Receive");
        shadowOf(viewer.getPackageManager()).addActivityIfNotPresent(receiver);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/png");
        shadowOf(viewer.getPackageManager()).addIntentFilterForActivity(receiver, filter);

        click(R.id.Tools_export_btn);
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must carry the authority under which the provider is registered.
        assertEquals("com.garvalix.cobweb.asanquran_II.provider", uri.getAuthority());
        // The viewer writes the shared image as asanquran.png in the external cache, the folder
        // that the provider's external-cache-path root maps.
        byte[] written = Files.readAllBytes(new File(viewer.getExternalCacheDir(), "asanquran.png").toPath());
        // a PNG file, as its name and the shared type say
        assertArrayEquals(new byte[]{(byte)0x89, 'P', 'N', 'G'}, Arrays.copyOf(written, 4));
        // Opening the URI through the content resolver goes through the provider's openFile, which
        // must return the same bytes that were written.
        try (InputStream in = viewer.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(written, in.readAllBytes());
        }
    }

    @Test
    public void toolbarButtonsOpenHomeIndexAndBookmarks() {
        open("7");
        // Reset to 0 first, so the next check shows that the home button itself set the value to
        // 1, which turns off the home intro.
        Global.home_Controller = 0;
        click(R.id.Tools_home_btn);
        assertEquals(1, Global.home_Controller);
        assertEquals(MainActivityHome.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        click(R.id.Tools_index_btn);
        assertEquals(MainActivityIndex.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        click(R.id.Tools_bookmarks_btn);
        assertEquals(Bookmarks.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}
