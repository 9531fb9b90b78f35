/*
 * Turns incoming Messages into markers, polylines and polygons drawn on the shared map, replying
 * to each request through communication with a status code. Each public add handler reads the
 * message Bundle, rejects missing or malformed input, copies any referenced image into internal
 * storage and hands the parsed values to a private builder. The builder draws the overlay and
 * records its options in one of three lists, which the tag-based remove handlers prune alongside
 * the map. Because the lists keep the options, renderOverlays can redraw everything that
 * removeOverlays took off the map.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Message
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.manager.MapManager
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.circle.CircleOptions
import com.obsatro.sdk.map.display.circle.Radius
import com.obsatro.sdk.map.display.circle.RadiusUnit
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.marker.Label
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.marker.TextAnchoring
import com.obsatro.sdk.map.display.polygon.PolygonOptions
import com.obsatro.sdk.map.display.polyline.PolylineOptions
import java.io.IOException
import java.util.Locale

class RiMap(context: Context, communication: RiCommunication) : RiCore(context, communication) {

    /**
     * Resolved on first use, so the application's map manager must exist before any handler runs.
     */
    val mapManager: MapManager by lazy { PTVApplication.appInstance().mapManager }

    /**
     * When true, each added marker also gets a 15 dp circle, and all these circles share the tag
     * "MarkerTagRi".
     */
    var debug: Boolean = false
        private set

    /**
     * Options of every overlay still considered present, kept so they can be drawn again by
     * renderOverlays; entries leave only through the tag-based removals.
     */
    var markerList: MutableList<MarkerOptions> = mutableListOf()
    var polylineList: MutableList<PolylineOptions> = mutableListOf()
    var polygonList: MutableList<PolygonOptions> = mutableListOf()


    fun addMarker(msg: Message) {

        if (hasLicenseError(msg, 906)) return

        val data = msg.data
        if (data == null) {
            communication.sendMessageBack(msg, 113, 906)
            return
        }

        val longitude = data.getDouble("Longitude")
        val latitude = data.getDouble("Latitude")
        val imageName = data.getString("ImageName")
        val tag = data.getString("Tag")
        val label = data.getString("Label")
        // Offsets default to the image centre (0.5, 0.5) and a label 25 units below the anchor
        // when the sender omits them.
        val imageOffsetX = data.getFloat("ImageOffsetX", 0.5f)
        val imageOffsetY = data.getFloat("ImageOffsetY", 0.5f)
        val labelOffsetX = data.getFloat("LabelOffsetX", 0.0f)
        val labelOffsetY = data.getFloat("LabelOffsetY", 25.0f)
        val imageOffsetXY = PointF(imageOffsetX, imageOffsetY)
        val labelOffsetXY = PointF(labelOffsetX, labelOffsetY)
        var labelAlignmentString = data.getString("LabelAlignment", "center")

        val labelSize = data.getDouble("LabelSize", 16.0)
        var labelAlignment = TextAnchoring.center


        // Matching ignores case, so "left" and "LEFT" both work; any unknown value falls back to
        // centre.
        labelAlignmentString?.let {
            labelAlignment = when (it.uppercase(Locale.ROOT)) {
                "LEFT" -> TextAnchoring.left
                "RIGHT" -> TextAnchoring.right
                "CENTER" -> TextAnchoring.center
                else -> TextAnchoring.center
            }
        }


        // Missing coordinates read as 0.0, so an exact (0, 0) position is treated as absent and
        // rejected, as is a missing image name.
        if ((longitude == 0.0 && latitude == 0.0) || imageName.isNullOrEmpty()) {
            communication.sendMessageBack(msg, 113, 906)
            return
        }

        val imageFile: String?
        try {
            // The image is copied into internal storage and the copy's path is used from here on;
            // a copy failure replies 301 instead of 113.
            imageFile = copyFileToInternalDir(imageName, "data/ext_images", "")
        } catch (e: IOException) {
            communication.sendMessageBack(msg, 301, 906)
            return
        }

        // Checks the copy is a decodable bitmap; the private addMarker decodes it again and relies
        // on this check for its non-null assertion.
        if (BitmapFactory.decodeFile(imageFile) == null) {
            communication.sendMessageBack(msg, 113, 906)
            return
        }

        val coordinates = GeoPoint(latitude, longitude)

        // An absent tag falls back to "MarkerTagRi", the same default removeMarker uses, so
        // untagged markers can be removed without a tag.
        addMarker(
            coordinates,
            imageFile!!,
            tag ?: "MarkerTagRi",
            label,
            labelSize,
            labelAlignment,
            labelOffsetXY,
            imageOffsetXY
        )
        communication.sendMessageBack(msg, 0, 906)
    }

    fun addPolyline(msg: Message) {

        if (hasLicenseError(msg, 908)) return

        val data = msg.data
        if (data == null) {
            communication.sendMessageBack(msg, 113, 908)
            return
        }

        // Points come as a flat array of latitude/longitude pairs; an odd length is rejected,
        // while an empty array passes the check.
        val coordinatesDouble = data.getDoubleArray("Coordinates")
        val color = data.getInt("Color", Color.argb(255, 110, 175, 246))

        val tag = data.getString("Tag")

        if ((coordinatesDouble == null) || (coordinatesDouble.size % 2 != 0)) {
            communication.sendMessageBack(msg, 113, 908)
            return
        }

        // Pairs become points in order, e.g. [48.1, 11.5, 48.2, 11.6] gives GeoPoint(48.1, 11.5)
        // then GeoPoint(48.2, 11.6).
        val coordinates = coordinatesDouble.toList().chunked(2).map {
            GeoPoint(it[0], it[1])
        }
        addPolyLine(
            coordinates,
            color,
            tag ?: "PolylineTagRi",
        )
        communication.sendMessageBack(msg, 0, 908)
    }

    fun addPolygon(msg: Message) {

        if (hasLicenseError(msg, 910)) return

        val data = msg.data
        if (data == null) {
            communication.sendMessageBack(msg, 113, 910)
            return
        }

        val coordinatesDouble = data.getDoubleArray("Coordinates")
        // With no default given, a missing colour reads as 0, a fully transparent fill.
        val color = data.getInt("Color")
        val tag = data.getString("Tag")
        val imageName = data.getString("ImageName")

        var imageFile: String? = null

        // The optional image is copied and checked before the coordinates are validated, so a
        // request with bad coordinates can still copy its image before being rejected.
        if (!imageName.isNullOrEmpty()) {
            try {
                imageFile = copyFileToInternalDir(imageName, "data/ext_images", "")
            } catch (e: IOException) {
                communication.sendMessageBack(msg, 301, 910)
                return
            }
            if (BitmapFactory.decodeFile(imageFile) == null) {
                communication.sendMessageBack(msg, 113, 910)
                return
            }
        }

        if ((coordinatesDouble == null) || (coordinatesDouble.size % 2 != 0)) {
            communication.sendMessageBack(msg, 113, 910)
            return
        }

        val coordinates = coordinatesDouble.toList().chunked(2).map {
            GeoPoint(it[0], it[1])
        }
        addPolygon(
            coordinates,
            color,
            tag ?: "PolygonTagRi",
            imageFile
        )
        communication.sendMessageBack(msg, 0, 910)
    }

    fun removeMarker(msg: Message) {

        if (hasLicenseError(msg, 907)) return

        val data = msg.data
        if (data == null) {
            communication.sendMessageBack(msg, 113, 907)
            return
        }

        // Removes every marker carrying this tag from both the map and markerList; without a tag
        // only markers added with the default tag go.
        val tag = data.getString("Tag", "MarkerTagRi")

        //Remove Markers
        mapManager.tomtomMap.removeMarkers(tag)
        removeMarkersFromList(tag!!)

        // All debug circles share one tag, so removing any marker tag clears every debug circle,
        // including those of markers still shown.
        if (debug) {
            //Clear Circle
            mapManager.tomtomMap.removeCircles("MarkerTagRi")
        }

        communication.sendMessageBack(msg, 0, 907)
    }

    fun removePolyline(msg: Message) {

        if (hasLicenseError(msg, 909)) return

        val data = msg.data
        if (data == null) {
            communication.sendMessageBack(msg, 113, 909)
            return
        }

        // As with markers, an absent tag targets overlays that were added without a tag.
        val tag = data.getString("Tag", "PolylineTagRi")

        //Remove Polyline
        mapManager.tomtomMap.removePolylines(tag)
        removePolylinesFromList(tag!!)

        communication.sendMessageBack(msg, 0, 909)
    }

    fun removePolygon(msg: Message) {

        if (hasLicenseError(msg, 911)) return

        val data = msg.data
        if (data == null) {
            communication.sendMessageBack(msg, 113, 911)
            return
        }

        val tag = data.getString("Tag", "PolygonTagRi")

        //Remove Polygon
        mapManager.tomtomMap.removePolygons(tag)
        removePolygonsFromList(tag!!)

        communication.sendMessageBack(msg, 0, 911)
    }

    private fun addMarker(
        coordinate: GeoPoint,
        imageName: String,
        tag: String,
        label: String? = null,
        labelSize: Double = 16.0,
        labelAlignment: TextAnchoring = TextAnchoring.center,
        labelOffset: PointF? = null,
        imageOffset: PointF? = null
    ) {

        val bitmap = BitmapFactory.decodeFile(imageName)

        // An empty or null label yields a marker without text.
        val labelOverlay = if (label.isNullOrEmpty()) null else
            Label(
                label,
                textSize = labelSize,
                textAnchoring = labelAlignment,
                offset = labelOffset ?: PointF(0.0f, 0.0f)
            )

        // The null fallbacks here matter only to other callers, since the public addMarker always
        // passes non-null offsets.
        val markerOverlay = MarkerOptions(
            coordinate = coordinate,
            pinImage = ImageFactory.fromBitmap(bitmap!!),
            placementAnchor = imageOffset
                ?: PointF(0.0f, 0.0f),
            tag = tag,
            label = labelOverlay
        )
        mapManager.tomtomMap.addMarker(markerOverlay)
        // Recorded after drawing so renderOverlays can redraw it; debug circles are not recorded
        // and are not restored.
        markerList.add(markerOverlay)

        //Add Circle
        if (debug) {
            val circleOverlay = CircleOptions(
                coordinate = coordinate,
                radius = Radius(15.0, RadiusUnit.densityPixel),
                tag = "MarkerTagRi"
            )
            mapManager.tomtomMap.addCircle(circleOverlay)
        }
    }

    private fun addPolyLine(coordinates: List<GeoPoint>, lineColor: Int, tag: String) {
        // Width 12 and a dark grey outline of width 1 are fixed; the caller controls only colour,
        // points and tag.
        val options = PolylineOptions(
            coordinates = coordinates,
            lineColor = lineColor,
            lineWidths = listOf(WidthByZoom(12.0)),
            lineOutlineColor = Color.DKGRAY,
            lineOutlineWidths = listOf(WidthByZoom(1.0)),
            tag = tag
        )
        mapManager.tomtomMap.addPolyline(options)
        polylineList.add(options)
    }

    private fun addPolygon(
        coordinates: List<GeoPoint>,
        lineColor: Int,
        tag: String,
        imageName: String? = null
    ) {

        var bitmap: Bitmap? = null
        var imageFile: Image? = null

        // Without an image the polygon is drawn with its fill colour alone; with one, the caller
        // must already have checked the file decodes.
        if (!imageName.isNullOrEmpty()) {
            bitmap = BitmapFactory.decodeFile(imageName)
            imageFile =  ImageFactory.fromBitmap(bitmap!!)
        }

        val options = PolygonOptions(
            coordinates = coordinates,
            fillColor = lineColor,
            image = imageFile,
            tag = tag
        )
        mapManager.tomtomMap.addPolygon(options)
        polygonList.add(options)
    }

    private fun removeMarkersFromList(tag: String) {
        // Drops every recorded entry whose tag matches, so several overlays sharing a tag go
        // together.
        markerList.removeIf { it.tag == tag }
    }

    private fun removePolylinesFromList(tag: String) {
        polylineList.removeIf { it.tag == tag }
    }

    private fun removePolygonsFromList(tag: String) {
        polygonList.removeIf { it.tag == tag }
    }

    /**
     * Adds every recorded overlay again without clearing first, so calling it while they are still
     * shown may draw them twice; pair it with removeOverlays.
     */
    fun renderOverlays() {
        markerList.forEach { mapManager.tomtomMap.addMarker(it) }
        polylineList.forEach { mapManager.tomtomMap.addPolyline(it) }
        polygonList.forEach { mapManager.tomtomMap.addPolygon(it) }
    }

    /**
     * Removes the overlays from the map by tag but keeps the lists, so a later renderOverlays
     * restores them.
     */
    fun removeOverlays() {
        markerList.forEach { mapManager.tomtomMap.removeMarkers(it.tag) }
        polylineList.forEach { mapManager.tomtomMap.removePolylines(it.tag) }
        polygonList.forEach { mapManager.tomtomMap.removePolygons(it.tag) }
    }


}
