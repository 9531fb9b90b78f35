package com.obsatro.sdk.map.display.visualization.routing

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import androidx.annotation.ColorInt
import com.obsatro.sdk.annotations.AlphaDistinctAlternativesOnDemandApi
import com.obsatro.sdk.map.display.annotation.ExperimentalReachabilityApi
import com.obsatro.sdk.map.display.annotation.ExperimentalRouteStyleApi
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.marker.TextAnchoring
import com.obsatro.sdk.map.display.polyline.CapType
import com.obsatro.sdk.map.display.visualization.routing.util.validateWidthAndZoomValues
import com.obsatro.sdk.map.visualization.routing.R

/**
 * Style for single route.
 *
 * It allows changing the route polyline color and widths, waypoint and destination markers, and destination connection line.
 *
 * @property activeLineColor The active route line color.
 * @property alternativeLineColor The alternative route line color.
 * @property alternativeLineColorOverrule List of colors used for specific alternatives. The keys represent alternative indices, and the values are the corresponding colors.
 * @property activeLineWidths A list of [WidthByZoom], indicating the active route line width by zoom values. Each [WidthByZoom] object contains data about the width of the active route line for a given zoom value.
 * The active route line width has to be equal to the alternative route line width.
 * @property alternativeLineWidths A list of [WidthByZoom], indicating the alternative route line width by zoom values. Each [WidthByZoom] object contains data about the width of the alternative route line for a given zoom value.
 * The alternative route line width has to be equal to the active route line width.
 * @property activeOutlineWidths A list of [WidthByZoom], indicating the active route outline width by zoom values. Each [WidthByZoom] object contains data about the width of the active route outline for a given zoom values.
 * The active route outline width has to be equal to the alternative route outline width.
 * @property alternativeOutlineWidths A list of [WidthByZoom], indicating the alternative route outline width by zoom values. Each [WidthByZoom] object contains data about the width of the alternative route outline for a given zoom values.
 * The alternative route outline width has to be equal to the active route outline width.
 * @property waypointMarkerImage The generic waypoint marker image.
 * @property departureMarkerImage The departure marker image.
 * @property destinationMarkerImage The destination marker image.
 * @property areWaypointsVisible Defines if generic waypoint markers should be shown.
 * @property isDestinationMarkerVisible Defines to show or hide the destination marker.
 * @property isDepartureMarkerVisible Defines to show or hide the departure marker.
 * @property destinationConnectionLineStyle [DestinationConnectionLineStyle] of the line between the end of the route and the destination.
 * @property evWaypointMarkerStyle [EvWaypointMarkerStyle] of the marker display to represent EV Charging Stop.
 *
 * @constructor Constructs the `RouteStyle` instance.
 */
