package com.obsatro.sdk.map.display.visualization.routing.traffic

import android.graphics.Color
import android.graphics.PointF
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.marker.TextAnchoring
import com.obsatro.sdk.map.display.polyline.CapType
import com.obsatro.sdk.map.display.visualization.routing.util.validate
import com.obsatro.sdk.map.display.visualization.routing.util.getTrafficIncidentMagnitudeOfDelayKey
import com.obsatro.sdk.map.display.visualization.routing.util.getTrafficIncidentCategoryKey
import com.obsatro.sdk.map.display.visualization.routing.util.validateWidthAndZoomValues
import com.obsatro.sdk.map.visualization.routing.R
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.rangeTo

/**
 * Traffic incident drawing style for a map route
 *
 * @property lineWidths Line widths depending on zoom levels
 * @property lineOutlineWidths line outline widths depending on zoom levels
 * @property lineStartCapType [CapType] to use at beginning of line
 * @property lineEndCapType [CapType] to use at end of line
 * @property markerLabelFontUri font URI identifier for the marker label. Custom fonts can be specified by
 * enclosing a file in the assets directory with: asset:<your_font_file_name_inside_asset_directory>.
 * @property markerLabelTextSize Text size to use for the marker label
 * @property markerLabelTextOutlineWidth Text outline width for the marker label.
 * @property markerLabelTextOffset [PointF] vertical and horizontal pixel offsets relative to the anchor of the text
 * @property markerLabelTextAnchoring Position of the marker label relative to the icon
 * @property markerVisibilityByCategory Map of marker visibility properties specific to each category.
 * @property propertiesByMagnitudeOfDelay Map of properties associated with each traffic magnitude of delay value. If
 * the map contains the [MagnitudeOfDelayKey.Any], then the properties associated with that key are used when no other key matches. If the map
 * does not contain a properties entry for [MagnitudeOfDelayKey.Any], it must contain an entry for every active magnitude of delay value.
 * @property areMarkersVisible whether the markers of the traffic incidents along the route line are visible or not.
 */
