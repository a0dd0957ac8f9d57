/*
 * Binds each index entry to an item_listview_product row: RowAdapter inflates the row, then calls
 * bindRow with the entry at that position.
 */
package com.garvalix.cobweb.asanquran_II.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvalix.cobweb.asanquran_II.R;
import com.garvalix.cobweb.asanquran_II.model.Product;

import java.util.List;

/**
 * Rows of the index: each entry's name, display number and page display name.
 */
public class ListProductAdapter extends RowAdapter<Product> {

    public ListProductAdapter(Context mContext, List<Product> mProductList) {
        super(mContext, mProductList, R.layout.item_listview_product);
    }

    /**
     * The three getters' strings go straight into the row's TextViews. The entry's numeric page is
     * not shown.
     */
    @Override
    void bindRow(View v, Product product) {
        ((TextView)v.findViewById(R.id.tv_name)).setText(product.getName());
        ((TextView)v.findViewById(R.id.tv_surah_no)).setText(product.getsurah_display_no());
        ((TextView)v.findViewById(R.id.tv_page)).setText(product.getPageDisplayName());
    }
}
