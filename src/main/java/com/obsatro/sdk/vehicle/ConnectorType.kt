/*
 * Models a closed set of charging connector kinds as an inline value wrapping a private Int, so
 * callers can only obtain the fourteen companion constants. toString maps each known constant back
 * to its name string and falls back to "Unknown" for any other wrapped code.
 */
package com.obsatro.sdk.vehicle

import kotlin.jvm.JvmInline

@JvmInline
value class ConnectorType private constructor(
    private val type: Int
) {
    /**
     * Each branch compares by value equality on the wrapped Int. For example, a value holding 7
     * equals Chademo and yields "Chademo". The else branch can only be reached with a code outside
     * 0..13, which only this class can construct.
     */
    override fun toString(): String = when (this) {
        StandardHouseholdCountrySpecific -> STANDARD_HOUSEHOLD_COUNTRY_SPECIFIC
        Iec62196Type1 -> IEC_62196_TYPE1
        Iec62196Type1Ccs -> IEC_62196_TYPE1_CCS
        Iec62196Type2CableAttached -> IEC_62196_TYPE2_CABLE_ATTACHED
        Iec62196Type2Outlet -> IEC_62196_TYPE2_OUTLET
        Iec62196Type2Ccs -> IEC_62196_TYPE2_CCS
        Iec62196Type3 -> IEC_62196_TYPE3
        Chademo -> CHADEMO
        Gbt20234Part2 -> GBT_20234_PART2
        Gbt20234Part3 -> GBT_20234_PART3
        Iec60309Ac3PhaseRed -> IEC_60309_AC3_PHASE_RED
        Iec60309Ac1PhaseBlue -> IEC_60309_AC1_PHASE_BLUE
        Iec60309DcWhite -> IEC_60309_DC_WHITE
        Tesla -> TESLA
        else -> UNKNOWN
    }

    companion object {
        private const val STANDARD_HOUSEHOLD_COUNTRY_SPECIFIC = "StandardHouseholdCountrySpecific"
        private const val IEC_62196_TYPE1 = "Iec62196Type1"
        private const val IEC_62196_TYPE1_CCS = "Iec62196Type1Ccs"
        private const val IEC_62196_TYPE2_CABLE_ATTACHED = "Iec62196Type2CableAttached"
        private const val IEC_62196_TYPE2_OUTLET = "Iec62196Type2Outlet"
        private const val IEC_62196_TYPE2_CCS = "Iec62196Type2Ccs"
        private const val IEC_62196_TYPE3 = "Iec62196Type3"
        private const val CHADEMO = "Chademo"
        private const val GBT_20234_PART2 = "Gbt20234Part2"
        private const val GBT_20234_PART3 = "Gbt20234Part3"
        private const val IEC_60309_AC3_PHASE_RED = "Iec60309Ac3PhaseRed"
        private const val IEC_60309_AC1_PHASE_BLUE = "Iec60309Ac1PhaseBlue"
        private const val IEC_60309_DC_WHITE = "Iec60309DcWhite"
        private const val TESLA = "Tesla"
        private const val UNKNOWN = "Unknown"

        /**
         * Codes 0 through 13 must stay unique. If two constants shared a code they would be equal,
         * and toString would always report whichever branch comes first.
         */
        val StandardHouseholdCountrySpecific: ConnectorType = ConnectorType(0)
        val Iec62196Type1: ConnectorType = ConnectorType(1)
        val Iec62196Type1Ccs: ConnectorType = ConnectorType(2)
        val Iec62196Type2CableAttached: ConnectorType = ConnectorType(3)
        val Iec62196Type2Outlet: ConnectorType = ConnectorType(4)
        val Iec62196Type2Ccs: ConnectorType = ConnectorType(5)
        val Iec62196Type3: ConnectorType = ConnectorType(6)
        val Chademo: ConnectorType = ConnectorType(7)
        val Gbt20234Part2: ConnectorType = ConnectorType(8)
        val Gbt20234Part3: ConnectorType = ConnectorType(9)
        val Iec60309Ac3PhaseRed: ConnectorType = ConnectorType(10)
        val Iec60309Ac1PhaseBlue: ConnectorType = ConnectorType(11)
        val Iec60309DcWhite: ConnectorType = ConnectorType(12)
        val Tesla: ConnectorType = ConnectorType(13)
    }
}
