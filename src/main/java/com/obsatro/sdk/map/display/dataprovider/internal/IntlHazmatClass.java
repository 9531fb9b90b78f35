package com.obsatro.sdk.map.display.dataprovider.internal;

import com.obsatro.sdk.vehicle.HazmatClass;

/**
 * Pairs a zero-based classNumber (0 to 2) with the matching international HazmatClass value.
 */
public enum IntlHazmatClass {

    GENERAL_HAZARDOUS_MATERIALS(0, HazmatClass.Companion.getIntlGeneral_bMLS7IE()),
    EXPLOSIVE_MATERIALS(1, HazmatClass.Companion.getIntlExplosive_bMLS7IE()),
    GOODS_HARMFUL_TO_WATER(2, HazmatClass.Companion.getIntlHarmfulToWater_bMLS7IE());

    public final int classNumber;
    public final int hazmatClass;

    IntlHazmatClass(int classNumber, int hazmatClass) {
        this.classNumber = classNumber;
        this.hazmatClass = hazmatClass;
    }
}
