/*
 * Mutable record pairing a page number with a juz name, a surah name and page display text. The
 * constructor sets all four, and each getter returns what the constructor or matching setter last
 * stored.
 */
package com.garvalix.cobweb.asanquran_II.model;

public class ProductBM {
    private int pageNo;
    private String juzzname;
    private String surahname;
    private String pageDisplayName;

    public ProductBM(int id, String juzzname, String surahname,String pageDisplayName) {
        this.pageNo = id;
        this.juzzname = juzzname;
        this.surahname = surahname;
        this.pageDisplayName = pageDisplayName;
    }

    /**
     * The page number doubles as the id, and nothing checks its range, so zero or negative values
     * pass through.
     */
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
    public String getPageDisplayName() {
        return pageDisplayName;
    }

    public void setPageDisplayName(String pageDisplayName) {
        this.pageDisplayName = pageDisplayName;
    }
}
