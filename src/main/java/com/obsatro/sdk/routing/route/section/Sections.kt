/*
 * Groups the sections of a trip into one list per category, each list empty unless the caller
 * supplies it. There are two constructors. The plain one takes seventeen lists. The other requires
 * opting in to the experimental important-road-stretch API and also takes important road stretch
 * sections. Those stretches live in a private backing field and can be read only through an opt-in
 * getter. The copy function always goes through the experimental constructor, so all eighteen
 * lists carry over. Equality, hashing and the string form look only at the seventeen plain lists,
 * so two instances that differ only in important road stretches behave as equal.
 */
package com.obsatro.sdk.routing.route.section

import com.obsatro.sdk.routing.common.ExperimentalImportantRoadStretchSectionApi
import com.obsatro.sdk.routing.route.section.carpool.CarpoolSection
import com.obsatro.sdk.routing.route.section.cartrain.CarTrainSection
import com.obsatro.sdk.routing.route.section.country.CountrySection
import com.obsatro.sdk.routing.route.section.ferry.FerrySection
import com.obsatro.sdk.routing.route.section.importantroadstretch.ImportantRoadStretchSection
import com.obsatro.sdk.routing.route.section.lane.LaneSection
import com.obsatro.sdk.routing.route.section.lowemissionzone.LowEmissionZoneSection
import com.obsatro.sdk.routing.route.section.motorway.MotorwaySection
import com.obsatro.sdk.routing.route.section.pedestrian.PedestrianSection
import com.obsatro.sdk.routing.route.section.roadshield.RoadShieldSection
import com.obsatro.sdk.routing.route.section.speedlimit.SpeedLimitSection
import com.obsatro.sdk.routing.route.section.toll.TollSection
import com.obsatro.sdk.routing.route.section.tollvignette.TollVignetteSection
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.routing.route.section.tunnel.TunnelSection
import com.obsatro.sdk.routing.route.section.unpaved.UnpavedSection
import com.obsatro.sdk.routing.route.section.urban.UrbanSection
import com.obsatro.sdk.routing.route.section.vehiclerestricted.VehicleRestrictedSection

/**
 * Represents the various sections of a trip and their associated information.
 *
 * @property laneSections Segments where every section’s properties indicate lane guidance data
 * @property trafficSections Segments where every section’s properties indicate traffic information
 * @property vehicleRestrictedSections Segments where every section’s properties indicate
 * restrictions on vehicle types
 * @property speedLimitSections Segments where every section’s properties indicate speed limits
 * @property carpoolSections Segments where every section’s properties indicate carpooling rules
 * @property carTrainSections Segments where every section’s properties indicate car train usage
 * @property countrySections Segments traversing through different countries along the route
 * @property ferrySections Segments where every section’s properties indicate a ferry crossing
 * @property lowEmissionZoneSections Segments where every section’s properties indicate a low
 * emission zone
 * @property motorwaySections Segments where every section’s properties indicate motorway sections
 * @property pedestrianSections Segments where every section’s properties indicate a route or
 * portion of a route that must be traversed by foot
 * @property roadShieldSections Sections of roads indicating name, number, reference, or route
 * number
 * @property tollSections Segments where every section’s properties indicate toll roads
 * @property tollVignetteSections Segments where every section’s properties indicate toll vignettes
 * @property tunnelSections Segments where every section’s properties indicate a tunnel
 * @property unpavedSections Segments where every section’s properties indicate an unpaved stretch
 * of road
 * @property urbanSections Segments where every section’s properties indicate an urban area
 * @property importantRoadStretchSections Segments where every section’s properties indicate an
 * important road.
 */
class Sections {
    /**
     * Starts as an empty list so that an instance built through the plain constructor has a
     * defined value here. Its getter then returns an empty list rather than reading an unset
     * field. Only the experimental constructor assigns it.
     */
    private var _importantRoadStretchSections: List<ImportantRoadStretchSection> = listOf()

