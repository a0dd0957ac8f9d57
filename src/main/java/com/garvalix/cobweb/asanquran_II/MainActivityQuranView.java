/*
 * Shows one page image at a time in a WebView and lets the user page, share, bookmark and jump to
 * other screens. The page number lives as a string in Global.quranPageGloabl. onCreate loads
 * p<page>.png from the drawable resources, and nextImage and preImage change the number by one and
 * reload. checkBM then refreshes the navigation buttons, the bookmark icon, Global.surahNoGlobal
 * and the surah title from DatabaseHelper; those calls take no page argument. bookmarkAction
 * toggles the stored bookmark, and onPause records the page as the current page whenever the
 * screen leaves the foreground.
 */
package com.garvalix.cobweb.asanquran_II;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvalix.cobweb.asanquran_II.database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class MainActivityQuranView extends AppCompatActivity {

    private DatabaseHelper mDBHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity_quran_view);

        // action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout_asanquran);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //webview
        String qp = Global.quranPageGloabl;
        String quranPage = "p"+qp+".png";
        WebView wv = (WebView) findViewById(R.id.quranWebView);
        // Zoom controls, overview mode and a wide viewport let the page image fit the screen width
        // and still be pinch-zoomed.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.loadUrl("file:///android_res/drawable/"+ quranPage);
        checkBM();

        //toolbar
        Toolbar bottomtoolbar = (Toolbar) findViewById(R.id.bottomtoolbar);

        // Each toolbar button gets one eleventh of the display width. On a display 1080 pixels
        // wide, integer division gives 1080/11 = 98 pixels per button.
        int tbdefaultwidth = getWindowManager().getDefaultDisplay().getWidth();
        final ImageButton nextButton = (ImageButton)findViewById(R.id.nextButton);
        ViewGroup.LayoutParams layoutParams = nextButton.getLayoutParams();
        layoutParams.width = tbdefaultwidth/11;
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextImage();
            }
        });

        final ImageButton preButton = (ImageButton)findViewById(R.id.preButton);
        ViewGroup.LayoutParams layoutParamspre = preButton.getLayoutParams();
        layoutParamspre.width = tbdefaultwidth/11;
        preButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preImage();
            }
        });

        final ImageButton exportButton = (ImageButton)findViewById(R.id.Tools_export_btn);
        ViewGroup.LayoutParams layoutParamsexport = exportButton.getLayoutParams();
        layoutParamsexport.width = tbdefaultwidth/11;
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

        final ImageButton bmButton = (ImageButton) bottomtoolbar.findViewById(R.id.Tools_bm_btn);
        ViewGroup.LayoutParams layoutParamsbm = bmButton.getLayoutParams();
        layoutParamsbm.width = tbdefaultwidth/11;
        bmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookmarkAction();
            }
        });

        final ImageButton homeButton = (ImageButton) bottomtoolbar.findViewById(R.id.Tools_home_btn);
        ViewGroup.LayoutParams layoutParamshome = homeButton.getLayoutParams();
        layoutParamshome.width = tbdefaultwidth/11;
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tells MainActivityHome to skip its intro animation when it opens.
                Global.home_Controller = 1;
                startActivity(new Intent(MainActivityQuranView.this,MainActivityHome.class));
            }
        });

        final ImageButton indexButton = (ImageButton) bottomtoolbar.findViewById(R.id.Tools_index_btn);
        ViewGroup.LayoutParams layoutParamsindex = indexButton.getLayoutParams();
        layoutParamsindex.width = tbdefaultwidth/11;
        indexButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityQuranView.this,MainActivityIndex.class));
            }
        });

        final ImageButton bookmarksButton = (ImageButton) bottomtoolbar.findViewById(R.id.Tools_bookmarks_btn);
        ViewGroup.LayoutParams layoutParamsbookmakrs = bookmarksButton.getLayoutParams();
        layoutParamsbookmakrs.width = tbdefaultwidth/11;
        bookmarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivityQuranView.this,Bookmarks.class));
            }
        });
    }

    public void shareImage () {

        // Parsing and printing the number again normalises it, so "012" becomes "12" and the
        // resource name p12 matches. A non-numeric value throws NumberFormatException.
        String qp = Integer.toString(Integer.parseInt(Global.quranPageGloabl));
        Global.quranPageGloabl = qp;
        String quranPageName = "p"+qp;
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        int quranPageResId = getResources().getIdentifier(quranPageName
                , "drawable", getPackageName());
        Bitmap quranPageResBm = BitmapFactory.decodeResource(getResources(), quranPageResId);
        // The PNG goes to the app's external cache as asanquran.png, replacing the previous share.
        // PNG is lossless, so the quality value 100 has no effect.
        String extStorageDirectory = getExternalCacheDir() + "/asanquran.png";
        File file = new File(extStorageDirectory);
        // the stream is closed also when compress throws
        try (OutputStream outStream = new FileOutputStream(file))
        {
            quranPageResBm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // FileProvider turns the cached file into a content URI under this authority, so the
        // receiving app can open it through the intent.
        Uri fileUri = FileProvider.getUriForFile(MainActivityQuranView.this,"com.garvalix.cobweb.asanquran_II.provider",file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("image/png");
        // only started when some app can handle it
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(shareIntent);
        }

    }

    //next button
    public void nextImage(){
        // For "45" this gives "46" and loads p46.png. The page then slides in from 1000 pixels to
        // the left over 200 ms.
        String qp = Integer.toString(Integer.parseInt(Global.quranPageGloabl)+1);
        Global.quranPageGloabl = qp;
        String quranPage = "p"+qp+".png";

        WebView wvn = (WebView) findViewById(R.id.quranWebView);
        TranslateAnimation obs = new TranslateAnimation(-1000,	0,	0,0);
        wvn.getSettings().setJavaScriptEnabled(true);
        wvn.getSettings().setBuiltInZoomControls(true);
        wvn.getSettings().setLoadWithOverviewMode(true);
        wvn.getSettings().setUseWideViewPort(true);
        wvn.loadUrl("file:///android_res/drawable/"+ quranPage);
        obs.setDuration(200);
        obs.setFillAfter(true);
        wvn.startAnimation(obs);
        // checkBM runs after the number changes, so the buttons, icon and title follow the new
        // page.
        checkBM();
    }

    //previous button
    public void preImage(){
        // For "46" this gives "45". The page slides in from 1000 pixels to the right.
        String qp = Integer.toString(Integer.parseInt(Global.quranPageGloabl)-1);
        Global.quranPageGloabl = qp;
        String quranPage = "p"+qp+".png";

        WebView wvp = (WebView) findViewById(R.id.quranWebView);
        TranslateAnimation obs = new TranslateAnimation(1000,	0,	0,0);
        wvp.getSettings().setJavaScriptEnabled(true);
        wvp.getSettings().setBuiltInZoomControls(true);
        wvp.getSettings().setLoadWithOverviewMode(true);
        wvp.getSettings().setUseWideViewPort(true);
        wvp.loadUrl("file:///android_res/drawable/"+ quranPage);
        obs.setDuration(200);
        obs.setFillAfter(true);
        wvp.startAnimation(obs);
        checkBM();
    }

    //checking the quran page is bookmarked or not
    public void checkBM(){

        Toolbar bottomtoolbar = (Toolbar) findViewById(R.id.bottomtoolbar);

        final ImageButton nButton = (ImageButton)bottomtoolbar.findViewById(R.id.nextButton);
        final ImageButton pButton = (ImageButton)bottomtoolbar.findViewById(R.id.preButton);

        // Page 1 disables previous and page 1121 disables next, and each leaves the other button
        // unchanged. Any other page enables both, so stepping off an end page turns its disabled
        // button back on.
        int check = Integer.parseInt(Global.quranPageGloabl);
        if(check == 1){
            pButton.setEnabled(false);
        }else if(check == 1121){
            nButton.setEnabled(false);
        }else {
            pButton.setEnabled(true);
            nButton.setEnabled(true);
        }


        mDBHelper = new DatabaseHelper(this);
        int x = mDBHelper.getBoookmark();
        // A result of 0 shows the off icon, and any other value shows the on icon.
        if(x == 0){
            final ImageButton bmButton = (ImageButton) bottomtoolbar.findViewById(R.id.Tools_bm_btn);
            bmButton.setImageResource(R.drawable.bookmarkoff);

        }else {
            final ImageButton bmButton = (ImageButton) bottomtoolbar.findViewById(R.id.Tools_bm_btn);
            bmButton.setImageResource(R.drawable.bookmarkon);
        }

        Global.surahNoGlobal = Integer.toString(mDBHelper.getSurahNo());

        //setting the title of the top toolbar
        LayoutInflater inflator = getLayoutInflater();
        // A fresh custom view is inflated on every call, filled with the surah name and swapped
        // into the action bar. It replaces the one set in onCreate.
        View v = inflator.inflate(R.layout.abs_layout_asanquran, null);
        ActionBar.LayoutParams layParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView mTitleTextView = (TextView)v.findViewById(R.id.avtitle);


        String title = mDBHelper.getSurahName();

        getSupportActionBar().setTitle(title);
        mTitleTextView.setText(title);
        mTitleTextView.setSingleLine();
        getSupportActionBar().setCustomView(v,layParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    //bookmarking the page
    public void bookmarkAction (){
        mDBHelper = new DatabaseHelper(this);
        // Reads the stored state and writes the opposite, then checkBM redraws the icon from the
        // database, so the icon shows what was actually stored.
        int x = mDBHelper.getBoookmark();
        if(x == 0){
            setbookmarkOn();
            checkBM();
        }else {
            setbookmarkOff();
            checkBM();
        }
    }

    //setting the bookmark on/off
    public void setbookmarkOn (){
        mDBHelper = new DatabaseHelper(this);
        mDBHelper.setBMOn();
    }

    public void setbookmarkOff (){
        mDBHelper = new DatabaseHelper(this);
        mDBHelper.setBMOff();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {

            // The up arrow finishes this screen and returns to whichever screen opened it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setCurrentPage(){
        mDBHelper = new DatabaseHelper(this);
        // setCurrentPageOff always runs before setCurrentPageOn. Bookmarks reads the current-page
        // list again in its onResume.
        mDBHelper.setCurrentPageOff();
        mDBHelper.setCurrentPageOn();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when a toolbar button opens another screen. The page is
        // therefore recorded before the next activity resumes and queries it.
        setCurrentPage();
    }

}
