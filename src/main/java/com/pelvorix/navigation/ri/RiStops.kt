/*
 * Handles three stop requests that arrive as Android Messages: clearing the current tour,
 * appending a waypoint, and listing all waypoints. Each handler first runs the inherited license
 * check with its own request code (101, 100 or 310). It then replies through
 * communication.sendMessageBack with that same code and a result value, 0 on success. All three
 * handlers work on the single current tour held by the application's tourManager. A stop added by
 * addStop therefore appears in the next getAllStops reply and is gone after deleteAllStops.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Bundle
import android.os.Message
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PlaceType
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.StartFragment
import com.garteren.navigation.sdk.Position
import com.obsatro.sdk.location.GeoPoint
import com.garteren.navigation.segin.Stop as Stop_SegIN

class RiStops(context: Context, communication: RiCommunication) :
    RiCore(context, communication) {

    fun deleteAllStops(msg: Message) {
        if (hasLicenseError(msg, 101)) return

        val activity = PTVApplication.appInstance().currentActivity as MainActivity
        // Clearing is refused with result 5 while the app is in NAVIGATION or ROUTE_OVERVIEW; in
        // any other state the current tour is cleared.
        if (activity.currentAppState == AppState.NAVIGATION ||
            activity.currentAppState == AppState.ROUTE_OVERVIEW) {
            communication.sendMessageBack(msg, 5, 101)
        } else {
            PTVApplication.appInstance().tourManager.currentTour.clear()
            // hier wird keine Tour erzeugt, sondern nur die alte gelöscht
            communication.sendMessageBack(msg, 0, 101)
        }
    }

    fun addStop(msg: Message) {
        if (hasLicenseError(msg, 100)) return

        val bundle = msg.data
        if (isBundleEmpty(bundle, msg, 100)) return

        val activity = PTVApplication.appInstance().currentActivity as MainActivity
        val mainFrag = getMainFragmentForRI()
        val subFrag = mainFrag?.getFloatFragment()?.getCurrentSubFragment()

        // Adding needs a state other than NAVIGATION and a current sub-fragment that is a
        // StartFragment. A missing main fragment gives null, which also fails the is-check and
        // gets result 5.
        if (activity.currentAppState == AppState.NAVIGATION ||
            subFrag !is StartFragment) {
            communication.sendMessageBack(msg, 5, 100)
            return
        }

        // With 0.0 defaults, the point stays (0, 0) when no key set yields a usable pair, and the
        // request is answered with 113.
        val position = readPosition(bundle!!, 0.0, 0.0)
        if (position.latitude == 0.0 && position.longitude == 0.0) {
            communication.sendMessageBack(msg, 113, 100)
            return
        }
        // A missing Name key gives an empty name, never null.
        val name = bundle.getString("Name") ?: ""

        val place = PTVPlace(
            name, "", "", "", "",
            position,
            null,
            PlaceType.ADDRESS,
            -1
        )
        val newWayPoint = Stop(place)

        // get current tour from TourManager:
        val tourManager = PTVApplication.appInstance().tourManager
        // only add new way point if is not same as destination:
        tourManager.currentTour.getDestination()?.let {
            // This is an exact double comparison. On a match the let block yields Unit, not null,
            // so run is skipped and nothing is added, yet the reply below is still 0.
            if (it.place.position.latitude != position.latitude ||
                it.place.position.longitude != position.longitude) {
                tourManager.currentTour.wayPoints.add(newWayPoint)
            }
        } ?: run {
            // Reached only when getDestination returns null, so a tour without a destination
            // always gets the stop.
            tourManager.currentTour.wayPoints.add(newWayPoint)
        }
        communication.sendMessageBack(msg, 0, 100)

    }

    fun getAllStops(msg: Message) {
        if (hasLicenseError(msg, 310)) return

        val resultBundle = Bundle()
        // Both branches put one entry per waypoint, in tour order, under the same Stops key, and
        // an empty tour gives an empty array.
        if (communication.compatibilityMode) {
            val parcelStopList = ArrayList<Stop_SegIN>()
            PTVApplication.appInstance().tourManager.currentTour.wayPoints.forEach {
                // Stop_SegIN takes visited before the course and skipped after the position,
                // unlike StopG2. Its Position is built with x from longitude and y from latitude
                // via PTVMercator.
                parcelStopList.add(
                    Stop_SegIN(
                        it.place.name,
                        false,
                        null,
                        null,
                        false,
                        false,
                        (it.status == StopStatus.Visited),
                        0,
                        Position(
                            Utils.Companion.PTVMercator.lon2x(it.place.position.longitude),
                            Utils.Companion.PTVMercator.lat2y(it.place.position.latitude)
                        ),
                        (it.status == StopStatus.Skipped)
                    )
                )
            }
            resultBundle.putParcelableArray("Stops", parcelStopList.toTypedArray())
        } else {
            // hole allen Wegpunkte
            val parcelStopList = ArrayList<StopG2>()
            PTVApplication.appInstance().tourManager.currentTour.wayPoints.forEach {
                // Only name, position and visited/skipped status come from the waypoint; course
                // and timeToDestination are 0, and favorite name and image are null.
                parcelStopList.add(
                    StopG2(
                        it.place.name,
                        null,
                        null,
                        false,
                        false,
                        false,
                        (it.status == StopStatus.Visited),
                        (it.status == StopStatus.Skipped),
                        0,
                        PositionG2(
                            it.place.position.latitude,
                            it.place.position.longitude
                        ),
                        0L
                    )
                )
            }
            resultBundle.putParcelableArray("Stops", parcelStopList.toTypedArray())
        }
        communication.sendMessageBack(msg, 0, 310, resultBundle)
    }

    // Reads the position from decimal lat/lon, else from GeoDez values, else from PTV Mercator coordinates.
    private fun readPosition(msgbundle: Bundle, defaultLat: Double = 0.0, defaultLon: Double = 0.0): GeoPoint {
        // Each source is used only when both of its values are non-zero, because missing keys read
        // as 0. For example, Latitude 48.1 without Longitude falls through to GeoDezPosY/X. If
        // those and MercPosX/Y are also absent, the default point is returned. A genuine 0.0
        // coordinate is treated the same as a missing one.
        var point = GeoPoint(defaultLat, defaultLon)
        val latitude = msgbundle.getDouble("Latitude")
        val longitude = msgbundle.getDouble("Longitude")
        if (latitude == 0.0 || longitude == 0.0) {
            val geoDezLat = msgbundle.getDouble("GeoDezPosY")
            // GeoDezPosY supplies the latitude and GeoDezPosX the longitude.
            val geoDezLon = msgbundle.getDouble("GeoDezPosX")
            if (geoDezLat == 0.0 || geoDezLon == 0.0) {
                val mercX = msgbundle.getInt("MercPosX")
                val mercY = msgbundle.getInt("MercPosY")
                if (mercX != 0 && mercY != 0) {
                    point = Utils.Companion.PTVMercator.mercator2GeoCoord(mercX, mercY)
                }
            } else {
                point = GeoPoint(geoDezLat, geoDezLon)
            }
        } else {
            point = GeoPoint(latitude, longitude)
        }
        return point
    }
}
