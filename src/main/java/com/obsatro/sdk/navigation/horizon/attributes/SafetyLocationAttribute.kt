package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import kotlin.jvm.JvmInline

/**
 * Because this is a data class, equals, hashCode and copy use all eight properties, including
 * boundingBox and isZone. If endLocation is omitted it becomes startLocation, so a single-point
 * location has the same start and end. The default is applied only at construction, so
 * copy(startLocation = p) leaves the old endLocation in place. speedLimit and
 * recommendedWarningDistance are nullable but have no default, so callers must pass null
 * explicitly when a value is absent.
 */
public data class SafetyLocationAttribute(
    public val safetyLocationId: String,
    public val startLocation: GeoPoint,
    public val endLocation: GeoPoint = startLocation,
    public val boundingBox: GeoBoundingBox,
    public val type: Type,
    public val speedLimit: Speed?,
    public val recommendedWarningDistance: Distance?,
    /**
     * True if a safety zone is active
     */
    public val isZone: Boolean,
) : Attribute {

    /**
     * Wraps a plain Int and is marked JvmInline, so at runtime it is carried as that Int where
     * possible rather than as a separate object. The constructor is private, so the sixteen
     * constants in the companion, codes 0 through 15, are the only values that can exist. Two Type
     * values are equal exactly when their Int codes are equal, so == against a constant is the way
     * to branch on a type.
     */
    @JvmInline
    public value class Type private constructor(private val value: Int) {

        /**
         * The codes run contiguously from 0, with Unspecified as 0. A new type needs its own
         * unused code. A reused code would make the two constants equal, and nothing could tell
         * them apart.
         */
        public companion object {

            /**
             * Unspecified safety type.
             */
            public val Unspecified: Type = Type(value = 0)

            /**
             * It can be deployed at any position with any type of traffic signal. According to the
             * law currently in force in each Member States, it requires the presence of traffic
             * officer.
             */
            public val Mobile: Type = Type(value = 1)

            /**
             * It controls speed at a precise location, where vehicle speeds are measured when
             * passing through a (typically marked) section of road or in a specific position. If
             * speed is above the speed limit level or, in case we know current speed value, if the
             * difference between the current speed and the limit speed value is above an
             * allowed tolerance, the camera captures an image of the vehicle (such as number plate,
             * front of the vehicle and/or driver if the view is clear). In some cases, this kind of camera can be
             * deployed with traffic signal.
             */
            public val SpeedEnforcement: Type = Type(value = 2)

            /**
             * It supervises the forward traffic signal, especially at crossing intersection with
             * intra-urban large or suburban roads. This kind of camera can be deployed without
             * speed detection.
             */
            public val TrafficLight: Type = Type(value = 3)

            /**
             * It controls speed over a certain length, defined by the section of road. Many
             * cameras can monitor speed on several lanes at the same time. When enabled: continuous
             * capturing of the speed of all the vehicles passing through the detection zone;
             * continuous calculation of their average speed over the detection zone. If the speeds
             * exceed the regulation according to the speed plate, it captures an image of the
             * vehicle. In some cases, this kind of camera can be deployed with traffic signal. It
             * can also monitor speed outside certain left lane (bus lane etc).
             */
            public val AverageSpeed: Type = Type(value = 4)

            /**
             * It controls intruding in some restricted areas (pedestrian areas, historical centres
             * etc). This kind of camera can be deployed without speed detection.
             */
            public val RestrictedArea: Type = Type(value = 5)

            /**
             * It supervises a black spot (i.e.: particularly dangerous crossroad, road entry,
             * intra-urban road segment with a high accident rate etc). This kind of camera can be
             * deployed with traffic signal.
             */
            public val BlackSpot: Type = Type(value = 6)

            /**
             * . It warns drivers of a fixed spot where there are particular conditions. Whenever
             * possible, feature should also provide additional safety infos to support the alert
             * (i.e.: name of a city involved in a natural disaster such as a flood, name of a road
             * closed due to an accident, a public event in an area, etc.)
             */
            public val FixedDangerZone: Type = Type(value = 7)

            /**
             * It warns drivers whenever entering a moving danger zone, which is periodically
             * refreshed. Whenever possible, feature should also provide additional safety infos
             * supporting the alert (i.e.: vehicle sending a warning message, about other vehicle,
             * pedestrian/people detection, etc).
             */
            public val MobileRiskZone: Type = Type(value = 8)

            /**
             * It supervises certified speed limit for a given road segment. Certification is given
             * independently by local authorities, after a suitable road assessment considering
             * various parameters, such as road geometry, historical data, accidents, geopraphical
             * location, etc. This permits standard (fixed) speed control. Closely resembles
             * average speed, but position on mobile lane is less important.
             */
            public val FixedCertifiedZone: Type = Type(value = 9)

            /**
             * It supervises congestion due to private and public vehicles on bus lane. Captures
             * image of vehicle (such as number plate, front of vehicle and/or driver if the view is
             * clear) making use of one or more cameras. Basically a CMV Certified Special
             * Authorization (CSA) with an embedded fixed camera.
             */
            public val BusLane: Type = Type(value = 10)

            /**
             * It supervises forbidden lane and traffic on middle of roads. Similar to CMV
             * Violation, but here we consider a highly or fully automated system to capture
             * characteristics of offending vehicle. May collect specific debug/info above alerts,
             * such as geolocalized image and/or record for evidence or liability purposes.
             */
            public val LaneViolation: Type = Type(value = 11)

            /**
             * Network sensors that collects traffic info such as average speed, number of
             * vehicles, traffic infractions, etc. The collected data can be then analyzed and
             * evaluated for traffic purposes, such as traffic flow simulations. It is mainly a
             * neutral fixed point location that collects information. It can make use fixed
             * cameras/engines to collect and process data on the surroundings.
             */
            public val TrafficInformationCollection: Type = Type(value = 12)

            /**
             * Similar to certified fixed camera, but permitting dynamic certification of speed
             * limit (presence of cameras based on local decisions, i.e. police forces). Does not
             * require a special physical system, since already certified and delivered by map data
             * update. Allows dynamic speed camera updates in real time, instead of yearly map
             * updates. Typically realized as Mobile Alerts from existing OTA dynamic mobile alert
             * systems, which update in real time. Does not supervise average speed over a section
             * of road. It may also be relying on ad-hoc OTA updates, depending on existing OTA systems.
             * It operates as a mobile camera would.
             */
            public val MobileZone: Type = Type(value = 13)

            /**
             * Similar to average speed, but on dynamic sections of road established by local
             * authorities and not necessarily on fixed sections of road. Authorities can directly
             * access network sensors (cameras, relevant during development). Monitors average
             * speed over a section of road.
             */
            public val SpeedEnforcementZone: Type = Type(value = 14)

            /**
             * Basically a fixed speed camera with an embedded traffic light. Captures speed
             * violations and infringement of traffic rules. It can be also available in silent
             * mode. Usually detects also crossing motorists, i.e. some of them can have some
             * radars. Collects speed/traffic light status information of vehicles passing through.
             * Monitors speed per each lane.
             */
            public val FixedSpeedAndTrafficLight: Type = Type(value = 15)
        }
    }
}
