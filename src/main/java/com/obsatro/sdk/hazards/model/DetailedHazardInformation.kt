package com.obsatro.sdk.hazards.model

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import java.util.Objects

/**
 * Detailed information when hazard being provided from an external source.
 *
 */
public sealed class DetailedHazardInformation {
    /**
     * Roadworks information.
     *
     * @property lengthAffected The length of the road affected.
     * @property currentSpeed The current speed through the work zone.
     * @property laneChangesExpected It is expected to change lane before entering work zone.
     */
    public class RoadWorks internal constructor(
        public val lengthAffected: Distance?,
        public val currentSpeed: Speed?,
        public val laneChangesExpected: Boolean?,
    ) : DetailedHazardInformation() {
        /**
         * Compares all three nullable fields; null equals only null, so an unreported value never
         * matches a reported one.
         */
        override fun equals(other: Any?): Boolean = other is RoadWorks &&
                lengthAffected == other.lengthAffected &&
                currentSpeed == other.currentSpeed &&
                laneChangesExpected == other.laneChangesExpected

        /**
         * Objects.hash tolerates null fields, so hashing stays consistent with equals.
         */
        override fun hashCode(): Int =
            Objects.hash(lengthAffected, currentSpeed, laneChangesExpected)

        override fun toString(): String =
            "RoadWorks(lengthAffected=$lengthAffected, currentSpeed=$currentSpeed, " +
                    "laneChangesExpected=$laneChangesExpected)"
    }

    /**
     * Reduced visibility information.
     *
     * @property dueToHeavyRain Reduced visibility due to heavy rain.
     * @property dueToFog Reduced visibility due to fog.
     */
    public class ReducedVisibility internal constructor(
        public val dueToHeavyRain: Boolean?,
        public val dueToFog: Boolean?,
    ) : DetailedHazardInformation() {
        /**
         * A null flag means not reported and is never equal to false.
         */
        override fun equals(other: Any?): Boolean = other is ReducedVisibility &&
                dueToHeavyRain == other.dueToHeavyRain &&
                dueToFog == other.dueToFog

        /**
         * Null flags are hashed like any other value, matching equals.
         */
        override fun hashCode(): Int =
            Objects.hash(dueToHeavyRain, dueToFog)

        override fun toString(): String =
            "ReducedVisibility(dueToHeavyRain=$dueToHeavyRain, dueToFog=$dueToFog)"
    }

    /**
     * Strong wind information.
     *
     * @property forHighSidedVehicles Whether the warning is applicable to high-sided vehicles only
     */
    public class StrongWind internal constructor(
        public val forHighSidedVehicles: Boolean,
    ) : DetailedHazardInformation() {
        /**
         * The single non-null flag decides both equality and the hash, so Objects.hash is not
         * needed.
         */
        override fun equals(other: Any?): Boolean = other is StrongWind &&
                forHighSidedVehicles == other.forHighSidedVehicles

        override fun hashCode(): Int =
            forHighSidedVehicles.hashCode()

        override fun toString(): String =
            "StrongWind(forHighSidedVehicles=$forHighSidedVehicles)"
    }

    /**
     * Bad road conditions information.
     *
     * @property hasPotholes Whether the warning is applicable to high-potholes.
     */
    public class BadRoadConditions internal constructor(
        public val hasPotholes: Boolean,
    ) : DetailedHazardInformation() {
        /**
         * The single non-null flag decides both equality and the hash.
         */
        override fun equals(other: Any?): Boolean = other is BadRoadConditions &&
                hasPotholes == other.hasPotholes

        override fun hashCode(): Int =
            hasPotholes.hashCode()

        override fun toString(): String =
            "BadRoadConditions(hasPotholes=$hasPotholes)"
    }

    /**
     * Objects on the road information.
     *
     * @property animal Objects on the road includes animals.
     * @property people Objects on the road includes people.
     */
    public class ObjectsOnRoad internal constructor(
        public val animal: Boolean?,
        public val people: Boolean?,
    ) : DetailedHazardInformation() {
        /**
         * Null flags compare equal only to null, so an unknown animal or people flag differs from
         * false.
         */
        override fun equals(other: Any?): Boolean = other is ObjectsOnRoad &&
                animal == other.animal &&
                people == other.people

        /**
         * Hashes the same two nullable fields that equals compares.
         */
        override fun hashCode(): Int =
            Objects.hash(animal, people)

        override fun toString(): String =
            "ObjectsOnRoad(animal=$animal, people=$people)"
    }

    /**
     * Jam tail information.
     *
     * @property speedAtTail Speed at the end of queue.
     */
    public class JamTail internal constructor(
        public val speedAtTail: Speed,
    ) : DetailedHazardInformation() {
        /**
         * Equality and the hash rely on the equals and hashCode of Speed itself.
         */
        override fun equals(other: Any?): Boolean = other is JamTail &&
                speedAtTail == other.speedAtTail

        override fun hashCode(): Int =
            speedAtTail.hashCode()

        override fun toString(): String =
            "JamTail(speedAtTail=$speedAtTail)"
    }
}
