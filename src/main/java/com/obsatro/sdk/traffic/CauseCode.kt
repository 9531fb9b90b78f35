/*
 * Wraps the reason for an incident in an inline Int value class. Its constructor is private, so in
 * Kotlin the only instances are the companion constants. The codes run from 1 through 31 in order,
 * plus 100 and 255. toString turns a code back into its constant name by comparing the wrapped
 * integer, so the value can be logged or shown without exposing the raw number.
 */
package com.obsatro.sdk.traffic

/**
 * Reason for the incident.
 */
@JvmInline
value class CauseCode private constructor(private val type: Int) {
    /**
     * Each constant wraps a distinct integer. Adding a constant also needs a matching branch in
     * toString; otherwise it prints the fallback text.
     */
    companion object {
        val TrafficCongestion = CauseCode(1)
        val Accident = CauseCode(2)
        val Roadworks = CauseCode(3)
        val NarrowLanes = CauseCode(4)
        val Impassibility = CauseCode(5)
        val SlipperyRoad = CauseCode(6)
        val Aquaplaning = CauseCode(7)
        val Fire = CauseCode(8)
        val HazardousDrivingConditions = CauseCode(9)
        val ObjectsOnTheRoad = CauseCode(10)
        val AnimalsOnRoadway = CauseCode(11)
        val PeopleOnRoadway = CauseCode(12)
        val BrokenDownVehicles = CauseCode(13)
        val VehicleOnWrongCarriageway = CauseCode(14)
        val RescueAndRecoveryWorkInProgress = CauseCode(15)
        val RegulatoryMeasure = CauseCode(16)
        val ExtremeWeatherConditions = CauseCode(17)
        val VisibilityReduced = CauseCode(18)
        val Precipitation = CauseCode(19)
        val RecklessPersons = CauseCode(20)
        val OverweightWarningSystemTriggered = CauseCode(21)
        val TrafficRegulationsChanged = CauseCode(22)
        val MajorEvent = CauseCode(23)
        val ServiceNotOperating = CauseCode(24)
        val ServiceNotUsable = CauseCode(25)
        val SlowMovingVehicles = CauseCode(26)
        val DangerousEndOfQueue = CauseCode(27)
        val RiskOfFire = CauseCode(28)
        val TimeDelay = CauseCode(29)
        val PoliceCheckpoint = CauseCode(30)
        val MalfunctioningRoadsideEquipment = CauseCode(31)
        /**
         * These two sit apart from the run that ends at 31, so the integers 32 to 99 and 101 to
         * 254 have no named constant.
         */
        val TestMessage = CauseCode(100)
        val UndecodableCause = CauseCode(255)
    }

    /**
     * Compares by wrapped integer, so CauseCode.Fire, which holds 8, yields "Fire". The compiler
     * cannot treat a when over a value class as exhaustive, so the else branch is required. It
     * returns "Invalid CauseCode" for any integer that lacks a constant.
     */
    override fun toString(): String {
        return when (this) {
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
            UndecodableCause -> "UndecodableCause"
            else -> "Invalid CauseCode"
        }
    }
}
