/*
 * Pairs each of the nine dangerous goods classes with a class number and the name of the matching
 * vehicle hazmat class.
 */
package com.obsatro.sdk.map.display.dataprovider.internal;

public enum DangerousGoodsClass {
    EXPLOSIVES(0, "unClass1Explosive"),
    GASES(1, "unClass2Gas"),
    FLAMMABLE_LIQUIDS(2, "unClass3FlammableLiquid"),
    FLAMMABLE_SOLIDS(3, "unClass4FlammableSolid"),
    OXIDIZING_AND_ORGANIC_SUBSTANCE(4, "unClass5Oxidizing"),
    TOXIC_AND_INFECTIOUS_SUBSTANCE(5, "unClass6Toxic"),
    RADIOACTIVE_MATERIAL(6, "unClass7Radioactive"),
    CORROSIVES(7, "unClass8Corrosive"),
    MISCELLANEOUS_DANGEROUS_GOODS(8, "unClass9Misc");

    /**
     * Zero-based, from 0 for EXPLOSIVES up to 8, so it is one less than the digit in the hazmat
     * name: 'unClass1Explosive' has classNumber 0.
     */
    public final int classNumber;
    /**
     * The name of the vehicle hazmat class, as HazmatClass.toString gives it.
     */
    public final String hazmatClass;

    DangerousGoodsClass(int classNumber, String hazmatClass) {
        this.classNumber = classNumber;
        this.hazmatClass = hazmatClass;
    }
}
