/*
 * Reads and updates the app's index database: surah entries, pages, and a bookmark and a
 * current-page flag on each page. Every member opens its own connection to the file at
 * getDatabasePath(DBNAME) and closes it before returning, so no connection is held between calls.
 * The page-specific members bind the global page as the single ? argument, so callers must set it
 * before each call. setCurrentPageOff ignores the global and clears the flag on every page.
 */
package com.garvalix.cobweb.asanquran_II.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvalix.cobweb.asanquran_II.Global;
import com.garvalix.cobweb.asanquran_II.model.Product;
import com.garvalix.cobweb.asanquran_II.model.ProductBM;
import com.garvalix.cobweb.asanquran_II.model.ProductCurrentPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled database asanquran_II.db, copied from the assets on first run. The members that act
 * on a page take it from Global.quranPageGloabl.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "asanquran_II.db";
    // a page's row with its surah's name and juz
    private static final String PAGE_ROWS = "SELECT p.page_no, s.juzz_name, s.name, p.page_display_name"
            + " FROM pages p JOIN surah_index s ON s.surah_no = p.surah_no";
    private Context mContext;

    public DatabaseHelper(Context context) {
        // Passes version 1, but the members below open the file directly rather than through
        // getReadableDatabase or getWritableDatabase.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // no WAL file, which would be left beside the file that the copy from the assets replaces
        db.disableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // the tables come with the copy from the assets
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // a new connection each time, so it reads the file that the copy wrote
    private SQLiteDatabase openDatabase() {
        // Opens read-write because the setters update flags. Without a create flag this throws
        // when the file does not exist yet, so the asset copy must have run first.
        return SQLiteDatabase.openDatabase(mContext.getDatabasePath(DBNAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    // first column of the first row as int, 0 when there is none
    private int queryInt(String sql) {
        SQLiteDatabase db = openDatabase();
        // Each SQL passed here has exactly one ?, bound to the global page as text. A null global
        // makes the bind throw.
        Cursor cursor = db.rawQuery(sql, new String[]{Global.quranPageGloabl});
        // A page with its flag at 0 and a page with no row both give 0; for example, page 13 with
        // no bookmark returns 0.
        int value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        db.close();
        return value;
    }

    private void execute(String sql, Object[] args) {
        SQLiteDatabase db = openDatabase();
        // The args array may be empty for statements with no ?.
        db.execSQL(sql, args);
        db.close();
    }

    public List<Product> getListProduct() {
        List<Product> productList = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        // One row per surah, joined to the page it starts on and ordered by surah number. A surah
        // whose start_page has no pages row drops out of the inner join.
        Cursor cursor = db.rawQuery("SELECT s.start_page, s.name, s.surah_display_no, p.page_display_name"
                + " FROM surah_index s JOIN pages p ON p.page_no = s.start_page ORDER BY s.surah_no", null);
        while (cursor.moveToNext()) {
            productList.add(new Product(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return productList;
    }

    public List<ProductBM> getListProductBM() {
        List<ProductBM> productList = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        // Ordered by page number, not by when the bookmark was set, so pages 900 and 12 list as
        // 12, then 900.
        Cursor cursor = db.rawQuery(PAGE_ROWS + " WHERE p.bookmark = 1 ORDER BY p.page_no", null);
        while (cursor.moveToNext()) {
            productList.add(new ProductBM(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return productList;
    }

    public List<ProductCurrentPage> getListProductCurrentPage() {
        List<ProductCurrentPage> productList = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        // There is no ORDER BY, so if several pages carry the flag, SQLite decides their order.
        Cursor cursor = db.rawQuery(PAGE_ROWS + " WHERE p.current_page = 1", null);
        while (cursor.moveToNext()) {
            productList.add(new ProductCurrentPage(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return productList;
    }

    public int getBoookmark() {
        // Returns the stored flag of the global page, 1 or 0, and 0 when that page has no row.
        return queryInt("SELECT bookmark FROM pages WHERE page_no = ?");
    }

    public void setBMOn() {
        // A page number with no row updates nothing and raises no error.
        execute("UPDATE pages SET bookmark = 1 WHERE page_no = ?", new Object[]{Global.quranPageGloabl});
    }

    public void setBMOff() {
        execute("UPDATE pages SET bookmark = 0 WHERE page_no = ?", new Object[]{Global.quranPageGloabl});
    }

    public void setCurrentPageOn() {
        execute("UPDATE pages SET current_page = 1 WHERE page_no = ?", new Object[]{Global.quranPageGloabl});
    }

    public void setCurrentPageOff() {
        // Clears the flag on every page. Calling this before setCurrentPageOn leaves exactly one
        // current page, as onlyOnePageIsTheCurrentPage checks.
        execute("UPDATE pages SET current_page = 0", new Object[]{});
    }

    public int getSurahNo() {
        // Returns 0 when the global page has no row.
        return queryInt("SELECT surah_no FROM pages WHERE page_no = ?");
    }

    public String getSurahName() {
        SQLiteDatabase db = openDatabase();
        Cursor cursor = db.rawQuery("SELECT s.name FROM pages p JOIN surah_index s ON s.surah_no = p.surah_no"
                + " WHERE p.page_no = ?", new String[]{Global.quranPageGloabl});
        // Returns null rather than 0 when the page, or its surah, is missing.
        String name = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        db.close();
        return name;
    }
}