    /**
     * Each of these read-only lists has no initializer, so every constructor must assign every one
     * of them. A new category added here fails to compile until both constructors set it. The
     * references are stored as passed, with no copying.
     */
    val laneSections: List<LaneSection>
    val trafficSections: List<TrafficSection>
    val vehicleRestrictedSections: List<VehicleRestrictedSection>
    val speedLimitSections: List<SpeedLimitSection>
    val carpoolSections: List<CarpoolSection>
    val carTrainSections: List<CarTrainSection>
    val countrySections: List<CountrySection>
    val ferrySections: List<FerrySection>
    val lowEmissionZoneSections: List<LowEmissionZoneSection>
    val motorwaySections: List<MotorwaySection>
    val pedestrianSections: List<PedestrianSection>
    val roadShieldSections: List<RoadShieldSection>
    val tollSections: List<TollSection>
    val tollVignetteSections: List<TollVignetteSection>
    val tunnelSections: List<TunnelSection>
    val unpavedSections: List<UnpavedSection>
    val urbanSections: List<UrbanSection>

    /**
     * Plain constructor. Every argument defaults to an empty list, so callers name only the
     * categories they have. For example, Sections(tollSections = tolls) leaves the other sixteen
     * plain lists empty, and the field initializer leaves important road stretches empty. A call
     * that names importantRoadStretchSections cannot resolve here.
     */
    constructor(
        laneSections: List<LaneSection> = listOf(),
        trafficSections: List<TrafficSection> = listOf(),
        vehicleRestrictedSections: List<VehicleRestrictedSection> = listOf(),
        speedLimitSections: List<SpeedLimitSection> = listOf(),
        carpoolSections: List<CarpoolSection> = listOf(),
        carTrainSections: List<CarTrainSection> = listOf(),
        countrySections: List<CountrySection> = listOf(),
        ferrySections: List<FerrySection> = listOf(),
        lowEmissionZoneSections: List<LowEmissionZoneSection> = listOf(),
        motorwaySections: List<MotorwaySection> = listOf(),
        pedestrianSections: List<PedestrianSection> = listOf(),
        roadShieldSections: List<RoadShieldSection> = listOf(),
        tollSections: List<TollSection> = listOf(),
        tollVignetteSections: List<TollVignetteSection> = listOf(),
        tunnelSections: List<TunnelSection> = listOf(),
        unpavedSections: List<UnpavedSection> = listOf(),
        urbanSections: List<UrbanSection> = listOf(),
    ) {
        // These assignments mirror the experimental constructor one for one. A list added to one
        // constructor but not the other would be unset for objects built through the missing path,
        // and the compiler would reject it.
        this.laneSections = laneSections
        this.trafficSections = trafficSections
        this.vehicleRestrictedSections = vehicleRestrictedSections
        this.speedLimitSections = speedLimitSections
        this.carpoolSections = carpoolSections
        this.carTrainSections = carTrainSections
        this.countrySections = countrySections
        this.ferrySections = ferrySections
        this.lowEmissionZoneSections = lowEmissionZoneSections
        this.motorwaySections = motorwaySections
        this.pedestrianSections = pedestrianSections
        this.roadShieldSections = roadShieldSections
        this.tollSections = tollSections
        this.tollVignetteSections = tollVignetteSections
        this.tunnelSections = tunnelSections
        this.unpavedSections = unpavedSections
        this.urbanSections = urbanSections
    }

