/*
 * Turns a tour file in INI layout into a Tour. IniFile parses the file once, at construction.
 * getStations reads the COORDINATES section into ordered stops, taking address and visit status
 * from the DESCRIPTION, VISITED and SKIPPED sections. getSupportingPoints reads one Segmentcenters
 * section per leg between consecutive stops. getTour combines these and returns null when loading
 * failed, and saveAsJsonFile builds the tour again, marks it as BCR-sourced and passes it to the
 * application's tour manager.
 */
package com.pelvorix.navigation.app.bcr

import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PTVSupportingPoint
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.TourSource
import com.pelvorix.navigation.app.Utils.Companion.PTVMercator
import com.obsatro.sdk.location.GeoPoint
import timber.log.Timber
import java.io.File
import java.nio.charset.Charset

class BCRFile(val fileName: String, charset: Charset) {

    private val iniFile = IniFile(fileName, charset)

    /**
     * Builds a new Tour on each call from the parsed data, named after the file without its
     * extension; returns null only when loading failed.
     */
    fun getTour(): Tour? {

        if(iniFile.loaded) {
            val bcrTour = Tour()
            bcrTour.name = File(fileName).nameWithoutExtension
            bcrTour.useFirstWaypointAsOrigin = true
            val stations = getStations().toMutableList()
            bcrTour.wayPoints = stations

            // Supporting points are collected only with guided navigation on and two or more
            // stops, one list per leg. With three stations the loop runs for i = 0 and 1 and reads
            // Station2Segmentcenters and Station3Segmentcenters, so the section number is the
            // leg's list position plus two, not the STATION key.
            if (stations.size > 1 && PreferenceKeys.isGuidedNavigationEnabled()) {
                bcrTour.supportingPointsWithHeading.clear()
                bcrTour.supportingPointsMatched.clear()
                for (i in 0 until stations.size - 1) {
                    val supportingPoints: MutableList<PTVSupportingPoint> = getSupportingPoints(i+2).toMutableList()
                    bcrTour.supportingPointsWithHeading.add(supportingPoints)
                }
                if(bcrTour.supportingPointsWithHeading.isEmpty()) {
                    bcrTour.supportingPointsWithHeading.add(ArrayList<PTVSupportingPoint>())
                }
            }
            return bcrTour
        }

        return null
    }

    private fun getStations(): List<Stop> {

        // "STATION12" becomes "12" and is sorted as a number, so STATION10 comes after STATION9. A
        // remainder that is not an integer is skipped, so one bad key cannot fail the whole import.
        val infoList = iniFile.getEntries("COORDINATES").toList().map { pair -> Pair(pair.first.replace("STATION",""), pair.second) }
            .filter { i -> i.first.toIntOrNull() != null }.sortedBy { i -> i.first.toInt() } // assume first is numeric
        val stops = mutableListOf<Stop>()

        for (pair in infoList) {
            // Each value must be exactly two comma-separated integers x,y, and other shapes are
            // dropped silently. A non-integer part throws NumberFormatException, caught below, so
            // only that station is lost.
            val StationCoords = pair.second.split(",")
            if(StationCoords.size == 2) {
                try {
                    val lon = PTVMercator.x2lon(StationCoords[0].toInt())
                    val lat = PTVMercator.y2lat(StationCoords[1].toInt())
                    val pos = GeoPoint(lat, lon)

                    val station = "STATION" + pair.first
                    // A key missing from an existing section comes back as null rather than the
                    // default, so the description falls back to empty here.
                    val stationInfo = iniFile.getString("DESCRIPTION", station, "") ?: ""
                    val street = parseDescription(stationInfo)
                    val visited = iniFile.getString("VISITED", station, "0")
                    val skipped = iniFile.getString("SKIPPED", station, "0")

                    var isVisited = false
                    var isSkipped = false

                    // Only the exact value 1 sets a flag; null, 0 or anything else leaves it
                    // false.
                    if (visited != null && visited != "0") {
                        isVisited = visited == "1"
                    }
                    if (skipped != null && skipped != "0") {
                        isSkipped = skipped == "1"
                    }

                    // Visited wins when a station is marked both visited and skipped.
                    var status = StopStatus.NotVisited
                    if (isVisited) {
                        status = StopStatus.Visited
                    } else if (isSkipped) {
                        status = StopStatus.Skipped
                    }
                    stops.add(Stop(PTVPlace(position = pos, address = street), status))
                } catch (e: NumberFormatException) {
                    Timber.e(e.message + "\n" + e.printStackTrace())
                }
            }
        }

        return stops
    }

    // Rebuilds the description from its first three comma-separated parts; shorter descriptions are returned unchanged
    private fun parseDescription(name: String): String {

        // For "Station 5,Main St,Town" the first part splits into "Station" and "5", giving "5
        // Main St, Town". If the first part is not exactly two words, the result is an empty
        // string, and parts after the third are dropped.
        val address = name.split(",")
        if(address.size >= 3) {
            val addressSplit = address[0].split(" ")
            val stationNumber = if (addressSplit.size == 2) addressSplit[1] else ""
            return if(stationNumber.isNotEmpty()) stationNumber + " " + address[1] + ", " + address[2] else ""
        }
        return name
    }

    private fun getSupportingPoints(index: Int): List<PTVSupportingPoint> {

        val supportingPoints = mutableListOf<PTVSupportingPoint>()
        if(iniFile.loaded) {
            // Keys such as Point1 and Point2 lose their prefix and are ordered numerically, while
            // keys with a non-integer remainder are skipped. An absent section yields an empty
            // list.
            val infoList = iniFile.getEntries("Station" + index + "Segmentcenters").toList()
                .map { pair -> Pair(pair.first.replace("Point", ""), pair.second) }
                .filter { i -> i.first.toIntOrNull() != null }.sortedBy { i -> i.first.toInt() } // assume first is numeric
            for (pair in infoList) {

                Timber.e("SUP: " + pair)

                val StationCoords = pair.second.split(",")
                // Accepts x,y with an optional highway value (default -1) and split value (default
                // 0), and five or more fields are ignored. For example, "100,200,3" gives highway
                // 3 and split 0.
                if (2 <= StationCoords.size && StationCoords.size < 5) {
                    try {
                        val lon = PTVMercator.x2lon(StationCoords[0].toInt())
                        val lat = PTVMercator.y2lat(StationCoords[1].toInt())

                        val highway = if (StationCoords.size >= 3) StationCoords[2].toInt() else -1
                        val highway_split = if (StationCoords.size == 4) StationCoords[3].toInt() else 0

                        val pos = GeoPoint(lat, lon)

                        supportingPoints.add(PTVSupportingPoint(pos, highway, highway_split))
                    } catch (e: NumberFormatException) {
                        Timber.e(e.message + "\n" + e.printStackTrace())
                    }

                }
            }
        }

        return supportingPoints
    }

    /** saves the tour to the tour directory as a json file
     *
     * @return the result of saving, or null if the file was not loaded
     */
    fun saveAsJsonFile() : String? {

        val tour : Tour? =   getTour()
        if(tour != null) {
            tour.source = TourSource.BCR
            return PTVApplication.appInstance().tourManager.saveToTourDirectory(tour, false)
        }
        return null
    }
}
