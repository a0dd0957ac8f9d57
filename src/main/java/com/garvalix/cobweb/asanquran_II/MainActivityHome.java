/*
 * Home screen with three image buttons that open the index, the bookmarks list and the about
 * screen. On a normal launch it plays an intro: the motive image fades in over four seconds while
 * the buttons are held transparent. A delayed callback then fades the image out and the buttons
 * in. When Global.home_Controller is 1, which the viewer's home button sets, the intro is skipped:
 * the image is hidden at once and the buttons get no animation. The options menu is suppressed.
 */
package com.garvalix.cobweb.asanquran_II;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

public class MainActivityHome extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity_home);


        final ImageButton indexButton = (ImageButton)findViewById(R.id.indexButton);
        indexButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityHome.this, MainActivityIndex.class));
            }
        });

        final ImageButton bm_btn = (ImageButton)findViewById(R.id.bookmarksButton);
        bm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the button's selected state before opening Bookmarks. Both branches act on
                // the same view, so a selected button becomes unselected and an unselected one
                // becomes selected.
                if(v.isSelected())
                    v.setSelected(false);
                else {
                    bm_btn.setSelected(false);
                    v.setSelected(true);
                }
                startActivity(new Intent(MainActivityHome.this, Bookmarks.class));
            }
        });

        final ImageButton infoButton = (ImageButton)findViewById(R.id.infoBtn);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityHome.this, AboutUs.class));
            }
        });

        setTitle(" ");

        // A value of 1 means the user arrived here from the viewer's home button, so the intro is
        // not played again.
        if (Global.home_Controller == 1){
            final ImageView myImage_motive = (ImageView)findViewById(R.id.imageViewHomeMotive);
            // A zero-length alpha animation from 0 to 0 with fillAfter leaves the image invisible.
            AlphaAnimation obs_motive = new AlphaAnimation(0.0f,0.0f);
            obs_motive.setDuration(0);
            obs_motive.setFillAfter(true);
            myImage_motive.startAnimation(obs_motive);
        }else {
            final ImageView myImage_motive = (ImageView)findViewById(R.id.imageViewHomeMotive);
            AlphaAnimation obs_motive = new AlphaAnimation(0.0f,1.0f);
            obs_motive.setDuration(4000);
            obs_motive.setStartOffset(50);
            obs_motive.setFillAfter(true);
            myImage_motive.startAnimation(obs_motive);

            // Holds the buttons at alpha 0. fillAfter keeps them transparent after the one-second
            // run, until the delayed fade-in replaces this animation.
            final AlphaAnimation obs_btn = new AlphaAnimation(0.0f,0.0f);
            obs_btn.setDuration(1000);
            obs_btn.setStartOffset(10);
            obs_btn.setFillAfter(true);

            infoButton.startAnimation(obs_btn);
            indexButton.startAnimation(obs_btn);
            bm_btn.startAnimation(obs_btn);

            Handler handler = new Handler();

            // Fires at 4000 ms, near the end of the image fade-in (50 ms offset plus 4000 ms). The
            // image then fades out while the buttons fade in, and both finish about 8050 ms after
            // onCreate.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation obs_motive = new AlphaAnimation(1.0f, 0.0f);
                    obs_motive.setDuration(4000);
                    obs_motive.setStartOffset(50);
                    obs_motive.setFillAfter(true);
                    myImage_motive.startAnimation(obs_motive);

                    final AlphaAnimation obs_btn = new AlphaAnimation(0.0f, 1.0f);
                    obs_btn.setDuration(4000);
                    obs_btn.setStartOffset(50);
                    obs_btn.setFillAfter(true);

                    infoButton.startAnimation(obs_btn);
                    indexButton.startAnimation(obs_btn);
                    bm_btn.startAnimation(obs_btn);
                }
            }, 4000L);

        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // no options menu on the home screen
        return false;
    }

}
