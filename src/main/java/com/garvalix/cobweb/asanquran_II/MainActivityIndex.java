/*
 * Lists the index rows from the bundled SQLite database and opens the page viewer for the tapped
 * row. onCreate copies the database from assets when its file is absent, loads the rows into a
 * ListProductAdapter and registers the tap handler. The tap handler stores the row's id in
 * Global.quranPageGloabl before starting MainActivityQuranView. The menu inflated in
 * onCreateOptionsMenu goes with gotopage, which opens the gotopage activity, and the up button
 * finishes this screen.
 */
package com.garvalix.cobweb.asanquran_II;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garvalix.cobweb.asanquran_II.adapter.ListProductAdapter;
import com.garvalix.cobweb.asanquran_II.database.DatabaseHelper;
import com.garvalix.cobweb.asanquran_II.model.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivityIndex extends AppCompatActivity {

    private ListView lvProduct;
    private ListProductAdapter adapter;
    private DatabaseHelper mDBHelper;
    private List<Product> mProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity_index);

        // index list view
        lvProduct = (ListView) findViewById(R.id.listview_product);

        // init db
        mDBHelper = new DatabaseHelper(this);

        // check and create db
        File databasePath = getApplicationContext().getDatabasePath("asanquran_II.db");
        if (!databasePath.exists()) {
            // database does not exist, copy it from assets
            mDBHelper.getReadableDatabase();
            // A failed copy returns before any adapter, tap handler or action bar setup, leaving
            // an empty list.
            if (!copyDatabase(this)) {
                return;
            }
        }

        // get products
        mProductList = mDBHelper.getListProduct();

        // set adapter
        adapter = new ListProductAdapter(this, mProductList);
        lvProduct.setAdapter(adapter);

        registerClickCallBack();

        //////// ACtion Bar //////////

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    public void registerClickCallBack () {

        // Looks the list up again by id; this is the same view held in lvProduct.
        ListView list = (ListView)findViewById(R.id.listview_product);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(view.getContext(),MainActivityQuranView.class);

                intent.putExtra("tutorialNumber",position);
                // Only the rows currently on screen are reset to transparent, because
                // getChildCount counts visible children only.
                for(int i=0;i<parent.getChildCount();i++)
                    parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);

                view.setBackgroundColor(Color.LTGRAY);




                // The viewer reads this field to choose its image. For example, a row whose id is
                // 3 stores "3", and the viewer opens p3.png.
                Global.quranPageGloabl = Integer.toString(mProductList.get(position).getId());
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
            // The copy reads up to 1024 bytes per pass and writes only the bytes actually read.
            // Any exception prints its trace and returns false.
            byte[] buff = new byte[1024];
            int length = 0;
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_activity_index, menu);

        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Takes a MenuItem so it can serve as a menu item's click handler. It only starts the gotopage
     * activity.
     */
    public void gotopage(MenuItem item){
        startActivity(new Intent(MainActivityIndex.this, gotopage.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (id)
        {

            // The up arrow closes this screen and returns to the previous one in the back stack.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
