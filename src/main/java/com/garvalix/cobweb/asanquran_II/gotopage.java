/*
 * Reads the typed page number and checks it. For pages 1 to 1121 it stores the page in
 * Global.quranPageGloabl as text and starts the viewer. Any other input shows a toast and starts
 * nothing.
 */
package com.garvalix.cobweb.asanquran_II;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Go-to-page screen: a page from 1 to 1121 opens the viewer on it.
 */
public class gotopage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gotopage);

        final EditText pageNumber = (EditText)findViewById(R.id.pageNumber);
        Button goButton = (Button)findViewById(R.id.goButton);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String page = pageNumber.getText().toString().trim();
                // Caught before parsing, because parseInt would throw on an empty string; trim
                // also turns a blank field into an empty one.
                if (page.isEmpty()) {
                    Toast.makeText(gotopage.this, "Enter a page number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // the field takes at most 4 digits
                int pageNo = Integer.parseInt(page);
                // Both ends are inclusive: 1121 opens, while 0 and 1122 are refused, as IndexTest
                // checks.
                if (pageNo < 1 || pageNo > 1121) {
                    Toast.makeText(gotopage.this, "Page must be from 1 to 1121", Toast.LENGTH_SHORT).show();
                    return;
                }
                // the viewer's onCreate reads the page from the global
                Global.quranPageGloabl = Integer.toString(pageNo);
                // The page is stored as decimal text with no leading zeros, so an input of 0042 is
                // saved as "42", the form the database binds as page_no.
                startActivity(new Intent(gotopage.this, MainActivityQuranView.class));
            }
        });
    }
}
