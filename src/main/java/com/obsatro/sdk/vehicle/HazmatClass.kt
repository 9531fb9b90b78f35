/*
 * Lists hazardous-material classes as constants of an inline Int wrapper, and toString returns
 * each constant's own name. The private constructor limits callers to the twelve constants in the
 * companion. Those constants fill the Set<HazmatClass> held by CargoCapable and
 * HazmatClassesProperty.
 */
package com.obsatro.sdk.vehicle

/**
 * A class of hazardous materials: the nine UN classes and the international general, explosive and water-harmful classes.
 */
@JvmInline
public value class HazmatClass private constructor(private val value: Int) {

    /**
     * Branches compare the wrapped Int, so equal codes always print alike. An unmatched code falls
     * through to Invalid, so a constant added without a branch here prints that way.
     */
    override fun toString(): String = when (this) {
        unClass1Explosive -> "unClass1Explosive"
        unClass2Gas -> "unClass2Gas"
        unClass3FlammableLiquid -> "unClass3FlammableLiquid"
        unClass4FlammableSolid -> "unClass4FlammableSolid"
        unClass5Oxidizing -> "unClass5Oxidizing"
        unClass6Toxic -> "unClass6Toxic"
        unClass7Radioactive -> "unClass7Radioactive"
        unClass8Corrosive -> "unClass8Corrosive"
        unClass9Misc -> "unClass9Misc"
        intlGeneral -> "intlGeneral"
        intlExplosive -> "intlExplosive"
        intlHarmfulToWater -> "intlHarmfulToWater"
        else -> "Invalid"
    }

    /**
     * Codes run from 0 to 11 without gaps, and unClass1Explosive wraps 0 while unClass9Misc wraps
     * 8, so a UN class number is its code plus one.
     */
    public companion object {
        public val unClass1Explosive: HazmatClass = HazmatClass(0)
        public val unClass2Gas: HazmatClass = HazmatClass(1)
        public val unClass3FlammableLiquid: HazmatClass = HazmatClass(2)
        public val unClass4FlammableSolid: HazmatClass = HazmatClass(3)
        public val unClass5Oxidizing: HazmatClass = HazmatClass(4)
        public val unClass6Toxic: HazmatClass = HazmatClass(5)
        public val unClass7Radioactive: HazmatClass = HazmatClass(6)
        public val unClass8Corrosive: HazmatClass = HazmatClass(7)
        public val unClass9Misc: HazmatClass = HazmatClass(8)
        public val intlGeneral: HazmatClass = HazmatClass(9)
        public val intlExplosive: HazmatClass = HazmatClass(10)
        public val intlHarmfulToWater: HazmatClass = HazmatClass(11)
    }
}
