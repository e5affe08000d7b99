/*
 * Pairs each bottle size with a numeric id and a volume value, with NONE as the fallback for
 * unknown ids.
 */
package com.example.wclibrary.models;

public enum WCBottleDimension {
    LITTLE(0),
    MEDIUM(1),
    BIG(2),
    NONE(3);

    public final int id;

    WCBottleDimension(int id) {
        this.id = id;
    }

    public int getId(){
        return this.id;
    }

    /**
     * For example, MEDIUM gives 0.75, BIG gives twice that, and NONE gives 0.0.
     */
    public Double getDimension() {
        switch (this.id) {
            case 0:
                return 0.375;
            case 1:
                return 0.75;
            case 2:
                return 1.5;
            default:
                return 0.0;
        }
    }

    /**
     * Any unknown id, such as the -1 used for a missing value, maps to NONE rather than null.
     */
    static WCBottleDimension getDimensionFromId(int id){
        switch (id) {
            case 0:
                return LITTLE;
            case 1:
                return MEDIUM;
            case 2:
                return BIG;
            default:
                return NONE;
        }
    }
}