    /**
     * Experimental constructor. It is identical to the plain one plus a trailing
     * importantRoadStretchSections parameter, also defaulting to empty. Callers must opt in to the
     * experimental annotation to use it. Passing importantRoadStretchSections by name, or giving
     * eighteen positional arguments, selects this constructor.
     */
    @ExperimentalImportantRoadStretchSectionApi
    constructor(
        laneSections: List<LaneSection> = listOf(),
        trafficSections: List<TrafficSection> = listOf(),
        vehicleRestrictedSections: List<VehicleRestrictedSection> = listOf(),
        speedLimitSections: List<SpeedLimitSection> = listOf(),
        carpoolSections: List<CarpoolSection> = listOf(),
        carTrainSections: List<CarTrainSection> = listOf(),
        countrySections: List<CountrySection> = listOf(),
        ferrySections: List<FerrySection> = listOf(),
        lowEmissionZoneSections: List<LowEmissionZoneSection> = listOf(),
        motorwaySections: List<MotorwaySection> = listOf(),
        pedestrianSections: List<PedestrianSection> = listOf(),
        roadShieldSections: List<RoadShieldSection> = listOf(),
        tollSections: List<TollSection> = listOf(),
        tollVignetteSections: List<TollVignetteSection> = listOf(),
        tunnelSections: List<TunnelSection> = listOf(),
        unpavedSections: List<UnpavedSection> = listOf(),
        urbanSections: List<UrbanSection> = listOf(),
        importantRoadStretchSections: List<ImportantRoadStretchSection> = listOf(),
    ) {
        // Same assignments and order as the plain constructor. The only extra step is storing
        // important road stretches at the end.
        this.laneSections = laneSections
        this.trafficSections = trafficSections
        this.vehicleRestrictedSections = vehicleRestrictedSections
        this.speedLimitSections = speedLimitSections
        this.carpoolSections = carpoolSections
        this.carTrainSections = carTrainSections
        this.countrySections = countrySections
        this.ferrySections = ferrySections
        this.lowEmissionZoneSections = lowEmissionZoneSections
        this.motorwaySections = motorwaySections
        this.pedestrianSections = pedestrianSections
        this.roadShieldSections = roadShieldSections
        this.tollSections = tollSections
        this.tollVignetteSections = tollVignetteSections
        this.tunnelSections = tunnelSections
        this.unpavedSections = unpavedSections
        this.urbanSections = urbanSections
        // This is the only place the backing field changes after its initializer. Nothing
        // reassigns it later, so the getter returns the same list reference for the whole life of
        // the instance.
        _importantRoadStretchSections = importantRoadStretchSections
    }

    /**
     * Reading this property needs the same opt-in as the experimental constructor. It returns the
     * backing field directly. For objects made through the plain constructor or with the default
     * argument, that is an empty list.
     */
    @ExperimentalImportantRoadStretchSectionApi
    val importantRoadStretchSections: List<ImportantRoadStretchSection>
        get() = _importantRoadStretchSections

    /**
     * The class-level opt-in lets this method read importantRoadStretchSections as a default value
     * and call the experimental constructor. Callers of copy do not need to opt in themselves.
     * Each argument defaults to this instance's current list. For example, s.copy(tunnelSections =
     * listOf()) clears only tunnels and keeps the other seventeen lists, important road stretches
     * included. The eighteen positional arguments below must stay in the experimental
     * constructor's parameter order, because they are matched by position, not by name.
     */
    @OptIn(ExperimentalImportantRoadStretchSectionApi::class)
    fun copy(
        laneSections: List<LaneSection> = this.laneSections,
        trafficSections: List<TrafficSection> = this.trafficSections,
        vehicleRestrictedSections: List<VehicleRestrictedSection> = this.vehicleRestrictedSections,
        speedLimitSections: List<SpeedLimitSection> = this.speedLimitSections,
        carpoolSections: List<CarpoolSection> = this.carpoolSections,
        carTrainSections: List<CarTrainSection> = this.carTrainSections,
        countrySections: List<CountrySection> = this.countrySections,
        ferrySections: List<FerrySection> = this.ferrySections,
        lowEmissionZoneSections: List<LowEmissionZoneSection> = this.lowEmissionZoneSections,
        motorwaySections: List<MotorwaySection> = this.motorwaySections,
        pedestrianSections: List<PedestrianSection> = this.pedestrianSections,
        roadShieldSections: List<RoadShieldSection> = this.roadShieldSections,
        tollSections: List<TollSection> = this.tollSections,
        tollVignetteSections: List<TollVignetteSection> = this.tollVignetteSections,
        tunnelSections: List<TunnelSection> = this.tunnelSections,
        unpavedSections: List<UnpavedSection> = this.unpavedSections,
        urbanSections: List<UrbanSection> = this.urbanSections,
        importantRoadStretchSections: List<ImportantRoadStretchSection> = this.importantRoadStretchSections,
    ): Sections = Sections(
        laneSections,
        trafficSections,
        vehicleRestrictedSections,
        speedLimitSections,
        carpoolSections,
        carTrainSections,
        countrySections,
        ferrySections,
        lowEmissionZoneSections,
        motorwaySections,
        pedestrianSections,
        roadShieldSections,
        tollSections,
        tollVignetteSections,
        tunnelSections,
        unpavedSections,
        urbanSections,
        importantRoadStretchSections,
    )

