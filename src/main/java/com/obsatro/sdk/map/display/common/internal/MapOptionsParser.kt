/*
 * Reads map view XML attributes through the context theme and builds MapOptions from them: map
 * key, padding, optional style URIs, style mode, render-to-texture flag and initial camera. The
 * camera comes from an explicit latitude and longitude pair when both are set. Otherwise it comes
 * from a four-coordinate bounding box, or is null when the box is incomplete. Which attribute ids
 * are read is decided by the given MapResources, so the same parser serves different view types.
 */
package com.obsatro.sdk.map.display.common.internal

import android.content.Context
import android.util.AttributeSet
import com.obsatro.sdk.common.android.getUri
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.InitialCameraOptions
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.style.StyleDescriptor
import com.obsatro.sdk.map.display.style.StyleMode
import com.obsatro.sdk.map.display.ui.attrs.MapResources

/**
 * Creates [MapOptions] instance from provided attributes.
 *
 * @property context used to resolve the styled attributes through its theme.
 */
internal class MapOptionsParser(
    private val context: Context,
) {

    private companion object {
        /**
         * Class reference used as the tag for verbose log output.
         */
        private val logTag = MapOptionsParser::class
        /**
         * Fallback index into StyleMode.values() when the style mode attribute is absent.
         */
        private val defaultStyleModeOrdinal = StyleMode.MAIN.ordinal
    }

    /**
     * Parse input attributes and transform them into [MapOptions].
     *
     * @param attrs attributes that will be parsed.
     * @param resources resources set depending on view type.
     *
     * @return parsed map option attributes.
     */
    fun parseMapOptions(attrs: AttributeSet, resources: MapResources): MapOptions {
        val styledAttrs =
            context.theme.obtainStyledAttributes(attrs, resources.attributesResId, 0, 0)
        Logger.v(logTag) { "parse(context = $context, attrs = $attrs)" }

        // An unset key gives an empty string instead of null, so MapOptions always receives a
        // non-null key.
        val mapKey = styledAttrs.getString(resources.mapKeyResId) ?: ""
        val paddingTop = styledAttrs.getInt(resources.mapPaddingTop, 0)
        val paddingLeft = styledAttrs.getInt(resources.mapPaddingLeft, 0)
        val paddingBottom = styledAttrs.getInt(resources.mapPaddingBottom, 0)
        val paddingRight = styledAttrs.getInt(resources.mapPaddingRight, 0)
        // Padding takes left, top, right, bottom, which is not the order the values are read in
        // above. Each side defaults to 0 when unset.
        val mapPadding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        val styleMainUri = styledAttrs.getUri(resources.styleUriResId)
        // The dark and layer-mapping URIs are read only when a main style URI exists, and each of
        // them may still be null.
        val mapStylesDescriptorFromRcAssetFile = if (styleMainUri != null) {
            StyleDescriptor(
                styleMainUri,
                styledAttrs.getUri(resources.styleDarkUriResId),
                styledAttrs.getUri(resources.styleLayerMappingUriResId),
                styledAttrs.getUri(resources.styleDarkLayerMappingUriResId),
            )
        } else {
            null
        }
        // The integer attribute indexes the declared StyleMode constants from 0, so a value of n
        // selects the nth constant. A value outside that range throws
        // ArrayIndexOutOfBoundsException.
        val styleMode = StyleMode.values()[styledAttrs.getInt(
            resources.styleMode,
            defaultStyleModeOrdinal,
        )]

        // Defaults to false when the attribute is not set.
        val renderToTexture = styledAttrs.getBoolean(resources.renderToTexture, false)

        return when {
            // Both latitude and longitude must be present to use a fixed initial position. A
            // single coordinate alone falls through to the bounds branch. Zoom is optional.
            styledAttrs.hasValue(resources.cameraPositionLatitudeResId) &&
                styledAttrs.hasValue(resources.cameraPositionLongitudeResId) -> {
                // hasValue above ensures peekValue is non-null. TypedValue.float interprets the
                // stored data as a float before it is widened to Double. Zoom falls back to
                // InitialCameraOptions.DEFAULT_ZOOM, and tilt and rotation fall back to 0.
                val cameraOptions = InitialCameraOptions(
                    position = GeoPoint(
                        styledAttrs.peekValue(resources.cameraPositionLatitudeResId).float.toDouble(),
                        styledAttrs.peekValue(resources.cameraPositionLongitudeResId).float.toDouble(),
                    ),
                    zoom = styledAttrs.getFloat(
                        resources.cameraPositionZoomResId,
                        InitialCameraOptions.DEFAULT_ZOOM.toFloat(),
                    ).toDouble(),
                    tilt = styledAttrs.getFloat(resources.cameraTiltResId, 0f).toDouble(),
                    rotation = styledAttrs.getFloat(resources.cameraRotationResId, 0f)
                        .toDouble(),
                )

                // The initial camera options are converted to CameraOptions so both branches hand
                // MapOptions the same type.
                MapOptions(
                    mapKey = mapKey,
                    mapStyle = mapStylesDescriptorFromRcAssetFile,
                    styleMode = styleMode,
                    padding = mapPadding,
                    cameraOptions = cameraOptions.convertToCameraOptions(),
                    renderToTexture = renderToTexture,
                )
            }

            else -> {
                Logger.v(logTag) { "There is no initial camera position provided to initialize the map. Defaulting to (0,0)" }
                val cameraOptions = when {
                    // All four corner coordinates must be present: for example, setting only the
                    // top-left latitude and longitude yields null camera options.
                    styledAttrs.hasValue(resources.cameraBoundsTopLeftLatitudeResId) &&
                        styledAttrs.hasValue(resources.cameraBoundsTopLeftLongitudeResId) &&
                        styledAttrs.hasValue(resources.cameraBoundsBottomRightLatitudeResId) &&
                        styledAttrs.hasValue(resources.cameraBoundsBottomRightLongitudeResId) -> {

                        // No zoom is set in this branch, and tilt and rotation default to 0 as in
                        // the position branch.
                        CameraOptions(
                            bounds = GeoBoundingBox(
                                GeoPoint(
                                    styledAttrs.peekValue(resources.cameraBoundsTopLeftLatitudeResId).float.toDouble(),
                                    styledAttrs.peekValue(resources.cameraBoundsTopLeftLongitudeResId).float.toDouble(),
                                ),
                                GeoPoint(
                                    styledAttrs.peekValue(resources.cameraBoundsBottomRightLatitudeResId).float.toDouble(),
                                    styledAttrs.peekValue(resources.cameraBoundsBottomRightLongitudeResId).float.toDouble(),
                                ),
                            ),
                            tilt = styledAttrs.getFloat(resources.cameraTiltResId, 0f).toDouble(),
                            rotation = styledAttrs.getFloat(resources.cameraRotationResId, 0f).toDouble(),
                        )
                    }

                    else -> null
                }

                // cameraOptions may be null here, when neither a position nor a complete bounding
                // box was given.
                MapOptions(
                    mapKey = mapKey,
                    mapStyle = mapStylesDescriptorFromRcAssetFile,
                    styleMode = styleMode,
                    padding = mapPadding,
                    cameraOptions = cameraOptions,
                    renderToTexture = renderToTexture,
                )
            }
        }
    }
}
