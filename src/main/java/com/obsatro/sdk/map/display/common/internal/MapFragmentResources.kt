/*
 * Supplies MapResources with the styleable attribute array and the attribute indices generated for
 * MapFragment, so attribute-reading code can pull the map key, padding, camera and style settings
 * from XML without referring to this module's R class.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.ui.attrs.MapResources

internal class MapFragmentResources : MapResources {
    /**
     * The whole attribute array; every other value here is an index into a TypedArray obtained
     * with it, not a resource id of its own.
     */
    override val attributesResId: IntArray = R.styleable.MapFragment
    override val mapKeyResId: Int = R.styleable.MapFragment_mapKey
    override val mapPaddingTop: Int = R.styleable.MapFragment_mapPaddingTop
    override val mapPaddingLeft: Int = R.styleable.MapFragment_mapPaddingLeft
    override val mapPaddingBottom: Int = R.styleable.MapFragment_mapPaddingBottom
    override val mapPaddingRight: Int = R.styleable.MapFragment_mapPaddingRight
    override val cameraTiltResId: Int = R.styleable.MapFragment_cameraTilt
    override val cameraRotationResId: Int = R.styleable.MapFragment_cameraRotation
    /**
     * Camera bounds are given as two corners, each split into separate latitude and longitude
     * attributes, so four indices describe one box.
     */
    override val cameraBoundsTopLeftLatitudeResId: Int =
        R.styleable.MapFragment_cameraBoundsTopLeftLatitude
    override val cameraBoundsTopLeftLongitudeResId: Int =
        R.styleable.MapFragment_cameraBoundsTopLeftLongitude
    override val cameraBoundsBottomRightLatitudeResId: Int =
        R.styleable.MapFragment_cameraBoundsBottomRightLatitude
    override val cameraBoundsBottomRightLongitudeResId: Int =
        R.styleable.MapFragment_cameraBoundsBottomRightLongitude
    /**
     * Latitude, longitude and zoom are read as three independent attributes to build one camera
     * position.
     */
    override val cameraPositionLatitudeResId: Int = R.styleable.MapFragment_cameraPositionLatitude
    override val cameraPositionLongitudeResId: Int = R.styleable.MapFragment_cameraPositionLongitude
    override val cameraPositionZoomResId: Int = R.styleable.MapFragment_cameraPositionZoom
    override val styleUriResId: Int = R.styleable.MapFragment_styleUri
    override val styleDarkUriResId: Int = R.styleable.MapFragment_styleDarkUri
    override val styleLayerMappingUriResId: Int = R.styleable.MapFragment_styleLayerMappingUri
    override val styleDarkLayerMappingUriResId: Int = R.styleable.MapFragment_styleDarkLayerMappingUri
    /**
     * Also an attribute index, despite lacking the ResId suffix.
     */
    override val styleMode: Int = R.styleable.MapFragment_styleMode
    override val renderToTexture: Int = R.styleable.MapView_renderToTexture
}