    // Important road stretch sections are not part of equality, hash code or string form.
    override fun equals(other: Any?): Boolean {
        // Same-reference shortcut. It skips seventeen list comparisons when an object is compared
        // with itself.
        if (this === other) return true
        // If other is null, other?.javaClass is null, so the comparison fails and null is never
        // equal. An object of any other runtime class also returns false here.
        if (javaClass != other?.javaClass) return false

        // Cannot fail, because the class check above already proved other is a Sections. The cast
        // only lets the comparisons below read other's properties.
        other as Sections

        // Each category is compared with list equality. The lists must hold equal elements in the
        // same order, so the same sections in a different order make the objects unequal. The
        // first mismatch returns false without checking the rest.
        if (laneSections != other.laneSections) return false
        if (trafficSections != other.trafficSections) return false
        if (vehicleRestrictedSections != other.vehicleRestrictedSections) return false
        if (speedLimitSections != other.speedLimitSections) return false
        if (carpoolSections != other.carpoolSections) return false
        if (carTrainSections != other.carTrainSections) return false
        if (countrySections != other.countrySections) return false
        if (ferrySections != other.ferrySections) return false
        if (lowEmissionZoneSections != other.lowEmissionZoneSections) return false
        if (motorwaySections != other.motorwaySections) return false
        if (pedestrianSections != other.pedestrianSections) return false
        if (roadShieldSections != other.roadShieldSections) return false
        if (tollVignetteSections != other.tollVignetteSections) return false
        if (tunnelSections != other.tunnelSections) return false
        if (unpavedSections != other.unpavedSections) return false
        if (urbanSections != other.urbanSections) return false
        // Tolls are checked last, out of declaration order. The order of these checks does not
        // change the result, but this set of fields must match exactly the set hashed in hashCode.
        if (tollSections != other.tollSections) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the seventeen list hashes with the usual multiplier of 31, starting from lane
        // sections. Overflow wraps silently, which is harmless. For example, with every list empty
        // each list hash is 1. The result goes 1, then 31*1+1=32, then 31*32+1=993, and so on.
        // Equal objects hash equally only because this covers exactly the lists compared in
        // equals.
        var result = laneSections.hashCode()
        result = 31 * result + trafficSections.hashCode()
        result = 31 * result + vehicleRestrictedSections.hashCode()
        result = 31 * result + speedLimitSections.hashCode()
        result = 31 * result + carpoolSections.hashCode()
        result = 31 * result + carTrainSections.hashCode()
        result = 31 * result + countrySections.hashCode()
        result = 31 * result + ferrySections.hashCode()
        result = 31 * result + lowEmissionZoneSections.hashCode()
        result = 31 * result + motorwaySections.hashCode()
        result = 31 * result + pedestrianSections.hashCode()
        result = 31 * result + roadShieldSections.hashCode()
        result = 31 * result + tollVignetteSections.hashCode()
        result = 31 * result + tunnelSections.hashCode()
        result = 31 * result + unpavedSections.hashCode()
        result = 31 * result + urbanSections.hashCode()
        // Tolls are hashed last, in the same place as in equals. Moving a line changes the hash
        // values but keeps them consistent with equals. Adding a category to equals without adding
        // it here would break that consistency.
        result = 31 * result + tollSections.hashCode()
        return result
    }

    /**
     * Prints only the size of each plain list, never the sections themselves, so the output stays
     * short however long the route is. The fields appear in the order equals compares them, with
     * toll last. For example, an instance holding two lane sections and nothing else prints
     * Sections(lane=[2],traffic=[0], and so on up to toll=[0]).
     */
    override fun toString(): String =
        "Sections(lane=[${laneSections.size}],traffic=[${trafficSections.size}]," +
            "vehicleRestricted=[${vehicleRestrictedSections.size}],speedLimit=[${speedLimitSections.size}]," +
            "carpool=[${carpoolSections.size}],carTrain=[${carTrainSections.size}]," +
            "country=[${countrySections.size}],ferry=[${ferrySections.size}]," +
            "lowEmissionZone=[${lowEmissionZoneSections.size}],motorway=[${motorwaySections.size}]," +
            "pedestrian=[${pedestrianSections.size}],roadShield=[${roadShieldSections.size}]," +
            "tollVignette=[${tollVignetteSections.size}],tunnel=[${tunnelSections.size}]," +
            "unpaved=[${unpavedSections.size}],urban=[${urbanSections.size}],toll=[${tollSections.size}])"
}
