/*
 * Binds each page that getListProductCurrentPage returns to an item_listview_page row, laid out
 * the same as a bookmark row. The list holds a row for each page whose current_page flag is 1.
 */
package com.garvalix.cobweb.asanquran_II.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvalix.cobweb.asanquran_II.R;
import com.garvalix.cobweb.asanquran_II.model.ProductCurrentPage;

import java.util.List;

/**
 * Row of the saved current page: its display name, surah name and juz name.
 */
public class ListProductAdapterCurrentPage extends RowAdapter<ProductCurrentPage> {

    public ListProductAdapterCurrentPage(Context mContext, List<ProductCurrentPage> mProductList) {
        super(mContext, mProductList, R.layout.item_listview_page);
    }

    /**
     * The texts are the stored strings of the joined page and surah row, set unchanged.
     */
    @Override
    void bindRow(View v, ProductCurrentPage product) {
        ((TextView)v.findViewById(R.id.tv_page)).setText(product.getPageDisplayName());
        ((TextView)v.findViewById(R.id.tv_surah)).setText(product.getSurahname());
        ((TextView)v.findViewById(R.id.tv_juzz)).setText(product.getJuzzName());
    }
}
