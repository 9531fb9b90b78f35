/*
 * Computes a navigation zoom scale and a camera tilt from speed, motorway status and distance to
 * the next maneuver. getAutoZoomScale is the entry point: it runs the speed and maneuver logic
 * only when navigating on-road and otherwise returns the closest zoom, then stores the result as
 * lastScale. Speed becomes a scale through stepped speed brackets with per-bracket hysteresis. A
 * pair of timestamps swaps in a fixed wide motorway scale, and a nearing maneuver pulls the zoom
 * in. getAutoZoomTilt interpolates a tilt from any scale using the same scale table, and
 * initialize() builds every table and the maneuver radius from the system orientation and screen
 * height.
 */
package com.pelvorix.navigation.app

import android.content.res.Configuration
import android.content.res.Resources
import com.obsatro.sdk.location.GeoPoint
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min

/**
 * Automatic Zoom and Pitch Class
 */
class AutoZoom {
    // zoom
    private var scaleMax = 12.5
    /**
     * Despite the names, scaleMax (12.5) is the widest zoom and scaleMin (16.25) the closest, and
     * the non-motorway results are kept inside [scaleMax, scaleMin].
     */
    var scaleMin = 16.25

    // navigation
    private var lastScale = 16.25
    /**
     * Compared against calcDist, so it is in meters: after the maneuver point changes, the zoom is
     * held fully in until the car is at least this far from the previous maneuver point.
     */
    private val holdDistanceAfterManeuver = 100.0

    // autozoomed pitch SDK, Navigation
    private var scalesNavigation =  arrayOf(0.0)
    private var speedsNavigation =  arrayOf(0.0)
    private var tiltAnglesNavigation =  arrayOf(0.0)
    /**
     * Parallel tables: index i of the speeds, scales, tilts and hysteresis arrays describes the
     * same speed bracket, and all four have seven entries after initialize().
     */
    private var hysteresisNavigation = arrayOf(0)

    /**
     * Pixel distance to the maneuver at which the maneuver scale equals the current map scale; it
     * is set from the screen height by setVisibleMapHeight.
     */
    private var maneuverCatchRadius = 500.0
    private var manoverSwitch = false
    /**
     * wasNotSwitchedBefore lets a change of maneuver point start the hold only once, until the
     * hold ends or the maneuver state is cleared.
     */
    private var wasNotSwitchedBefore = true
    /**
     * Current speed bracket; smoothScaleNavigation moves it by at most one step per call.
     */
    private var lastIndexSpeedNavigation = 0
    private var lastManoverPos: GeoPoint? = null
    /**
     * Floor for the maneuver scale, so the zoom does not widen again while approaching the same
     * maneuver; scaleMax means no floor.
     */
    private var lastManoverScale = scaleMax
    private var borderVelocity = 72
    /**
     * log2(2.0) is exactly 1, so on motorways the maneuver bounds are one zoom level wider.
     */
    private var borderVelocityShrinkFactor = log2(2.0)

    private var scaleNavigationOnMotorway = 12.5
    private var timeOnMotorwayToZoomOut = 30_000
    /**
     * Both are in milliseconds: 30 s on a motorway before the fixed motorway scale applies, and 2
     * s off it before the speed scale returns.
     */
    private var timeOffMotorwayToZoomIn = 2_000

    /**
     * A value of 0 means the timestamp is not set.
     */
    private var motorWayEnteredTimestamp = 0L
    private var motorWayLeftTimestamp = 0L

    init {
        initialize()
    }

