/*
 * Converts traffic-sign attribute data into TrafficSignElement horizon elements. The class hands
 * GenericElementPublisher the trafficSign attribute type and overrides toElement, which turns one
 * AttributeData into one element. That method checks the payload type and copies the id, path id
 * and both offsets unchanged. It then translates category and location through two lookup maps,
 * each keyed by an attribute-side enum and giving the element-side enum of the same name. Both
 * maps are built when the publisher is constructed and are only read afterwards.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignAttribute
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignCategory
import com.obsatro.sdk.navigation.horizon.attributes.TrafficSignLocation
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElement

/**
 * The type passed to the superclass constructor comes from the companion object, because a
 * superclass constructor argument cannot refer to instance members of the class being constructed;
 * the second argument is passed as false.
 */
internal class TrafficSignElementPublisher :
    GenericElementPublisher(TRAFFIC_SIGN_ATTRIBUTE_TYPE, false) {

    /**
     * Maps each attribute-side TrafficSignCategory to the identically named element-side
     * TrafficSignCategory, so the public element type stays separate from the attribute model.
     * Every category the attribute source can produce must have an entry here, since toElement
     * looks categories up with a non-null assertion. For example, an attribute category of
     * CurveLeftThenRight yields the element category CurveLeftThenRight.
     */
    private val trafficSignAttributeCategoryToElementCategory =
        mapOf(
            TrafficSignCategory.Animals to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Animals,
            TrafficSignCategory.GeneralHazard to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.GeneralHazard,
            TrafficSignCategory.CurveRight to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CurveRight,
            TrafficSignCategory.CurveLeft to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CurveLeft,
            TrafficSignCategory.CurveRightThenLeft to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CurveRightThenLeft,
            TrafficSignCategory.CurveLeftThenRight to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CurveLeftThenRight,
            TrafficSignCategory.CurvyRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CurvyRoad,
            TrafficSignCategory.Tunnel to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Tunnel,
            TrafficSignCategory.LightSignals to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.LightSignals,
            TrafficSignCategory.Yield to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Yield,
            TrafficSignCategory.Stop to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Stop,
            TrafficSignCategory.PriorityRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.PriorityRoad,
            TrafficSignCategory.CrossingWithPriorityFromTheRight to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CrossingWithPriorityFromTheRight,
            TrafficSignCategory.CarriagewayNarrows to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CarriagewayNarrows,
            TrafficSignCategory.CarriagewayNarrowsRight to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CarriagewayNarrowsRight,
            TrafficSignCategory.CarriagewayNarrowsLeft to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CarriagewayNarrowsLeft,
            TrafficSignCategory.LaneMergeFromRight to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.LaneMergeFromRight,
            TrafficSignCategory.LaneMergeFromLeft to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.LaneMergeFromLeft,
            TrafficSignCategory.LaneMergeCenter to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.LaneMergeCenter,
            TrafficSignCategory.NoOvertaking to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.NoOvertaking,
            TrafficSignCategory.ProtectedPassing to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.ProtectedPassing,
            TrafficSignCategory.PedestrianCrossing to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.PedestrianCrossing,
            TrafficSignCategory.Children to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Children,
            TrafficSignCategory.Cyclists to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Cyclists,
            TrafficSignCategory.RailroadCrossingWithGates to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.RailroadCrossingWithGates,
            TrafficSignCategory.RailroadCrossingWithoutGates to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.RailroadCrossingWithoutGates,
            TrafficSignCategory.TramwayCrossing to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.TramwayCrossing,
            TrafficSignCategory.FallingRocks to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.FallingRocks,
            TrafficSignCategory.SlipperyRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.SlipperyRoad,
            TrafficSignCategory.Slope to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Slope,
            TrafficSignCategory.Downgrade to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Downgrade,
            TrafficSignCategory.IcyRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.IcyRoad,
            TrafficSignCategory.Wind to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.Wind,
            TrafficSignCategory.TrafficCongestion to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.TrafficCongestion,
            TrafficSignCategory.HighAccidentArea to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.HighAccidentArea,
            TrafficSignCategory.EndOfAllRestrictions to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.EndOfAllRestrictions,
            TrafficSignCategory.VariableSignLightElements to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.VariableSignLightElements,
            TrafficSignCategory.HavePriorityAtNarrowRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.HavePriorityAtNarrowRoad,
            TrafficSignCategory.GivePriorityAtNarrowRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.GivePriorityAtNarrowRoad,
            TrafficSignCategory.SpeedLimit to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.SpeedLimit,
            TrafficSignCategory.SpeedLimitEnd to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.SpeedLimitEnd,
            TrafficSignCategory.SwingBridge to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.SwingBridge,
            TrafficSignCategory.RailroadCrossing to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.RailroadCrossing,
            TrafficSignCategory.CityEntry to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CityEntry,
            TrafficSignCategory.CityExit to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.CityExit,
            TrafficSignCategory.NoOvertakingEnd to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignCategory.NoOvertakingEnd,
        )

    /**
     * Maps attribute-side sign locations to element-side locations of the same name, four entries
     * in all. Unlike the category map, a missing key here does not throw: toElement simply
     * produces a null location.
     */
    private val trafficSignAttributeLocationToElementLocation =
        mapOf(
            TrafficSignLocation.RightSideOfTheRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignLocation.RightSideOfTheRoad,
            TrafficSignLocation.LeftSideOfTheRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignLocation.LeftSideOfTheRoad,
            TrafficSignLocation.AboveTheRoad to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignLocation.AboveTheRoad,
            TrafficSignLocation.OnTheRoadSurface to
                com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignLocation.OnTheRoadSurface,
        )

    /**
     * Builds a TrafficSignElement from the receiver's identity and offsets plus the translated
     * category and location. It throws if the payload is not a TrafficSignAttribute or if its
     * category has no entry in the category map.
     */
    override fun AttributeData.toElement(): HorizonElement {
        // Rejects a payload of any other attribute type with an IllegalArgumentException carrying
        // this message, before any field is read or mapped.
        require(data is TrafficSignAttribute) { "Attribute data is not TrafficSignAttribute!" }
        // The id, path id and offsets are read from the AttributeData receiver and passed through
        // without any conversion or range check, so the element covers the same span of the path
        // as the attribute.
        val id = this.id
        val pathId = this.pathId
        val startOffset = this.startOffset
        val endOffset = this.endOffset
        // The non-null assertion makes an unmapped category throw a NullPointerException rather
        // than produce an element with no category; adding a value to the attribute enum therefore
        // requires adding a matching entry to the map above.
        val category =
            trafficSignAttributeCategoryToElementCategory[(data as TrafficSignAttribute).category]!!
        // A null attribute location stays null without a lookup. A non-null location is looked up
        // in the location map, so it also becomes null if that map has no entry for it. For
        // example, AboveTheRoad yields the element AboveTheRoad, while no location yields a null
        // location on the element.
        val location =
            (data as TrafficSignAttribute).location?.let {
                trafficSignAttributeLocationToElementLocation[(data as TrafficSignAttribute).location]
            }

        // Named arguments pair each local with its constructor parameter. For example, an
        // attribute with category SpeedLimit and location RightSideOfTheRoad becomes an element
        // with SpeedLimit and RightSideOfTheRoad and the same id, path id and offsets.
        return TrafficSignElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            category = category,
            location = location
        )
    }

    companion object {
        /**
         * Selects only the trafficSign main type, and this constant is the value the class hands
         * to GenericElementPublisher at construction.
         */
        private val TRAFFIC_SIGN_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.trafficSign)
    }
}