class RouteStyle constructor(
    val activeLineColor: Int = DEFAULT_ACTIVE_LINE_COLOR,
    val alternativeLineColor: Int = DEFAULT_ALTERNATIVE_LINE_COLOR,
    val alternativeLineColorOverrule: Map<Int, Int> = mapOf(),
    val activeLineWidths: List<WidthByZoom> = DEFAULT_ACTIVE_LINE_WIDTHS,
    val alternativeLineWidths: List<WidthByZoom> = DEFAULT_ALTERNATIVE_LINE_WIDTHS,
    val activeOutlineWidths: List<WidthByZoom> = DEFAULT_ACTIVE_OUTLINE_WIDTHS,
    val alternativeOutlineWidths: List<WidthByZoom> = DEFAULT_ALTERNATIVE_OUTLINE_WIDTHS,
    @Suppress("MinLength")
    val waypointMarkerImage: Image = ImageFactory.fromResource(DEFAULT_WAYPOINT_MARKER_IMAGE),
    @Suppress("MinLength")
    val departureMarkerImage: Image = ImageFactory.fromResource(DEFAULT_DEPARTURE_MARKER_IMAGE),
    val destinationMarkerImage: Image = ImageFactory.fromResource(DEFAULT_DESTINATION_MARKER_IMAGE),
    val areWaypointsVisible: Boolean = DEFAULT_WAYPOINTS_VISIBILITY,
    val isDestinationMarkerVisible: Boolean = DEFAULT_DESTINATION_MARKER_VISIBILITY,
    val isDepartureMarkerVisible: Boolean = DEFAULT_DEPARTURE_MARKER_VISIBILITY,
    val destinationConnectionLineStyle: DestinationConnectionLineStyle
        = DestinationConnectionLineStyle(),
    val evWaypointMarkerStyle: EvWaypointMarkerStyle = EvWaypointMarkerStyle(),
    val routeVehicleRestrictionLineStyle: RouteVehicleRestrictionLineStyle
        = RouteVehicleRestrictionLineStyle()
) {

    /**
     * Style of the ETA pins displayed along a route.
     */
    @AlphaDistinctAlternativesOnDemandApi
    var etaMarkerStyle = EtaMarkerStyle()

    /** Line color of unreachable part of active route. */
    @ExperimentalReachabilityApi
    var unreachableColor: Int = DEFAULT_UNREACHABLE_COLOR

    /**
     * Style of marker which indicates the end of the reachable area.
     */
    @ExperimentalReachabilityApi
    var reachableDistanceMarkerImage: Image = DEFAULT_REACHABLE_DISTANCE_MARKER_IMAGE

    /**
     * Image of the destination marker displayed at the unreachable part of active route.
     */
    @ExperimentalReachabilityApi
    var unreachableDestinationMarkerImage: Image =
        ImageFactory.fromResource(DEFAULT_UNREACHABLE_DESTINATION_MARKER_IMAGE)

    /**
     * Image of the waypoint marker displayed at the unreachable part of active route.
     */
    @ExperimentalReachabilityApi
    var unreachableWaypointMarkerImage: Image =
        ImageFactory.fromResource(DEFAULT_UNREACHABLE_WAYPOINT_MARKER_IMAGE)

    /**
     * Color of the instruction arrows on the active route line.
     *
     * Default: white arrows
     */
    @ExperimentalRouteStyleApi
    var instructionArrowColor: Int = Color.WHITE

    /**
     * Every check below throws IllegalArgumentException, so an invalid combination of widths never
     * produces a RouteStyle instance.
     */
    init {
        // The name string is passed so that the validation message can identify which argument
        // failed.
        activeLineWidths.validateWidthAndZoomValues("activeLineWidths")
        alternativeLineWidths.validateWidthAndZoomValues("alternativeLineWidths")
        // The two line lists must compare equal as lists: same size, same order, and each pair of
        // entries equal. Passing only a custom activeLineWidths while alternativeLineWidths keeps
        // its default throws IllegalArgumentException unless the two lists match. Each list is
        // validated on its own first, so a malformed list fails under its own name before this
        // pairwise check runs.
        require(activeLineWidths == alternativeLineWidths) {
            "`activeLineWidths` and `alternativeLineWidths` must be equal. "
        }
        activeOutlineWidths.validateWidthAndZoomValues("activeOutlineWidths")
        alternativeOutlineWidths.validateWidthAndZoomValues("alternativeOutlineWidths")

        // The outline lists accept exactly one entry, so an empty list or a list of two or more
        // throws. Only the active list is counted here, but the equality check that follows forces
        // the alternative list to the same size. Because the size is checked first, a wrong-sized
        // active list reports its size rather than a mismatch.
        require(activeOutlineWidths.size == 1) {
            "`activeOutlineWidths.size` must be equal to 1. It was ${activeOutlineWidths.size}."
        }

        // Together with the size rule above, this leaves active and alternative outlines holding
        // exactly one equal entry.
        require(activeOutlineWidths == alternativeOutlineWidths) {
            "`activeLineWidths` and `alternativeLineWidths` must be equal. "
        }
    }

    /**
     * Defines style of destination connection line.
     *
     * @property linePatternTexture The line pattern texture for the destination connection line.
     * @property patternWidth Represents the pattern width.
     * @property outlineColor The outline color.
     *
     * @constructor Creates a `DestinationConnectionLineStyle` object.
     *
     * The default `linePatternTexture` is the dotted line pattern.
     * The default `patternWidth` is 8.0.
     * The default `outlineColor` is 0 when no outline color is set.
     */
    class DestinationConnectionLineStyle(
        val linePatternTexture: Image = DEFAULT_LINE_PATTERN_TEXTURE,
        val patternWidth: Double = DEFAULT_PATTERN_WIDTH,
        val outlineColor: Int = DEFAULT_OUTLINE_COLOR
    ) {
        init {
            // Zero, negative and NaN widths all fail here, since NaN > 0.0 is false, and the
            // failure is an IllegalArgumentException.
            require(patternWidth > 0.0) { "Pattern width must be more than zero." }
        }

        /**
         * @suppress
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DestinationConnectionLineStyle) return false

            if (linePatternTexture != other.linePatternTexture) return false
            // After init, patternWidth is always positive and never NaN, so a plain comparison is
            // enough here.
            if (patternWidth != other.patternWidth) return false
            if (outlineColor != other.outlineColor) return false

            return true
        }

        /**
         * @suppress
         */
        override fun hashCode(): Int {
            // This combines the three fields that equals compares, in the same order, so equal
            // styles hash alike.
            var result = linePatternTexture.hashCode()
            result = 31 * result + patternWidth.hashCode()
            result = 31 * result + outlineColor

            return result
        }

        /**
         * @suppress
         */
        override fun toString(): String = "DestinationConnectionLineStyle(linePatternTexture=$linePatternTexture, " +
                "patternWidth=$patternWidth, outlineColor=$outlineColor)"

        /**
         * DEFAULT_LINE_PATTERN_TEXTURE is built once, so every DestinationConnectionLineStyle that
         * keeps the default holds the same Image instance.
         */
        companion object {
            /**
             * The default pattern width.
             */
            const val DEFAULT_PATTERN_WIDTH: Double = 8.0

            /**
             * The default outline color. No outline color is set by default.
             */
            const val DEFAULT_OUTLINE_COLOR: Int = 0

            /**
             * The default line pattern texture.
             */
            val DEFAULT_LINE_PATTERN_TEXTURE: Image = ImageFactory.fromResource(R.drawable.pattern_dotted_line)
        }
    }

    /**
     * Represents the style for an EV waypoint marker.
     *
     * @property pinImage The pin image used to represent the marker. Defaults to [DEFAULT_EV_WAYPOINT_MARKER_IMAGE].
     * @property textColor The color of the text displayed on the marker. Defaults to [DEFAULT_TEXT_COLOR].
     * @property textSize The size of the text displayed on the marker. Defaults to [DEFAULT_TEXT_SIZE].
     * @property fontUri The font URI used for the text displayed on the marker. Defaults to [DEFAULT_FONT_URI].
     * @property textAnchoring The vertical and horizontal alignment of the text with respect to the marker's anchor point. Defaults to [DEFAULT_TEXT_ANCHORING].
     * @property textOffset The offset of the text with respect to the marker's anchor point. Defaults to [DEFAULT_TEXT_OFFSET].
     */
    class EvWaypointMarkerStyle constructor(
        val pinImage: Image = ImageFactory.fromResource(DEFAULT_EV_WAYPOINT_MARKER_IMAGE),
        val textColor: Int = DEFAULT_TEXT_COLOR,
        val textSize: Double = DEFAULT_TEXT_SIZE,
        val fontUri: Uri = DEFAULT_FONT_URI,
        val textAnchoring: TextAnchoring = DEFAULT_TEXT_ANCHORING,
        val textOffset: PointF = DEFAULT_TEXT_OFFSET
    ) {

        /**
         * @suppress
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The class is final, so this check admits only exact EvWaypointMarkerStyle instances.
            if (other !is EvWaypointMarkerStyle) return false

            if (pinImage != other.pinImage) return false
            if (textColor != other.textColor) return false
            if (textSize != other.textSize) return false
            if (fontUri != other.fontUri) return false
            if (textAnchoring != other.textAnchoring) return false
            if (textOffset != other.textOffset) return false

            return true
        }

        /**
         * @suppress
         */
        override fun hashCode(): Int {
            // This hashes the same six fields that equals compares.
            var result = pinImage.hashCode()
            result = 31 * result + textColor
            result = 31 * result + textSize.hashCode()
            result = 31 * result + fontUri.hashCode()
            result = 31 * result + textAnchoring.hashCode()
            result = 31 * result + textOffset.hashCode()

            return result
        }

        /**
         * @suppress
         */
        override fun toString(): String = "EvWaypointMarkerStyle(pinImage=$pinImage, textColor=$textColor, " +
                "textSize=$textSize, fontUri=$fontUri, textAnchoring=$textAnchoring, textOffset=$textOffset)"

        /**
         * DEFAULT_EV_WAYPOINT_MARKER_IMAGE is a resource id that the constructor default turns
         * into an Image for each construction. DEFAULT_TEXT_OFFSET is one PointF instance, used as
         * the default by every style built without an offset.
         */
        companion object {
            /**
             * The default image of the EV Charging Marker.
             */
            @Suppress("MinLength")
            val DEFAULT_EV_WAYPOINT_MARKER_IMAGE = R.drawable.waypoint_ev

            /**
             * The default text color of the name text in the EV charging marker.
             */
            const val DEFAULT_TEXT_COLOR = Color.WHITE

            /**
             * The default text size of the name text in the EV charging marker.
             */
            const val DEFAULT_TEXT_SIZE = 18.0

            /**
             * The default text alignment of the name text in the EV charging marker.
             */
            val DEFAULT_TEXT_ANCHORING = TextAnchoring.center

            /**
             * The default text offset for the name text in the EV charging marker.
             */
            val DEFAULT_TEXT_OFFSET = PointF(47f, 22f)

            /**
             * The default font URI used for rendering text.
             */
            val DEFAULT_FONT_URI: Uri = Uri.parse("asset:NotoSans-CondensedMedium.ttf")
        }
    }

    /**
     * The line pattern displayed for the specified zoom range.
     *
     * @property zoom The zoom level for which this line pattern should be displayed.
     */
    class LinePatternDisplay(
        val zoom: ClosedFloatingPointRange<Double>
    ) {

        /**
         * @suppress
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinePatternDisplay) return false

            // For ranges built with .. on Double, the standard library compares both bounds. Any
            // two empty ranges, such as 5.0..1.0 and 9.0..2.0, compare equal.
            return zoom == other.zoom
        }

        /**
         * @suppress
         */
        override fun hashCode(): Int = zoom.hashCode()

        /**
         * @suppress
         */
        override fun toString(): String = "LinePatternDisplay(zoom=$zoom)"
    }

    /**
     * Represents the style for the line indicating a vehicle restriction on the map.
     *
     * @property lineColor The color of the marker line. By default, it is set to DEFAULT_LINE_COLOR (EDB0B0).
     * @property lineOutlineColor The color of the marker line outline. By default, it is set to DEFAULT_LINE_COLOR (EDB0B0).
     * @property lineWidths A list of [WidthByZoom] objects representing the width of the marker line at the specified zoom.
     * @property lineOutlineWidths A list of [WidthByZoom] objects representing the width of the marker line outline at the specified zoom.
     * @property lineStartCapType The style of the start cap of the line. By default, it is set to DEFAULT_LINE_START_CAP_TYPE (NONE).
     * @property lineEndCapType The style of the end cap of the line. By default, it is set to DEFAULT_LINE_END_CAP_TYPE (NONE).
     * @property linePatternDisplay The line pattern displayed for the specified zoom range.
     * @property linePatternImage The image representing the line pattern. If set to null, the line pattern will not be displayed. By default, it is set to DEFAULT_LINE_PATTERN_IMAGE.
     */
    class RouteVehicleRestrictionLineStyle (
        val lineColor: Int = DEFAULT_LINE_COLOR,
        val lineOutlineColor: Int = DEFAULT_LINE_COLOR,
        val lineWidths: List<WidthByZoom> = DEFAULT_LINE_WIDTHS,
        val lineOutlineWidths: List<WidthByZoom> = DEFAULT_LINE_OUTLINE_WIDTHS,
        val lineStartCapType: CapType = DEFAULT_LINE_START_CAP_TYPE,
        val lineEndCapType: CapType = DEFAULT_LINE_END_CAP_TYPE,
        val linePatternDisplay: LinePatternDisplay = DEFAULT_LINE_PATTERN_DISPLAY_MINOR,
        val linePatternImage: Image? = DEFAULT_LINE_PATTERN_IMAGE
    ) {

        /**
         * Retrieves the line pattern image based on the given zoom level.
         *
         * @param zoom The zoom level at which the line pattern is to be drawn.
         *
         * @return The line pattern image if the zoom level is within the range specified by the linePatternDisplay property,
         * otherwise null.
         */
        fun getLinePatternImageByZoom(zoom: Double): Image? =
            linePatternImage.takeIf { zoom in linePatternDisplay.zoom }

        /**
         * @suppress
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RouteVehicleRestrictionLineStyle) return false

            if (lineColor != other.lineColor) return false
            if (lineOutlineColor != other.lineOutlineColor) return false
            if (lineWidths != other.lineWidths) return false
            if (lineOutlineWidths != other.lineOutlineWidths) return false
            if (lineStartCapType != other.lineStartCapType) return false
            if (lineEndCapType != other.lineEndCapType) return false
            if (linePatternDisplay != other.linePatternDisplay) return false
            if (linePatternImage != other.linePatternImage) return false

            return true
        }

        /**
         * @suppress
         */
        override fun hashCode(): Int {
            // This covers all eight fields that equals compares, so equal styles hash alike.
            var result = lineColor
            result = 31 * result + lineOutlineColor
            result = 31 * result + lineWidths.hashCode()
            result = 31 * result + lineOutlineWidths.hashCode()
            result = 31 * result + lineStartCapType.hashCode()
            result = 31 * result + lineEndCapType.hashCode()
            result = 31 * result + linePatternDisplay.hashCode()
            // A null pattern image contributes 0, which matches equals, where two null images
            // count as equal.
            result = 31 * result + (linePatternImage?.hashCode() ?: 0)

            return result
        }

        /**
         * @suppress
         */
        override fun toString(): String = "RouteVehicleRestrictionStyle(lineColor=$lineColor, " +
                "lineOutlineColor=$lineOutlineColor, lineWidths=$lineWidths, lineOutlineWidths=$lineOutlineWidths, " +
                "lineStartCapType=$lineStartCapType, lineEndCapType=$lineEndCapType, " +
                "linePatternDisplay=$linePatternDisplay, linePatternImage=$linePatternImage)"

        /**
         * DEFAULT_LINE_PATTERN_DISPLAY_MINOR takes its upper bound from ZOOM_FULL_RANGE, giving
         * 6.0..22.0. Both ends are inclusive, so with this default getLinePatternImageByZoom
         * returns the image at zoom 6.0 and 22.0 and null at 5.9. It also returns null whenever
         * linePatternImage is null.
         */
        companion object {

            /**
             * The full zoom range of the vehicle restriction line.
             */
            val ZOOM_FULL_RANGE = 0.0..22.0

            /** The default color of the vehicle restriction line. */
            @SuppressLint("MinLength")
            @ColorInt val DEFAULT_LINE_COLOR = Color.parseColor("#EDB0B0")

            /** The default line widths on zoom for the vehicle restriction line. */
            val DEFAULT_LINE_WIDTHS = listOf(
                WidthByZoom(5.0, 6.0),
                WidthByZoom(8.0, 13.0),
                WidthByZoom(9.0, 15.0),
            )

            /** The default line widths on zoom for the vehicle restriction line outline. */
            val DEFAULT_LINE_OUTLINE_WIDTHS = listOf(WidthByZoom(0.0))

            /** The default pattern texture for the vehicle restriction line. */
            val DEFAULT_LINE_PATTERN_IMAGE: Image = ImageFactory.fromResource(R.drawable.pattern_vehiclerestriction)

            /** The default style of the start cap of the line. */
            val DEFAULT_LINE_START_CAP_TYPE = CapType.none

            /** The default style of the end cap of the line. */
            val DEFAULT_LINE_END_CAP_TYPE = CapType.none

            /** The default minor display of the line pattern. */
            val DEFAULT_LINE_PATTERN_DISPLAY_MINOR = LinePatternDisplay(6.0..ZOOM_FULL_RANGE.endInclusive)
        }
    }

    // region [Internal]
    internal fun getEffectiveLineColorForAlternativeRoute(index: Int): Int =
        alternativeLineColorOverrule[index] ?: alternativeLineColor

    // endregion [Internal]

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the constructor properties take part in equality. The mutable properties declared
        // in the class body, such as unreachableColor and etaMarkerStyle, never affect equality or
        // the hash code. RouteStyle is final, so this is check admits only RouteStyle instances.
        if (other !is RouteStyle) return false

        if (activeLineColor != other.activeLineColor) return false
        if (alternativeLineColor != other.alternativeLineColor) return false
        // Map equality ignores insertion order; only the index-to-colour pairs matter.
        if (alternativeLineColorOverrule != other.alternativeLineColorOverrule) return false
        if (activeLineWidths != other.activeLineWidths) return false
        if (alternativeLineWidths != other.alternativeLineWidths) return false
        if (activeOutlineWidths != other.activeOutlineWidths) return false
        if (alternativeOutlineWidths != other.alternativeOutlineWidths) return false
        if (waypointMarkerImage != other.waypointMarkerImage) return false
        if (departureMarkerImage != other.departureMarkerImage) return false
        if (destinationMarkerImage != other.destinationMarkerImage) return false
        if (areWaypointsVisible != other.areWaypointsVisible) return false
        if (isDestinationMarkerVisible != other.isDestinationMarkerVisible) return false
        if (isDepartureMarkerVisible != other.isDepartureMarkerVisible) return false
        if (destinationConnectionLineStyle != other.destinationConnectionLineStyle) return false
        if (evWaypointMarkerStyle != other.evWaypointMarkerStyle) return false
        if (routeVehicleRestrictionLineStyle != other.routeVehicleRestrictionLineStyle) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        // This hashes the same sixteen fields that equals compares, so equal styles always hash
        // alike. Int overflow from the repeated multiply by 31 wraps around and does not throw.
        var result = activeLineColor
        result = 31 * result + alternativeLineColor
        result = 31 * result + alternativeLineColorOverrule.hashCode()
        result = 31 * result + activeLineWidths.hashCode()
        result = 31 * result + alternativeLineWidths.hashCode()
        result = 31 * result + activeOutlineWidths.hashCode()
        result = 31 * result + alternativeOutlineWidths.hashCode()
        result = 31 * result + waypointMarkerImage.hashCode()
        result = 31 * result + departureMarkerImage.hashCode()
        result = 31 * result + destinationMarkerImage.hashCode()
        result = 31 * result + areWaypointsVisible.hashCode()
        result = 31 * result + isDestinationMarkerVisible.hashCode()
        result = 31 * result + isDepartureMarkerVisible.hashCode()
        result = 31 * result + destinationConnectionLineStyle.hashCode()
        result = 31 * result + evWaypointMarkerStyle.hashCode()
        result = 31 * result + routeVehicleRestrictionLineStyle.hashCode()

        return result
    }

    /**
     * @suppress
     */
    override fun toString(): String = "RouteStyle(activeLineColor=$activeLineColor, alternativeLineColor=$alternativeLineColor, " +
            "alternativeLineColorOverrule=$alternativeLineColorOverrule, activeLineWidths=$activeLineWidths, " +
            "alternativeLineWidths=$alternativeLineWidths, activeOutlineWidths=$activeOutlineWidths, " +
            "alternativeOutlineWidths=$alternativeOutlineWidths, waypointMarkerImage=$waypointMarkerImage, " +
            "departureMarkerImage=$departureMarkerImage, destinationMarkerImage=$destinationMarkerImage, " +
            "areWaypointsVisible=$areWaypointsVisible, isDestinationMarkerVisible=$isDestinationMarkerVisible, " +
            "isDepartureMarkerVisible=$isDepartureMarkerVisible, destinationConnectionLineStyle=$destinationConnectionLineStyle, " +
            "evWaypointMarkerStyle=$evWaypointMarkerStyle)"

    /**
     * This class does not override equals or hashCode, so two instances holding identical values
     * are unequal under ==.
     */
    @AlphaDistinctAlternativesOnDemandApi
    class EtaMarkerStyle(
        val pinImage: Image = ImageFactory.fromResource(DEFAULT_PIN_IMAGE),
        val textColor: Int = DEFAULT_TEXT_COLOR,
        val textSize: Double = DEFAULT_TEXT_SIZE,
        val fontUri: Uri = DEFAULT_FONT_URI,
        val textAnchoring: TextAnchoring = DEFAULT_TEXT_ANCHORING,
        val textOffset: PointF = DEFAULT_TEXT_OFFSET
    ) {

        /**
         * DEFAULT_PIN_IMAGE is a resource id converted per construction. DEFAULT_TEXT_OFFSET is
         * one PointF instance, shared by every EtaMarkerStyle that keeps the default.
         */
        companion object {
            /**
             * The default image of the ETA Marker.
             */
            @Suppress("MinLength")
            val DEFAULT_PIN_IMAGE = R.drawable.route_pill_marker

            /**
             * The default text color of the name text in the marker.
             */
            @SuppressLint("MinLength")
            @ColorInt
            val DEFAULT_TEXT_COLOR = Color.parseColor("#202C37")

            /**
             * The default text size of the name text in the marker.
             */
            const val DEFAULT_TEXT_SIZE = 20.0

            /**
             * The default text alignment of the name text in the
             * marker.
             */
            val DEFAULT_TEXT_ANCHORING = TextAnchoring.center

            /**
             * The default text offset for the name text in the marker.
             */
            val DEFAULT_TEXT_OFFSET = PointF(-2f, 12f)

            /** The default font URI used for rendering text. */
            val DEFAULT_FONT_URI: Uri = Uri.parse("asset:NotoSans-CondensedMedium.ttf")
        }
    }

    companion object {
        /**
         * The default color of the active route line.
         */
        @SuppressLint("MinLength")
        @ColorInt val DEFAULT_ACTIVE_LINE_COLOR = Color.parseColor("#1988CF")

        /**
         * The default color of the alternative route line.
         */
        @SuppressLint("MinLength")
        @ColorInt val DEFAULT_ALTERNATIVE_LINE_COLOR = Color.parseColor("#D8DADD")

        /**
         * This is the starting value of unreachableColor. Like the other colours here, it is
         * parsed once when the companion is initialised.
         */
        @ColorInt val DEFAULT_UNREACHABLE_COLOR = Color.parseColor("#105187")

        /**
         * The entries rise in their first argument from 6.0 to 14.0, while the widths grow from
         * 6.0 to 19.0. This list must pass validateWidthAndZoomValues in init, and it is also the
         * alternative line default.
         */
        val DEFAULT_ACTIVE_LINE_WIDTHS =
            listOf(
                WidthByZoom(zoom = 6.0, width = 6.0),
                WidthByZoom(zoom = 10.0, width = 13.0),
                WidthByZoom(zoom = 12.0, width = 15.0),
                WidthByZoom(zoom = 13.0, width = 18.0),
                WidthByZoom(zoom = 14.0, width = 19.0),
            )

        /**
         * This is the very list used for the active line, so a default-built style passes the
         * equality check in init. Giving the two defaults different contents would make
         * RouteStyle() itself throw.
         */
        val DEFAULT_ALTERNATIVE_LINE_WIDTHS =
            DEFAULT_ACTIVE_LINE_WIDTHS

        /**
         * It has exactly one entry, since init rejects any other outline list size.
         */
        val DEFAULT_ACTIVE_OUTLINE_WIDTHS =
            listOf(
                WidthByZoom(2.0)
            )

        /**
         * This is the same list as the active outline default. It holds one entry to satisfy both
         * the size-one rule and the equality rule in init.
         */
        val DEFAULT_ALTERNATIVE_OUTLINE_WIDTHS =
            DEFAULT_ACTIVE_OUTLINE_WIDTHS

        /**
         * Defines whether the destination marker should be visible or not by default.
         */
        const val DEFAULT_DESTINATION_MARKER_VISIBILITY = true

        /**
         * Defines whether the departure marker should be visible or not by default.
         */
        const val DEFAULT_DEPARTURE_MARKER_VISIBILITY = false

        /**
         * Defines whether the waypoints should be visible or not by default.
         */
        const val DEFAULT_WAYPOINTS_VISIBILITY = true

        /**
         * This is a resource id, not an Image. The constructor default passes it to
         * ImageFactory.fromResource each time a RouteStyle is built without that argument.
         */
        @Suppress("MinLength")
        val DEFAULT_WAYPOINT_MARKER_IMAGE = R.drawable.route_waypoint_generic

        @Suppress("MinLength")
        val DEFAULT_UNREACHABLE_WAYPOINT_MARKER_IMAGE = R.drawable.route_unreachable_waypoint_generic

        /**
         * This is also a resource id, converted by ImageFactory.fromResource in the constructor
         * default.
         */
        @Suppress("MinLength")
        val DEFAULT_DEPARTURE_MARKER_IMAGE = R.drawable.marker_map_starting_point

        @Suppress("MinLength")
        val DEFAULT_DESTINATION_MARKER_IMAGE = R.drawable.route_destination

        /**
         * This resource id is converted when unreachableDestinationMarkerImage is initialised for
         * each new RouteStyle.
         */
        @Suppress("MinLength")
        val DEFAULT_UNREACHABLE_DESTINATION_MARKER_IMAGE = R.drawable.route_unreachable_destination

        /**
         * Unlike the resource ids above, this is an Image built once when the companion is
         * initialised. It is then reused as the starting reachableDistanceMarkerImage of every
         * RouteStyle.
         */
        val DEFAULT_REACHABLE_DISTANCE_MARKER_IMAGE: Image =
            ImageFactory.fromResource(R.drawable.marker_map_end_of_range)
    }
}