    /**
     * Resets the speed, scale, hysteresis and tilt tables and the maneuver state
     */
    fun initialize() {
        // A velocity v belongs to bracket i when speeds[i] <= v < speeds[i+1]; 999.9 closes the
        // last bracket.
        speedsNavigation =
                arrayOf(0.0, 5.0, 30.0, 50.0, 80.0, 110.0, 999.9)

        // Faster brackets get smaller, wider scales; the last two brackets share 13.75.
        scalesNavigation = arrayOf(16.25, 16.0, 15.5, 15.0, 14.5, 13.75, 13.75)

        scaleNavigationOnMotorway = 12.5
        // Margin beyond a bracket edge that the velocity must pass before the bracket index
        // changes, so the zoom does not flicker at an edge.
        hysteresisNavigation = arrayOf(3, 3, 5, 5, 5, 5, 5)

        // The tilt table is picked by the orientation at the time of the call, so initialize()
        // must run again after a rotation to switch tables.
        tiltAnglesNavigation = if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            arrayOf(70.8, 70.5, 70.0, 69.0, 67.5, 65.0, 45.0)
        } else {
            arrayOf(74.5, 74.3, 74.0, 73.0, 71.0, 65.0, 45.0)
        }

        setVisibleMapHeight(Resources.getSystem().displayMetrics.heightPixels)

        scaleMax = 12.5
        scaleMin = 16.25

