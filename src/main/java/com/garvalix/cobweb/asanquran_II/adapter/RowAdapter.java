/*
 * Shared base for the three list adapters. Each subclass passes its row layout to the constructor
 * and supplies bindRow. getView inflates a row on every call and hands it the item at that
 * position.
 */
package com.garvalix.cobweb.asanquran_II.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list's rows, each inflated from one row layout and filled by bindRow.
 */
abstract class RowAdapter<T> extends BaseAdapter {

    private Context mContext;
    /**
     * The list is held as passed, not copied, so the adapter reports whatever the caller's list
     * holds when the ListView asks.
     */
    private List<T> mProductList;
    private int mRowLayout;

    RowAdapter(Context mContext, List<T> mProductList, int mRowLayout) {
        this.mContext = mContext;
        this.mProductList = mProductList;
        this.mRowLayout = mRowLayout;
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the model object itself. Item-click code can cast it back to the subclass's
        // type, as the tests do with ProductBM.
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(mContext, mRowLayout, null);
        bindRow(v, mProductList.get(position));
        return v;
    }

    abstract void bindRow(View v, T product);
}
