/*
 * Mutable record with the same four fields and accessors as ProductBM, kept as a separate type.
 * Values pass through unchanged, with no checks on nulls or page range.
 */
package com.garvalix.cobweb.asanquran_II.model;

public class ProductCurrentPage {
    private int pageNo;
    private String juzzname;
    private String surahname;
    private String pageDisplayName;

    /**
     * The id argument becomes the page number that getId and setId read and replace.
     */
    public ProductCurrentPage(int id, String juzzname, String surahname, String pageDisplayName) {
        this.pageNo = id;
        this.juzzname = juzzname;
        this.surahname = surahname;
        this.pageDisplayName = pageDisplayName;
    }

    public int getId() {
        return pageNo;
    }

    public void setId(int id) {
        this.pageNo = id;
    }

    public String getJuzzName() {
        return juzzname;
    }

    public void setJuzzname(String juzzname) {
        this.juzzname = juzzname;
    }

    public String getSurahname() {
        return surahname;
    }

    public void setSurahname(String surahName) {
        this.surahname = surahName;
    }
    /**
     * Returns the stored display text as it is, which is null if it was built or set that way.
     */
    public String getPageDisplayName() {
        return pageDisplayName;
    }

    public void setPageDisplayName(String pageDisplayName) {
        this.pageDisplayName = pageDisplayName;
    }
}