        borderVelocity = 72
        wasNotSwitchedBefore = true
        manoverSwitch = false
    }

    private fun setVisibleMapHeight(height: Int) {
        // Example: a portrait height of 2400 px gives a radius of 960 px, and the same height in
        // landscape gives about 1333 px.
        maneuverCatchRadius = if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height / 1.8
        } else {
            height / 2.5
        }
    }

    fun getAutoZoomScale(inNavigation: Boolean,
                         isManover: Boolean,
                         currentGPSVelocity: Double,
                         segmentVelocity: Double,
                         currentPos: GeoPoint,
                         maneuverPos: GeoPoint,
                         currentScale: Double,
                         distanceToNextManeuverInPixel: Double,
                         isMotorway: Boolean,
                         isOffroad: Boolean): Double {
        // navigation autozoom
        val autoScale: Double = if (inNavigation && !isOffroad) {
            getScaleNavigation(
                lastScale,
                segmentVelocity,
                currentGPSVelocity,
                isManover,
                currentScale,
                currentPos,
                maneuverPos,
                distanceToNextManeuverInPixel,
                isMotorway
            )
        } else {
            // Outside navigation or off-road, the closest zoom is returned and the speed and
            // maneuver logic does not run.
            scaleMin
        }
        lastScale = autoScale
        return autoScale
    }

    fun getAutoZoomTilt(scale: Double): Double {
        // Example in portrait: scale 15.25 lies between 15.5 and 15.0, so the tilt is 74.0 + (73.0
        // - 74.0) / 0.5 * 0.25 = 73.5.
        return if (scale > scalesNavigation.first()) {
            tiltAnglesNavigation.first()
        } else if (scale <= scalesNavigation.last()) {
            tiltAnglesNavigation.last()
        } else {
            var interpolatedTilt = tiltAnglesNavigation.last()
            for (i in 0..scalesNavigation.size - 2) {
                if (scale <= scalesNavigation[i] && scale > scalesNavigation[i + 1]) {
                    interpolatedTilt =
                        (((tiltAnglesNavigation[i + 1] - tiltAnglesNavigation[i]) / (scalesNavigation[i] - scalesNavigation[i + 1])) * (scalesNavigation[i] - scale)) + tiltAnglesNavigation[i]
                    break
                }
            }
            interpolatedTilt
        }
    }

    /**
     * @param pixDist Distance to next maneuver in pixel
     * @return New recalculated zoom scale
     */
    private fun getScaleNavigation(
        lastScale: Double,
        segVelocity: Double,
        gpsVelocity: Double,
        isManover: Boolean,
        currentScale: Double,
        cPos: GeoPoint,
        manoverPos: GeoPoint,
        pixDist: Double,
        isMotorway: Boolean): Double{
        this.lastScale = lastScale

        // use lower velocity because of not synchronized gps / map-matching
        val velocity = if (segVelocity == 0.0) {
            gpsVelocity
        } else {
            min(segVelocity, gpsVelocity)
        }


        // apply additional hysteresis to zoom out if driving on motorway
        var scale = if (isMotorway) {
            // The first motorway call starts the entered timer and clears the left timer; the
            // speed scale stays in use for the first 30 s.
            if (motorWayEnteredTimestamp == 0L) {
                // Just entered the motorway, remember when
                motorWayEnteredTimestamp = System.currentTimeMillis()
                // Reset timestamp because we drove just now again on the motorway (again)
                motorWayLeftTimestamp = 0L
                smoothScaleNavigation(velocity)

            } else if (motorWayEnteredTimestamp + timeOnMotorwayToZoomOut >= System.currentTimeMillis()) {
                // wait some time before applying motorway specific auto zoom logic...
                smoothScaleNavigation(velocity)

            } else {
                // Reset timestamp because we drove just now again on the motorway (again)
                motorWayLeftTimestamp = 0L
                scaleNavigationOnMotorway
            }

        } else {
            // Not in motorway anymore?
            if (motorWayLeftTimestamp == 0L) {
                // Just left the motorway
                motorWayLeftTimestamp = System.currentTimeMillis()
                // On the first call off the motorway, the motorway scale is kept if the motorway
                // stretch had already lasted over 30 s.
                if (motorWayEnteredTimestamp == 0L || motorWayEnteredTimestamp + timeOnMotorwayToZoomOut >= System.currentTimeMillis()) {
                    smoothScaleNavigation(velocity)
                } else {
                    scaleNavigationOnMotorway
                }

            } else if (motorWayLeftTimestamp + timeOffMotorwayToZoomIn < System.currentTimeMillis()) {
                // Reset timestamp because after short time, apparently will leave the motorway now...
                motorWayEnteredTimestamp = 0L
                smoothScaleNavigation(velocity)

            } else {
                // Within the time specified by [timeOffMotorwayToZoomIn] we apparently did not leave
                // the motorway completely, means, for example standing still on the highway, waiting for traffic jam being solved,
                // continue just with the motorway scale logic, do not reset the timer
                if (motorWayEnteredTimestamp == 0L || motorWayEnteredTimestamp + timeOnMotorwayToZoomOut >= System.currentTimeMillis()) {
                    smoothScaleNavigation(velocity)
                } else {
                    scaleNavigationOnMotorway
                }
            }
        }
        // Clamp example: 17.0 becomes 16.25 and 12.0 becomes 12.5.
        scale = max(min(scale, scaleMin), scaleMax)
        if (isManover || manoverSwitch) {
            // Example with a 960 px radius: a maneuver 1920 px away gives currentScale - log2(2) =
            // currentScale - 1, and one 480 px away gives currentScale + 1, then it is clamped to
            // [12.5, 16.25].
            var manoverScale = getScaleFromManoverPos(currentScale, pixDist)

            // A new maneuver point, with a previous one remembered, starts the hold after passing
            // the previous maneuver.
            if (wasNotSwitchedBefore && (lastManoverPos != null && lastManoverPos != manoverPos)) {
                manoverSwitch = true
                wasNotSwitchedBefore = false
            }
            if (manoverSwitch) {
                if (lastManoverPos != null) {
                    // While within 100 m of the passed maneuver, the zoom stays fully in.
                    if (calcDist(cPos, lastManoverPos!!) < holdDistanceAfterManeuver) {
                        scale = scaleMin
                    } else {
                        // Past the hold distance, the new maneuver becomes the tracked one and its
                        // scale floor is cleared.
                        manoverSwitch = false
                        wasNotSwitchedBefore = true
                        lastManoverPos = manoverPos
                        lastManoverScale = scaleMax
                    }
                } else {
                    lastManoverPos = manoverPos
                }
            } else {
                lastManoverPos = manoverPos
            }
            // The maneuver scale never drops below the one from the previous call.
            if (manoverScale < lastManoverScale) {
                manoverScale = lastManoverScale
            }
            lastManoverScale = manoverScale
            scale = if (isMotorway) {
                // Example: the upper bound becomes 16.25 - 1 = 15.25, so even the hold zoom
                // reaches only 15.25 on a motorway.
                min(max(scale, manoverScale - borderVelocityShrinkFactor),
                        scaleMin - borderVelocityShrinkFactor)
            } else {
                min(max(scale, manoverScale), scaleMin)
            }
        } else {
            // With no maneuver, all hold state is cleared so the next maneuver starts fresh.
            wasNotSwitchedBefore = true
            manoverSwitch = false
            lastManoverScale = scaleMax
        }
        return scale
    }

    /**
     * Calc distance in meters between two positions
     * @param a Position a
     * @param b Position b
     * @return Distance in meters between a and b
     */
    private fun calcDist(a: GeoPoint, b: GeoPoint): Double {
        return a.distanceTo(b).inMeters()
    }

    /**
     * Returns the scale of the bracket containing the velocity; 999.9 and any higher velocity fall
     * into no bracket and get the last scale.
     */
    private fun getScaleFromVelocityNavigation(velocity: Double): Double {
        var scale = scalesNavigation.last()
        for (i in 0..speedsNavigation.size - 2) {
            if (velocity >= speedsNavigation[i] && velocity < speedsNavigation[i + 1]) {
                scale = scalesNavigation[i]
                break
            }
        }
        return scale
    }

    private fun smoothScaleNavigation(velocity: Double): Double {
        // Example at bracket 2 (30): the index moves up when velocity >= 50 + 5 = 55 and down when
        // velocity < 30 - 5 = 25.
        return if (lastIndexSpeedNavigation > 0 && lastIndexSpeedNavigation < speedsNavigation.size - 1) {
            if (velocity >= speedsNavigation[lastIndexSpeedNavigation + 1] + hysteresisNavigation[lastIndexSpeedNavigation + 1]) {
                lastIndexSpeedNavigation++
                getScaleFromVelocityNavigation(speedsNavigation[lastIndexSpeedNavigation])
            } else if (velocity < speedsNavigation[lastIndexSpeedNavigation] - hysteresisNavigation[lastIndexSpeedNavigation]) {
                lastIndexSpeedNavigation--
                getScaleFromVelocityNavigation(speedsNavigation[lastIndexSpeedNavigation])
            } else {
                getScaleFromVelocityNavigation(speedsNavigation[lastIndexSpeedNavigation])
            }
        } else if (lastIndexSpeedNavigation == 0) {
            if (velocity >= speedsNavigation[lastIndexSpeedNavigation + 1] + hysteresisNavigation[lastIndexSpeedNavigation + 1]) {
                lastIndexSpeedNavigation++
                getScaleFromVelocityNavigation(speedsNavigation[lastIndexSpeedNavigation])
            } else {
                getScaleFromVelocityNavigation(speedsNavigation[lastIndexSpeedNavigation])
            }
        } else {
            // At the top bracket, passing speedsNavigation[6] makes the lookup return the last
            // scale, 13.75.
            if (lastIndexSpeedNavigation == speedsNavigation.size - 1) {
                if (velocity < speedsNavigation[lastIndexSpeedNavigation] - hysteresisNavigation[lastIndexSpeedNavigation]) {
                    lastIndexSpeedNavigation--
                    getScaleFromVelocityNavigation(speedsNavigation[lastIndexSpeedNavigation])
                } else {
                    getScaleFromVelocityNavigation(speedsNavigation[lastIndexSpeedNavigation])
                }
            } else {
                // Any other index returns the previous scale unchanged.
                lastScale
            }
        }
    }

    /**
     * Calculate new zoom scale if near next maneuver to show it best as possible on the screen
     * @param currentScale Current zoom of the map
     * @param distanceToNextManeuverInPixel Distance to next maneuver in pixel on screen
     */
    private fun getScaleFromManoverPos(currentScale: Double, distanceToNextManeuverInPixel: Double): Double =
            min(
                max(
                    currentScale - log2(distanceToNextManeuverInPixel / maneuverCatchRadius),
                    scaleMax
                ),
                scaleMin
            )
}
