package com.garvalix.cobweb.asanquran_II;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * About screen: the app's name and what the app is.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HomeTest expects this layout's first child to show the app name.
        setContentView(R.layout.activity_about_us);
    }
}
