/*
 * Process-wide static state that the activities read and write to pass the selected page and
 * screen flags between them.
 */
package com.garvalix.cobweb.asanquran_II;

import java.util.ArrayList;

public class Global {

    public static ArrayList<String> dataArray;
    public static int home_Controller = 0;
    public static String[] newDataArray = {"1","2", "3"};
    public static String surahNoGlobal;
    public static String quranPageGloabl;
}
