package com.obsatro.sdk.map.display.dataprovider.internal;

/**
 * Pairs a zero-based classNumber (0 to 2) with the matching international HazmatClass value.
 */
public enum IntlHazmatClass {

    GENERAL_HAZARDOUS_MATERIALS(0, "intlGeneral"),
    EXPLOSIVE_MATERIALS(1, "intlExplosive"),
    GOODS_HARMFUL_TO_WATER(2, "intlHarmfulToWater");

    public final int classNumber;
    /**
     * The name of the vehicle hazmat class, as HazmatClass.toString gives it.
     */
    public final String hazmatClass;

    IntlHazmatClass(int classNumber, String hazmatClass) {
        this.classNumber = classNumber;
        this.hazmatClass = hazmatClass;
    }
}
