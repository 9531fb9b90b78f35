package com.obsatro.sdk.map.display.dataprovider.internal;

import com.obsatro.sdk.vehicle.HazmatClass;

/**
 * Each entry pairs a zero-based classNumber with the HazmatClass value it stands for.
 */
public enum DangerousGoodsClass {
    /**
     * classNumber is one below the UN class it maps to: EXPLOSIVES is 0 and maps to UN class 1.
     */
    EXPLOSIVES(0, HazmatClass.Companion.getUnClass1Explosive_bMLS7IE()),
    GASES(1, HazmatClass.Companion.getUnClass2Gas_bMLS7IE()),
    FLAMMABLE_LIQUIDS(2, HazmatClass.Companion.getUnClass3FlammableLiquid_bMLS7IE()),
    FLAMMABLE_SOLIDS(3, HazmatClass.Companion.getUnClass4FlammableSolid_bMLS7IE()),
    OXIDIZING_AND_ORGANIC_SUBSTANCE(4, HazmatClass.Companion.getUnClass5Oxidizing_bMLS7IE()),
    TOXIC_AND_INFECTIOUS_SUBSTANCE(5, HazmatClass.Companion.getUnClass6Toxic_bMLS7IE()),
    RADIOACTIVE_MATERIAL(6, HazmatClass.Companion.getUnClass7Radioactive_bMLS7IE()),
    CORROSIVES(7, HazmatClass.Companion.getUnClass8Corrosive_bMLS7IE()),
    MISCELLANEOUS_DANGEROUS_GOODS(8, HazmatClass.Companion.getUnClass9Misc_bMLS7IE());

    public final int classNumber;
    public final int hazmatClass;

    DangerousGoodsClass(int classNumber, int hazmatClass) {
        this.classNumber = classNumber;
        this.hazmatClass = hazmatClass;
    }
}
