/*
 * Shows two lists read from the bundled SQLite database: bookmarked pages and the saved current
 * page. onCreate copies the database from assets when its file is absent, fills both lists through
 * their adapters and registers a tap handler for each. A tap stores the row's page id in
 * Global.quranPageGloabl and starts MainActivityQuranView, which reads that field. onResume
 * queries both lists again, so a bookmark toggled or a page saved in the viewer shows up on
 * return. The up button finishes the activity.
 */
package com.garvalix.cobweb.asanquran_II;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garvalix.cobweb.asanquran_II.adapter.ListProductAdapterBM;
import com.garvalix.cobweb.asanquran_II.adapter.ListProductAdapterCurrentPage;
import com.garvalix.cobweb.asanquran_II.database.DatabaseHelper;
import com.garvalix.cobweb.asanquran_II.model.ProductBM;
import com.garvalix.cobweb.asanquran_II.model.ProductCurrentPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Bookmarks extends AppCompatActivity {

    private ListView lvProduct;
    private ListProductAdapterBM adapter;
    private ListView lvProductCP;
    private ListProductAdapterCurrentPage adaptercp;
    private DatabaseHelper mDBHelper;
    /**
     * Kept as a field so the tap handler can map a tapped position back to the row's page id;
     * onResume replaces it with a fresh query result.
     */
    private List<ProductBM> mProductList;
    private List<ProductCurrentPage> mProductListCP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);



        // bookmarks list view
        lvProduct = (ListView) findViewById(R.id.listview_product);

        // init db
        mDBHelper = new DatabaseHelper(this);

        // check and create db
        File databasePath = getApplicationContext().getDatabasePath("asanquran_II.db");
        if (!databasePath.exists()) {
            // database does not exist, copy it from assets
            mDBHelper.getReadableDatabase();
            // If the copy fails, everything after this return is skipped, so the lists get no
            // adapters and no tap handlers. onResume checks for this through the null adapter.
            if (!copyDatabase(this)) {
                return;
            }
        }

        // get products
        mProductList = mDBHelper.getListProductBM();

        // set adapter
        adapter = new ListProductAdapterBM(this, mProductList);
        lvProduct.setAdapter(adapter);

        /////// Current Page List View ///////////
        lvProductCP = (ListView)findViewById(R.id.gotoCurrentPageListView);
        // init db
        mDBHelper = new DatabaseHelper(this);

        // check and create db
        File databasePathCP = getApplicationContext().getDatabasePath("asanquran_II.db");
        // The same file check runs a second time. After the first block has copied the database
        // the file exists, so on that path this block does nothing.
        if (!databasePathCP.exists()) {
            // database does not exist, copy it from assets
            mDBHelper.getReadableDatabase();
            if (!copyDatabase(this)) {
                return;
            }
        }

        // get products
        mProductListCP = mDBHelper.getListProductCurrentPage();

        // set adapter
        adaptercp = new ListProductAdapterCurrentPage(this, mProductListCP);
        lvProductCP.setAdapter(adaptercp);


        registerClickCallBack();
        registerClickCallBackForCurrentPage();

        //////// ACtion Bar //////////

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout_bookmarks);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Returning true for ACTION_MOVE consumes move events, so the current-page list does not
        // scroll. Every other event returns false, so taps still reach the item click handler.
        lvProductCP.setOnTouchListener(new View.OnTouchListener() {
            //setting onTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_MOVE) {

                    return true;
                }

                return false;
            }
        });

    }


    public void registerClickCallBack () {

        ListView list = (ListView)findViewById(R.id.listview_product);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(view.getContext(),MainActivityQuranView.class);

                intent.putExtra("tutorialNumber",position);
                // getChildCount counts only the rows on screen, so only visible rows lose their
                // highlight before the tapped row turns light grey.
                for(int i=0;i<parent.getChildCount();i++)
                    parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);

                view.setBackgroundColor(Color.LTGRAY);

                // The viewer builds its image name from this field. For example, a bookmark row
                // with id 45 stores "45", and the viewer loads p45.png.
                Global.quranPageGloabl = Integer.toString(mProductList.get(position).getId());
                Log.d("yes",Global.quranPageGloabl);

                startActivity(intent);

            }
        });


    }

    public void registerClickCallBackForCurrentPage () {

        ListView list = (ListView)findViewById(R.id.gotoCurrentPageListView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(view.getContext(),MainActivityQuranView.class);

                intent.putExtra("tutorialNumber",position);
                for(int i=0;i<parent.getChildCount();i++)
                    parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);

                view.setBackgroundColor(Color.LTGRAY);

                // Same flow as the bookmarks list, but the position indexes into the current-page
                // list.
                Global.quranPageGloabl = Integer.toString(mProductListCP.get(position).getId());
                Log.d("yes",Global.quranPageGloabl);

                startActivity(intent);
            }
        });


    }

    //coppying db
    private boolean copyDatabase(Context context) {
        // the path that the check before the copy and the helper use
        String outFileName = context.getDatabasePath("asanquran_II.db").getPath();
        // both streams are closed when the copy ends or fails
        try (InputStream inputStream = context.getAssets().open("asanquran_II.db");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            // Copies the asset in 1 KB chunks. An exception at any step prints its trace and
            // returns false, and the caller then stops setting up the screen.
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, and the loop also stops on a read of 0
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.v("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("yes","resumed");
        // nothing to reload if onCreate returned early after a failed copy
        if (adapter == null) {
            return;
        }
        // Each list is queried again and bound to a new adapter. This lets changes made in
        // MainActivityQuranView appear when the user comes back, such as a toggled bookmark or the
        // page that its onPause records.
        adapter.notifyDataSetChanged();
        mProductList = mDBHelper.getListProductBM();
        adapter = new ListProductAdapterBM(this, mProductList);
        lvProduct.setAdapter(adapter);

        adaptercp.notifyDataSetChanged();
        // get products
        mProductListCP = mDBHelper.getListProductCurrentPage();

        // set adapter
        adaptercp = new ListProductAdapterCurrentPage(this, mProductListCP);
        lvProductCP.setAdapter(adaptercp);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {

            case android.R.id.home://when home icon is clicked
                finish(); //finish current activity
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
