/*
 * Holds a 1-based page cursor with a default page size of 20, advanced by nextPage and rewound by
 * reset.
 */
package com.syvivio.libcommon.utils;

public class PageInfo {
    public int current=1;
    public int pageSize=20;

    public void nextPage(){
        current=current+1;
    }

    public void reset(){
        current=1;
    }

    public boolean isFirstPage(){
        return current==1;
    }
}
