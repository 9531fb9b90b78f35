/*
 * CauseCode lists the reasons a traffic event can have, each as an inline wrapper around an Int.
 * The private constructor keeps instances to the companion constants. toString maps each constant
 * back to its name. Because Cause hashes through mainCause.hashCode(), two Causes with the same
 * code hash alike.
 */
package com.obsatro.sdk.traffic.common

@ExperimentalCoreTrafficEventApi
@JvmInline
value class CauseCode private constructor(private val type: Int) {
    /**
     * Each branch compares wrapped Ints, not identities, so any instance holding, say, 7 matches
     * Aquaplaning. An Int that matches no constant, such as 32, falls through to "Invalid
     * CauseCode".
     */
    override fun toString(): String = when (this) {
        TrafficCongestion -> "TrafficCongestion"
        Accident -> "Accident"
        Roadworks -> "Roadworks"
        NarrowLanes -> "NarrowLanes"
        Impassibility -> "Impassibility"
        SlipperyRoad -> "SlipperyRoad"
        Aquaplaning -> "Aquaplaning"
        Fire -> "Fire"
        HazardousDrivingConditions -> "HazardousDrivingConditions"
        ObjectsOnTheRoad -> "ObjectsOnTheRoad"
        AnimalsOnRoadway -> "AnimalsOnRoadway"
        PeopleOnRoadway -> "PeopleOnRoadway"
        BrokenDownVehicles -> "BrokenDownVehicles"
        VehicleOnWrongCarriageway -> "VehicleOnWrongCarriageway"
        RescueAndRecoveryWorkInProgress -> "RescueAndRecoveryWorkInProgress"
        RegulatoryMeasure -> "RegulatoryMeasure"
        ExtremeWeatherConditions -> "ExtremeWeatherConditions"
        VisibilityReduced -> "VisibilityReduced"
        Precipitation -> "Precipitation"
        RecklessPersons -> "RecklessPersons"
        OverweightWarningSystemTriggered -> "OverweightWarningSystemTriggered"
        TrafficRegulationsChanged -> "TrafficRegulationsChanged"
        MajorEvent -> "MajorEvent"
        ServiceNotOperating -> "ServiceNotOperating"
        ServiceNotUsable -> "ServiceNotUsable"
        SlowMovingVehicles -> "SlowMovingVehicles"
        DangerousEndOfQueue -> "DangerousEndOfQueue"
        RiskOfFire -> "RiskOfFire"
        TimeDelay -> "TimeDelay"
        PoliceCheckpoint -> "PoliceCheckpoint"
        MalfunctioningRoadsideEquipment -> "MalfunctioningRoadsideEquipment"
        TestMessage -> "TestMessage"
        // This is the last named branch; anything after it is caught by the else that follows.
        UndecodableCause -> "UndecodableCause"
        else -> "Invalid CauseCode"
    }

    companion object {
        /**
         * The codes 1 to 31 run without gaps, one per constant, in the same order as the toString
         * branches.
         */
        val TrafficCongestion: CauseCode = CauseCode(1)
        val Accident: CauseCode = CauseCode(2)
        val Roadworks: CauseCode = CauseCode(3)
        val NarrowLanes: CauseCode = CauseCode(4)
        val Impassibility: CauseCode = CauseCode(5)
        val SlipperyRoad: CauseCode = CauseCode(6)
        val Aquaplaning: CauseCode = CauseCode(7)
        /**
         * This literal is written in hex but is the integer 8. That keeps the run unbroken between
         * Aquaplaning (7) and HazardousDrivingConditions (9).
         */
        val Fire: CauseCode = CauseCode(0x08)
        val HazardousDrivingConditions: CauseCode = CauseCode(9)
        val ObjectsOnTheRoad: CauseCode = CauseCode(10)
        val AnimalsOnRoadway: CauseCode = CauseCode(11)
        val PeopleOnRoadway: CauseCode = CauseCode(12)
        val BrokenDownVehicles: CauseCode = CauseCode(13)
        val VehicleOnWrongCarriageway: CauseCode = CauseCode(14)
        val RescueAndRecoveryWorkInProgress: CauseCode = CauseCode(15)
        val RegulatoryMeasure: CauseCode = CauseCode(16)
        val ExtremeWeatherConditions: CauseCode = CauseCode(17)
        val VisibilityReduced: CauseCode = CauseCode(18)
        val Precipitation: CauseCode = CauseCode(19)
        val RecklessPersons: CauseCode = CauseCode(20)
        val OverweightWarningSystemTriggered: CauseCode = CauseCode(21)
        val TrafficRegulationsChanged: CauseCode = CauseCode(22)
        val MajorEvent: CauseCode = CauseCode(23)
        val ServiceNotOperating: CauseCode = CauseCode(24)
        val ServiceNotUsable: CauseCode = CauseCode(25)
        val SlowMovingVehicles: CauseCode = CauseCode(26)
        val DangerousEndOfQueue: CauseCode = CauseCode(27)
        val RiskOfFire: CauseCode = CauseCode(28)
        val TimeDelay: CauseCode = CauseCode(29)
        val PoliceCheckpoint: CauseCode = CauseCode(30)
        val MalfunctioningRoadsideEquipment: CauseCode = CauseCode(31)

        /**
         * These two constants sit outside the 1..31 run. The values between 31 and 100 match no
         * constant and would print as "Invalid CauseCode".
         */
        val TestMessage: CauseCode = CauseCode(100)
        /**
         * This hex literal only needs to be distinct from every other constant, because equality
         * and toString key on the wrapped Int alone.
         */
        val UndecodableCause: CauseCode = CauseCode(0xFF)
    }
}