class RouteTrafficIncidentStyle(
    val lineWidths: List<WidthByZoom> = DEFAULT_LINE_WIDTHS,
    val lineOutlineWidths: List<WidthByZoom> = DEFAULT_LINE_OUTLINE_WIDTHS,
    val lineStartCapType: CapType = DEFAULT_LINE_START_CAP_TYPE,
    val lineEndCapType: CapType = DEFAULT_LINE_END_CAP_TYPE,
    val markerLabelFontUri: String = DEFAULT_MARKER_LABEL_FONT_URI,
    val markerLabelTextSize: Double = DEFAULT_MARKER_LABEL_TEXT_SIZE,
    val markerLabelTextOutlineWidth: Double = DEFAULT_MARKER_LABEL_TEXT_OUTLINE_WIDTH,
    val markerLabelTextOffset: PointF = DEFAULT_MARKER_LABEL_OFFSET,
    val markerLabelTextAnchoring: TextAnchoring = DEFAULT_MARKER_LABEL_ANCHORING,
    val markerVisibilityByCategory: Map<TrafficIncidentCategory, MarkerVisibility> =
        DEFAULT_MARKER_VISIBILITY_BY_CATEGORY,
    val propertiesByMagnitudeOfDelay: Map<MagnitudeOfDelayKey, MagnitudeOfDelayProperties> =
        DEFAULT_PROPERTIES_BY_MAGNITUDE_OF_DELAY,
    val areMarkersVisible: Boolean = true,
) {
    /**
     * Zoom and tilt visibility definition for categories
     * @property zoom range of zoom values for which categories are visible
     * @property tilt range of tilt values for which categories are visible
     */
    class MarkerVisibility(val zoom: ClosedFloatingPointRange<Double>, val tilt: ClosedFloatingPointRange<Double>) {
        /**
         * Value equality over both ranges, kept in step with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkerVisibility) return false
            if (zoom != other.zoom) return false
            if (tilt != other.tilt) return false

            return true
        }

        /**
         * Combines the two range hashes with the usual 31 multiplier, in the same order as equals
         * compares them.
         */
        override fun hashCode(): Int {
            var result = zoom.hashCode()
            result = 31 * result + tilt.hashCode()
            return result
        }

        override fun toString() = "MarkerVisibility(zoom=$zoom, tilt=$tilt)"
    }

    /**
     * Line pattern display parameters
     * @property zoom range of zoom values for which the line pattern is displayed
     */
    class LinePatternDisplay(
        val zoom: ClosedFloatingPointRange<Double>,
    ) {
        /**
         * Equality depends only on the zoom range.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinePatternDisplay) return false
            return zoom == other.zoom
        }

        override fun hashCode(): Int = zoom.hashCode()

        override fun toString() = "LinePatternDisplay(zoom=$zoom)"
    }

    /**
     * Properties associated with each value of
     * [com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle.MagnitudeOfDelayKey] .
     * @property lineColor The color to use for the main line
     * @property lineOutlineColor The color to use for the line outline
     * @property markerLabelTextColor The color to use for the marker label text
     * @property markerLabelTextOutlineColor The color to use for the marker label text outline
     * @property markerPinImageByCategory A map of pin images to use based on the category key
     * @property markerIconImageByCategory A map of icon images to use based on the category key
     * @property linePatternImage Optional pattern image to use for the line
     * @property linePatternDisplay Line pattern display parameters. Ignored if [linePatternImage] is null.
     */
    class MagnitudeOfDelayProperties(
        val lineColor: Int,
        val lineOutlineColor: Int,
        val markerLabelTextColor: Int,
        val markerLabelTextOutlineColor: Int,
        val markerPinImageByCategory: Map<TrafficIncidentCategoryKey, Image>,
        val markerIconImageByCategory: Map<TrafficIncidentCategoryKey, Image>,
        val linePatternImage: Image? = null,
        val linePatternDisplay: LinePatternDisplay = LinePatternDisplay(allZoomRange),
    ) {
        /**
         * Every constructor property takes part, including the image maps and the optional pattern
         * image.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MagnitudeOfDelayProperties) return false
            if (lineColor != other.lineColor) return false
            if (lineOutlineColor != other.lineOutlineColor) return false
            if (markerLabelTextColor != other.markerLabelTextColor) return false
            if (markerLabelTextOutlineColor != other.markerLabelTextOutlineColor) return false
            if (markerPinImageByCategory != other.markerPinImageByCategory) return false
            if (markerIconImageByCategory != other.markerIconImageByCategory) return false
            if (linePatternImage != other.linePatternImage) return false
            if (linePatternDisplay != other.linePatternDisplay) return false

            return true
        }

        override fun hashCode(): Int {
            var result = lineColor
            result = 31 * result + lineOutlineColor
            result = 31 * result + markerLabelTextColor
            result = 31 * result + markerLabelTextOutlineColor
            result = 31 * result + markerPinImageByCategory.hashCode()
            result = 31 * result + markerIconImageByCategory.hashCode()
            // A null pattern image contributes 0, so two property sets without a pattern hash
            // alike.
            result = 31 * result + (linePatternImage?.hashCode() ?: 0)
            result = 31 * result + linePatternDisplay.hashCode()
            return result
        }

        override fun toString() =
            "MagnitudeOfDelayProperties(lineColor=$lineColor, lineOutlineColor=$lineOutlineColor, " +
                "markerLabelTextColor=$markerLabelTextColor, markerLabelTextOutlineColor=$markerLabelTextOutlineColor, " +
                "markerPinImageByCategory=$markerPinImageByCategory, markerIconImageByCategory=$markerIconImageByCategory, " +
                "linePatternImage=$linePatternImage, linePatternDisplay=$linePatternDisplay)"
    }

    /**
     * The private constructor means only the six companion instances can be created through this
     * API. The "Invalid" branch is reached only for a wrapped value outside that set.
     */
    @JvmInline
    value class MagnitudeOfDelayKey private constructor(private val value: Int) {
        override fun toString(): String =
            when (this) {
                MagnitudeOfDelayKey.Any -> "Any"
                MagnitudeOfDelayKey.Unknown -> "Unknown"
                MagnitudeOfDelayKey.Minor -> "Minor"
                MagnitudeOfDelayKey.Moderate -> "Moderate"
                MagnitudeOfDelayKey.Major -> "Major"
                MagnitudeOfDelayKey.Indefinite -> "Indefinite"
                else -> "Invalid"
            }

        companion object {
            /**
             * Any is a wildcard key, not a real magnitude. It is left out of allValuesExceptAny
             * and serves only as the fallback entry.
             */
            val Any = MagnitudeOfDelayKey(-1)
            val Unknown = MagnitudeOfDelayKey(0)
            val Minor = MagnitudeOfDelayKey(1)
            val Moderate = MagnitudeOfDelayKey(2)
            val Major = MagnitudeOfDelayKey(3)
            val Indefinite = MagnitudeOfDelayKey(4)

            /**
             * The completeness check in init relies on this list. A new magnitude must be added
             * here and in toString, or it will be neither required nor named.
             */
            internal fun allValuesExceptAny(): List<MagnitudeOfDelayKey> =
                listOf(Unknown, Minor, Moderate, Major, Indefinite)
        }
    }

    @JvmInline
    value class TrafficIncidentCategoryKey private constructor(private val value: Int) {
        override fun toString(): String =
            when (this) {
                TrafficIncidentCategoryKey.Any -> "Any"
                TrafficIncidentCategoryKey.Unknown -> "Unknown"
                TrafficIncidentCategoryKey.Jam -> "Jam"
                TrafficIncidentCategoryKey.RoadClosed -> "RoadClosed"
                TrafficIncidentCategoryKey.RoadWorks -> "RoadWorks"
                else -> "Invalid"
            }

        companion object {
            /**
             * As with magnitudes, Any is only the fallback entry in image maps and is never
             * produced from a SimpleCategory by this class.
             */
            val Any = TrafficIncidentCategoryKey(-1)
            val Unknown = TrafficIncidentCategoryKey(0)
            val Jam = TrafficIncidentCategoryKey(6)
            val RoadClosed = TrafficIncidentCategoryKey(8)
            val RoadWorks = TrafficIncidentCategoryKey(9)

            /**
             * Used to validate pin maps as is, and icon maps without Jam. A new category must be
             * added here and in toString.
             */
            internal fun allValuesExceptAny(): List<TrafficIncidentCategoryKey> =
                listOf(Unknown, Jam, RoadClosed, RoadWorks)
        }
    }

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @return [lineColor][MagnitudeOfDelayProperties.lineColor] for the given magnitude of delay.
     */
    internal fun getLineColor(magnitudeOfDelay: MagnitudeOfDelay?) =
        getPropertiesForMagnitudeOfDelay(magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey()).lineColor

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @return [lineOutlineColor][MagnitudeOfDelayProperties.lineOutlineColor] for the given magnitude of delay.
     */
    internal fun getLineOutlineColor(magnitudeOfDelay: MagnitudeOfDelay?) =
        getPropertiesForMagnitudeOfDelay(magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey()).lineOutlineColor

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @return [linePatternImage][MagnitudeOfDelayProperties.linePatternImage] for the given magnitude of delay.
     */
    internal fun getLinePatternImage(magnitudeOfDelay: MagnitudeOfDelay?) =
        getPropertiesForMagnitudeOfDelay(magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey()).linePatternImage

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @param [zoom] camera zoom; the image is only returned when it lies within the line pattern display zoom range
     * @return [linePatternImage][MagnitudeOfDelayProperties.linePatternImage] for the given magnitude of delay, or null.
     */
    internal fun getLinePatternImageTakingIntoAccountDisplayCriteria(
        magnitudeOfDelay: MagnitudeOfDelay?,
        zoom: Double,
    ) = getPropertiesForMagnitudeOfDelay(magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey())
        .linePatternDisplay.zoom.contains(zoom)
        .takeIf { it }
        ?.let { getLinePatternImage(magnitudeOfDelay) }

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @param [simpleCategory] the [SimpleCategory] value
     * @return icon image for the given magnitude of delay and category from the [MagnitudeOfDelayProperties.markerIconImageByCategory] map.
     */
    internal fun getMarkerIcon(
        magnitudeOfDelay: MagnitudeOfDelay?,
        simpleCategory: SimpleCategory,
    ) = getPropertiesForMagnitudeOfDelay(
        magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey(),
    ).markerIconImageByCategory.let { iconImageByCategory ->
        iconImageByCategory[simpleCategory.getTrafficIncidentCategoryKey()]
            ?: iconImageByCategory.getValue(TrafficIncidentCategoryKey.Any)
    }

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @return [markerLabelTextColor][MagnitudeOfDelayProperties.markerLabelTextColor] for the given magnitude of delay.
     */
    internal fun getMarkerLabelColor(magnitudeOfDelay: MagnitudeOfDelay?) =
        getPropertiesForMagnitudeOfDelay(magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey()).markerLabelTextColor

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @return [markerLabelTextOutlineColor][MagnitudeOfDelayProperties.markerLabelTextOutlineColor] for the given magnitude of delay.
     */
    internal fun getMarkerLabelOutlineColor(magnitudeOfDelay: MagnitudeOfDelay?) =
        getPropertiesForMagnitudeOfDelay(magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey()).markerLabelTextOutlineColor

    /**
     * @param [magnitudeOfDelay] a [MagnitudeOfDelay]
     * @param [simpleCategory] the [SimpleCategory] value
     * @return pin image for the given magnitude of delay and category from the [MagnitudeOfDelayProperties.markerPinImageByCategory] map.
     */
    internal fun getMarkerPin(
        magnitudeOfDelay: MagnitudeOfDelay?,
        simpleCategory: SimpleCategory,
    ) = getPropertiesForMagnitudeOfDelay(
        magnitudeOfDelay.getTrafficIncidentMagnitudeOfDelayKey(),
    ).markerPinImageByCategory.let { pinImageByCategory ->
        pinImageByCategory[simpleCategory.getTrafficIncidentCategoryKey()]
            ?: pinImageByCategory.getValue(TrafficIncidentCategoryKey.Any)
    }

    /**
     * @param [category] a [TrafficIncidentCategory]
     * @param [zoom] a [Double]
     * @param [tilt] a [Double]
     * @return true if the marker must be visible based on the passed values and style parameters, false otherwise.
     */
    internal fun shouldMarkerBeVisible(
        category: TrafficIncidentCategory,
        zoom: Double,
        tilt: Double,
    ) = markerVisibilityByCategory[category]?.let {
        // Both ranges are inclusive. A category with no entry in markerVisibilityByCategory is
        // never visible, because the null lookup ends in false.
        it.zoom.contains(zoom) && it.tilt.contains(tilt)
    } ?: false

    // Falls back to the properties of MagnitudeOfDelayKey.Any when the key has no entry of its own.
    private fun getPropertiesForMagnitudeOfDelay(key: MagnitudeOfDelayKey): MagnitudeOfDelayProperties =
        propertiesByMagnitudeOfDelay[key] ?: propertiesByMagnitudeOfDelay.getValue(MagnitudeOfDelayKey.Any)

    /**
     * Every constructor property is compared. A new property must be added here, in hashCode and
     * in toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteTrafficIncidentStyle) return false
        if (lineWidths != other.lineWidths) return false
        if (lineOutlineWidths != other.lineOutlineWidths) return false
        if (lineStartCapType != other.lineStartCapType) return false
        if (lineEndCapType != other.lineEndCapType) return false
        if (markerLabelFontUri != other.markerLabelFontUri) return false
        if (markerLabelTextSize != other.markerLabelTextSize) return false
        if (markerLabelTextOutlineWidth != other.markerLabelTextOutlineWidth) return false
        // The offset is compared by its x and y values, so two distinct PointF instances holding
        // the same offset are equal.
        if (markerLabelTextOffset.x != other.markerLabelTextOffset.x) return false
        if (markerLabelTextOffset.y != other.markerLabelTextOffset.y) return false
        if (markerLabelTextAnchoring != other.markerLabelTextAnchoring) return false
        if (markerVisibilityByCategory != other.markerVisibilityByCategory) return false
        if (propertiesByMagnitudeOfDelay != other.propertiesByMagnitudeOfDelay) return false
        if (areMarkersVisible != other.areMarkersVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lineWidths.hashCode()
        result = 31 * result + lineOutlineWidths.hashCode()
        result = 31 * result + lineStartCapType.hashCode()
        result = 31 * result + lineEndCapType.hashCode()
        result = 31 * result + markerLabelFontUri.hashCode()
        result = 31 * result + markerLabelTextSize.hashCode()
        result = 31 * result + markerLabelTextOutlineWidth.hashCode()
        // This must stay consistent with the x/y comparison in equals: styles that are equal must
        // hash the same.
        result = 31 * result + markerLabelTextOffset.hashCode()
        result = 31 * result + markerLabelTextAnchoring.hashCode()
        result = 31 * result + markerVisibilityByCategory.hashCode()
        result = 31 * result + propertiesByMagnitudeOfDelay.hashCode()
        result = 31 * result + areMarkersVisible.hashCode()
        return result
    }

    /**
     * The font URI is wrapped in single quotes, so an empty or space-padded value stays visible in
     * logs.
     */
    override fun toString() = buildString {
        append("RouteTrafficIncidentStyle(lineWidths=")
        append(lineWidths)
        append(", lineOutlineWidths=")
        append(lineOutlineWidths)
        append(", lineStartCapType=")
        append(lineStartCapType)
        append(", lineEndCapType=")
        append(lineEndCapType)
        append(", markerLabelFontUri='")
        append(markerLabelFontUri)
        append("', markerLabelTextSize=")
        append(markerLabelTextSize)
        append(", markerLabelTextOutlineWidth=")
        append(markerLabelTextOutlineWidth)
        append(", markerLabelTextOffset=")
        append(markerLabelTextOffset)
        append(", markerLabelTextAnchoring=")
        append(markerLabelTextAnchoring)
        append(", markerVisibilityByCategory=")
        append(markerVisibilityByCategory)
        append(", propertiesByMagnitudeOfDelay=")
        append(propertiesByMagnitudeOfDelay)
        append(", areMarkersVisible=")
        append(areMarkersVisible)
        append(")")
    }

    companion object {
        /**
         * The "asset:" prefix names a font file in the assets directory, as described for
         * markerLabelFontUri.
         */
        const val DEFAULT_MARKER_LABEL_FONT_URI = "asset:NotoSans-CondensedBold.ttf"

        val DEFAULT_LINE_WIDTHS: List<WidthByZoom> =
            listOf(
                WidthByZoom(5.0, 6.0),
                WidthByZoom(8.0, 13.0),
                WidthByZoom(9.0, 15.0),
            )

        val DEFAULT_LINE_OUTLINE_WIDTHS: List<WidthByZoom> = listOf(WidthByZoom(0.0))

        val DEFAULT_LINE_START_CAP_TYPE: CapType = CapType.none

        val DEFAULT_LINE_END_CAP_TYPE: CapType = CapType.none

        /**
         * Pixel offset of the label from its anchor: x is 2 and y is 18.
         */
        val DEFAULT_MARKER_LABEL_OFFSET: PointF = PointF(2F, 18F)

        const val DEFAULT_MARKER_LABEL_TEXT_SIZE = 21.0
        const val DEFAULT_MARKER_LABEL_TEXT_OUTLINE_WIDTH = 1.0
        val DEFAULT_MARKER_LABEL_ANCHORING: TextAnchoring = TextAnchoring.center

        /**
         * Must be declared before the two default maps below, because companion properties are
         * initialized in declaration order and both maps read its upper bound (22.0) while being
         * built. It is also the default pattern range of MagnitudeOfDelayProperties, so patterns
         * show at every zoom from 0.0 to 22.0 inclusive unless a narrower range is given.
         */
        private val allZoomRange = 0.0..22.0

        val DEFAULT_MARKER_VISIBILITY_BY_CATEGORY: Map<TrafficIncidentCategory, MarkerVisibility> =
            run {
                // One shared instance for all four categories. Markers show from zoom 11.0 up to
                // 22.0 and at any tilt from 0.0 to 90.0. Both ranges are closed, so zoom 11.0 and
                // tilt 90.0 count as visible.
                val visibility = MarkerVisibility(11.0..allZoomRange.endInclusive, 0.0..90.0)
                mapOf(
                    TrafficIncidentCategory.unknown to visibility,
                    TrafficIncidentCategory.jam to visibility,
                    TrafficIncidentCategory.roadClosed to visibility,
                    TrafficIncidentCategory.roadWorks to visibility,
                )
            }

        val DEFAULT_PROPERTIES_BY_MAGNITUDE_OF_DELAY: Map<MagnitudeOfDelayKey, MagnitudeOfDelayProperties> =
            run {
                // These resource images are created when the companion object is first
                // initialized, i.e. on first use of any default here, including a constructor call
                // that relies on defaults.
                val roadWorksPatternImage = ImageFactory.fromResource(R.drawable.pattern_traffic_roadworks)
                val minorPatternImage = ImageFactory.fromResource(R.drawable.pattern_traffic_minor)
                val moderatePatternImage = ImageFactory.fromResource(R.drawable.pattern_traffic_moderate)
                val majorPatternImage = ImageFactory.fromResource(R.drawable.pattern_traffic_major)
                val roadClosedPatternImage = ImageFactory.fromResource(R.drawable.pattern_traffic_road_closed)
                val allZoomDisplay = LinePatternDisplay(allZoomRange)
                // Minor, Moderate and Major only draw their pattern from zoom 13.0 to 22.0.
                // Unknown and Indefinite use allZoomDisplay and draw at every zoom.
                val highZoomDisplay = LinePatternDisplay(13.0..allZoomRange.endInclusive)
                val whitePinImage = ImageFactory.fromResource(R.drawable.marker_traffic_white_bg_base)
                val roadWorksPinImage = ImageFactory.fromResource(R.drawable.marker_traffic_roadworks_bg_base)
                val minorPinImage = ImageFactory.fromResource(R.drawable.marker_traffic_minor_bg_base)
                val moderatePinImage = ImageFactory.fromResource(R.drawable.marker_traffic_moderate_bg_base)
                val majorPinImage = ImageFactory.fromResource(R.drawable.marker_traffic_major_bg_base)
                val whiteInfoIconImage = ImageFactory.fromResource(R.drawable.ic_map_white_info)
                val whiteRoadWorksIconImage = ImageFactory.fromResource(R.drawable.ic_map_white_roadworks)
                val infoIconImage = ImageFactory.fromResource(R.drawable.ic_map_info)
                val minorInfoIconImage = ImageFactory.fromResource(R.drawable.ic_map_minor_info)
                val minorRoadWorksIconImage = ImageFactory.fromResource(R.drawable.ic_map_minor_roadworks)
                val roadClosedIconImage = ImageFactory.fromResource(R.drawable.ic_map_road_closed)
                // These strings go through Color.parseColor, which throws IllegalArgumentException
                // on an unparseable value. A six-digit #RRGGBB value becomes an opaque color, e.g.
                // "#FFC105" gives 0xFFFFC105.
                val lineWhite = "#E0E8EB"
                val lineYellow = "#FFC105"
                val lineOrange = "#FB6309"
                val lineRed = "#FB2D09"
                val lineRedDark = "#AD0000"
                val markerWhite = "#FFFFFF"
                val markerOutlineGrey = "#2A3642"
                val lineOutlineRedBright = "#B82626"
                val lineOutlineRedDark = "#5C0000"
                // This default has no MagnitudeOfDelayKey.Any entry, so it must keep an entry for
                // each of the five magnitudes to pass the check in init. Each inner image map does
                // hold Any, so categories without their own image fall back to it.
                mapOf(
                    MagnitudeOfDelayKey.Unknown to
                        MagnitudeOfDelayProperties(
                            Color.parseColor(lineWhite),
                            Color.parseColor(lineWhite),
                            Color.parseColor(markerWhite),
                            Color.parseColor(markerOutlineGrey),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to whitePinImage,
                                TrafficIncidentCategoryKey.RoadWorks to roadWorksPinImage,
                            ),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to infoIconImage,
                                TrafficIncidentCategoryKey.RoadWorks to whiteRoadWorksIconImage,
                            ),
                            roadWorksPatternImage,
                            allZoomDisplay,
                        ),
                    MagnitudeOfDelayKey.Minor to
                        MagnitudeOfDelayProperties(
                            Color.parseColor(lineYellow),
                            Color.parseColor(lineYellow),
                            Color.parseColor(markerWhite),
                            Color.parseColor(lineOrange),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to minorPinImage,
                            ),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to minorInfoIconImage,
                                TrafficIncidentCategoryKey.RoadWorks to minorRoadWorksIconImage,
                            ),
                            minorPatternImage,
                            highZoomDisplay,
                        ),
                    MagnitudeOfDelayKey.Moderate to
                        MagnitudeOfDelayProperties(
                            Color.parseColor(lineRed),
                            Color.parseColor(lineRed),
                            Color.parseColor(markerWhite),
                            Color.parseColor(lineOutlineRedBright),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to moderatePinImage,
                            ),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to whiteInfoIconImage,
                                TrafficIncidentCategoryKey.RoadWorks to whiteRoadWorksIconImage,
                            ),
                            moderatePatternImage,
                            highZoomDisplay,
                        ),
                    MagnitudeOfDelayKey.Major to
                        MagnitudeOfDelayProperties(
                            Color.parseColor(lineRedDark),
                            Color.parseColor(lineRedDark),
                            Color.parseColor(markerWhite),
                            Color.parseColor(lineOutlineRedDark),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to majorPinImage,
                            ),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to whiteInfoIconImage,
                                TrafficIncidentCategoryKey.RoadWorks to whiteRoadWorksIconImage,
                            ),
                            majorPatternImage,
                            highZoomDisplay,
                        ),
                    MagnitudeOfDelayKey.Indefinite to
                        MagnitudeOfDelayProperties(
                            Color.parseColor(lineWhite),
                            Color.parseColor(lineWhite),
                            Color.parseColor(markerWhite),
                            Color.parseColor(markerOutlineGrey),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to whitePinImage,
                            ),
                            mapOf(
                                TrafficIncidentCategoryKey.Any to roadClosedIconImage,
                            ),
                            roadClosedPatternImage,
                            allZoomDisplay,
                        ),
                )
            }

        /**
         * Checks that the map only contains keys from [validKeys] or [TrafficIncidentCategoryKey.Any], and that it
         * contains every key of [validKeys] when it has no [TrafficIncidentCategoryKey.Any] entry.
         */
        private fun Map<TrafficIncidentCategoryKey, Image>.validateCategoryImages(
            name: String,
            validKeys: List<TrafficIncidentCategoryKey>,
        ) {
            // Keys outside validKeys are rejected, with Any always allowed. The message lists the
            // accepted keys as validKeys plus Any.
            val invalidKeys = keys.filter { it !in validKeys && it != TrafficIncidentCategoryKey.Any }
            if (invalidKeys.isNotEmpty()) {
                throw IllegalArgumentException("`$name` must not contain keys other than `${validKeys + TrafficIncidentCategoryKey.Any}`. It contained `$invalidKeys`.")
            }

            // Same rule as for magnitudes: the Any entry is the fallback used by getMarkerPin and
            // getMarkerIcon. Without it, every valid category key must be listed so the direct
            // lookup succeeds.
            if (!containsKey(TrafficIncidentCategoryKey.Any)) {
                val missingKeys = validKeys.filter { it !in keys }
                if (missingKeys.isNotEmpty()) {
                    throw IllegalArgumentException("When `$name` does not contain `${TrafficIncidentCategoryKey.Any}`, it must contain keys for all the categories. It was missing `$missingKeys`.")
                }
            }
        }
    }

    /**
     * Runs on every construction, so an invalid style fails when it is built rather than when it
     * is drawn. The checks, shown or called here, raise exceptions naming the offending property.
     */
    init {
        lineWidths.validateWidthAndZoomValues("lineWidths")
        lineOutlineWidths.validateWidthAndZoomValues("lineOutlineWidths")

        // Only categories present in the map are checked. A missing category is allowed and just
        // means its markers stay hidden.
        markerVisibilityByCategory.entries.forEach { (category, markerVisibilityProperties) ->
            markerVisibilityProperties.zoom.validate("markerVisibilityByCategory[$category].zoom")
            markerVisibilityProperties.tilt.validate("markerVisibilityByCategory[$category].tilt")
        }

        // The wildcard rule: with no Any entry, all five real magnitudes must be present. This is
        // what lets getPropertiesForMagnitudeOfDelay call getValue(Any) only for keys that have no
        // entry of their own. For example, a map holding only Minor and Major fails here, listing
        // Unknown, Moderate and Indefinite as missing.
        if (!propertiesByMagnitudeOfDelay.containsKey(MagnitudeOfDelayKey.Any)) {
            val missingKeys =
                MagnitudeOfDelayKey.allValuesExceptAny().filterNot { it in propertiesByMagnitudeOfDelay.keys }
            if (missingKeys.isNotEmpty()) {
                throw IllegalArgumentException("When `propertiesByMagnitudeOfDelay` does not contain `${MagnitudeOfDelayKey.Any}`, it must contain keys for all the magnitudes. It was missing `$missingKeys`.")
            }
        }

        // Each magnitude's pin and icon maps are checked separately, so an Any entry in one map
        // does not stand in for missing keys in the other.
        propertiesByMagnitudeOfDelay.entries.forEach { (magnitude, magnitudeOfDelayProperties) ->
            magnitudeOfDelayProperties.markerPinImageByCategory
                .validateCategoryImages(
                    "markerPinByCategory[$magnitude]",
                    TrafficIncidentCategoryKey.allValuesExceptAny(),
                )
            // Jam is removed from the valid keys for icon maps, so an icon map may not hold a Jam
            // key at all, and without an Any entry it needs only Unknown, RoadClosed and
            // RoadWorks. Pin maps, by contrast, accept and require Jam.
            magnitudeOfDelayProperties.markerIconImageByCategory
                .validateCategoryImages(
                    "markerIconByCategory[$magnitude]",
                    TrafficIncidentCategoryKey.allValuesExceptAny().filter { it != TrafficIncidentCategoryKey.Jam },
                )
            // The pattern zoom range is checked even when linePatternImage is null and the range
            // is unused.
            magnitudeOfDelayProperties.linePatternDisplay.zoom.validate("linePatternDisplay.zoom")
        }
    }
}
