/*
 * Mutable holder for one page entry. The constructor fills all four fields, and plain getters and
 * setters read or replace them one at a time, with no validation, copying or derived values.
 */
package com.garvalix.cobweb.asanquran_II.model;

public class Product {
    private int pageNo;
    private String name;
    private String surah_display_no;
    private String pageDisplayName;

    /**
     * The id argument is stored as the page number that getId returns, and null strings are kept
     * as given.
     */
    public Product(int id, String name, String surah_display_no, String pageDisplayName) {
        this.pageNo = id;
        this.name = name;
        this.surah_display_no = surah_display_no;
        this.pageDisplayName = pageDisplayName;
    }

    public int getId() {
        return pageNo;
    }

    public void setId(int id) {
        this.pageNo = id;
    }

    public String getName() {
        return name;
    }
    public String getsurah_display_no() {
        return surah_display_no;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * Counterpart of getsurah_display_no: it replaces the value that getter returns.
     */
    public void surah_display_no(String surah_display_no) {
        this.surah_display_no = surah_display_no;
    }
    public String getPageDisplayName() {
        return pageDisplayName;
    }

    public void setPageDisplayName(String pageDisplayName) {
        this.pageDisplayName = pageDisplayName;
    }
}
