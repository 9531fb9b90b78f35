package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Represents general road elements.
 *
 * @property numLanesDrivingDirection Number of lanes in driving direction.
 * @property numLanesOppositeDirection Number of lanes in opposite direction
 * @property functionalRoadClass Functional road class.
 * @property isRightHandDriving Is right hand driving.
 * @property formOfWay Form of way.
 * @property roadCondition Road condition.
 * @property overpass Overpass.
 * @property underpass Underpass.
 * @property dividedRoad Divided road.
 * @property transitProhibited Transit is prohibited.
 * @property tollRoad Toll road.
 * @property urbanArea Urban area.
 * @property complexIntersection Complex intersection.
 * @property tunnel Tunnel.
 * @property tunnelName Tunnel name.
 * @property bridge Bridge.
 * @property bridgeName Bridge name.
 * @property isOneWay Way is in driving direction but opposite direction is not available.
 * @property administrativeRoadClass Administrative road class.
 * */
data class GeneralRoadElementsAttribute(
    val numLanesDrivingDirection: Int?,
    val numLanesOppositeDirection: Int?,
    val functionalRoadClass: Int,
    val isRightHandDriving: Boolean,
    val formOfWay: FormOfWay?,
    val roadCondition: RoadCondition?,
    val overpass: Boolean,
    val underpass: Boolean,
    val dividedRoad: Boolean,
    val transitProhibited: Boolean,
    val tollRoad: Boolean,
    val urbanArea: Boolean,
    val complexIntersection: Boolean,
    val tunnel: Boolean,
    val tunnelName: String?,
    val bridge: Boolean,
    val bridgeName: String?,
    val isOneWay: Boolean,
    val administrativeRoadClass: AdministrativeRoadClass?,
) : Attribute {
    /**
     * Indicates the status or quality of a road surface.
     */
    @JvmInline
    value class RoadCondition(private val value: Int) {
        /**
         * Each constant wraps a distinct code from 0 to 9, with 0 meaning Unknown. Since the
         * constructor is public, codes outside this range can still be wrapped and will equal none
         * of these constants. Comparisons must therefore allow for an unmatched value. As a value
         * class, two instances holding the same Int are equal, so RoadCondition(5) == Asphalt. The
         * code itself is private and cannot be read back, so callers can only compare against
         * these constants. Inside the nullable roadCondition property the value is boxed rather
         * than stored as a bare Int.
         */
        companion object {
            /**
             * Unknown road condition.
             */
            val Unknown = RoadCondition(0)

            /**
             * Road surface is sandy.
             */
            val Sandy = RoadCondition(1)

            /**
             * Road surface is gravel.
             */
            val Gravel = RoadCondition(2)

            /**
             * Road surface is cobblestone.
             */
            val Cobblestone = RoadCondition(3)

            /**
             * Road surface is concrete.
             */
            val Concrete = RoadCondition(4)

            /**
             * Road surface is asphalt.
             */
            val Asphalt = RoadCondition(5)

            /**
             * Road surface is paved.
             */
            val Paved = RoadCondition(6)

            /**
             * Road surface is unpaved.
             */
            val Unpaved = RoadCondition(7)

            /**
             * Road surface is in poor state.
             */
            val Poor = RoadCondition(8)

            /**
             * Road surface is in an unspecified state.
             */
            val Other = RoadCondition(9)
        }
    }

    /**
     * Form of way is a classification of a road segment based on it physical and logical structure of the road.
     */
    @JvmInline
    value class FormOfWay(private val value: Int) {
        /**
         * Each constant wraps a distinct code from 0 to 20, with 0 reserved for Unknown. Because
         * the constructor is public, any other Int can also be wrapped without failing. Such a
         * value simply matches none of these constants, so a `when` over them needs an else
         * branch. This differs from AdministrativeRoadClass below, whose fixed entries run from 1
         * to 7 and have no zero or Unknown entry. Equality compares only the wrapped Int, so
         * FormOfWay(4) == Roundabout holds. Renumbering a constant changes which incoming code it
         * matches.
         */
        companion object {
            /**
             * Unknown form of way.
             */
            val Unknown = FormOfWay(0)

            /**
             * Freeway.
             */
            val Freeway = FormOfWay(1)

            /**
             * Multi-carriageway.
             */
            val MultiCarriageRoad = FormOfWay(2)

            /**
             * Single carriageway.
             */
            val SingleCarriageRoad = FormOfWay(3)

            /**
             * Roundabout.
             */
            val Roundabout = FormOfWay(4)

            /**
             * Traffic square.
             */
            val TrafficSquare = FormOfWay(5)

            /**
             * Parallel road.
             */
            val ParallelRoad = FormOfWay(6)

            /**
             * Ramp on freeway or controlled access road.
             */
            val RampOnFreewayOrControlledAccessRoad = FormOfWay(7)

            /**
             * Other ramp.
             */
            val OtherRamp = FormOfWay(8)

            /**
             * Slip road on freeway or controlled access road.
             */
            val SlipRoadOnFreewayOrControlledAccessRoad = FormOfWay(9)

            /**
             * Other slip road.
             */
            val OtherSlipRoad = FormOfWay(10)

            /**
             * Service road.
             */
            val ServiceRoad = FormOfWay(11)

            /**
             * Entry or exit of a parking.
             */
            val EntryOrExitParking = FormOfWay(12)

            /**
             * Entrance/exit to service.
             */
            val EntranceExitToService = FormOfWay(13)

            /**
             * Pedestrian zone.
             */
            val PedestrianZone = FormOfWay(14)

            /**
             * Pedestrian path.
             */
            val PedestrianPath = FormOfWay(15)

            /**
             * Ferry ship or hovercraft.
             */
            val FerryShipOrHovercraft = FormOfWay(16)

            /**
             * Ferry train.
             */
            val FerryTrain = FormOfWay(17)

            /**
             * Ferry sky cable rail.
             */
            val FerrySkyCableRail = FormOfWay(18)

            /**
             * Special traffic figure.
             */
            val SpecialTrafficFigure = FormOfWay(19)

            /**
             * Parking lot road form of way.
             */
            val ParkingLot = FormOfWay(20)
        }
    }

    /**
     * Administrative road class.
     */
    enum class AdministrativeRoadClass(private val value: Int) {
        /**
         * First important class
         */
        MOST_IMPORTANT(1),

        /**
         * Second important class
         */
        SECOND_IMPORTANT(2),

        /**
         * Third important class
         */
        THIRD_IMPORTANT(3),

        /**
         * Fourth important class
         */
        FOURTH_IMPORTANT(4),

        /**
         * Fifth important class
         */
        FIFTH_IMPORTANT(5),

        /**
         * Sixth important class
         */
        SIXTH_IMPORTANT(6),

        /**
         * Seventh important class
         */
        LEAST_IMPORTANT(7),
    }
}
