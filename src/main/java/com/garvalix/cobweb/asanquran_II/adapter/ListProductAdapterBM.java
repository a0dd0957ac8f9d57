/*
 * Binds each bookmarked page to an item_listview_page row. The current-page list uses the same
 * layout, so both lists put page, surah and juz in the same places.
 */
package com.garvalix.cobweb.asanquran_II.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvalix.cobweb.asanquran_II.R;
import com.garvalix.cobweb.asanquran_II.model.ProductBM;

import java.util.List;

/**
 * Rows of the bookmarked pages: each page's display name, surah name and juz name.
 */
public class ListProductAdapterBM extends RowAdapter<ProductBM> {

    public ListProductAdapterBM(Context mContext, List<ProductBM> mProductList) {
        super(mContext, mProductList, R.layout.item_listview_page);
    }

    /**
     * Fills the row's three text views from the page's stored display strings; nothing is
     * formatted here.
     */
    @Override
    void bindRow(View v, ProductBM product) {
        ((TextView)v.findViewById(R.id.tv_page)).setText(product.getPageDisplayName());
        ((TextView)v.findViewById(R.id.tv_surah)).setText(product.getSurahname());
        ((TextView)v.findViewById(R.id.tv_juzz)).setText(product.getJuzzName());
    }
}
