package com.obsatro.sdk.map.display.location.domain

import android.net.Uri
import com.obsatro.sdk.map.display.location.HaloOptions
import com.obsatro.sdk.map.display.location.LocationMarker
import kotlin.time.Duration

/**
 * Draws the location marker on the map.
 */
internal interface LocationClient {
    /**
     * Whether the engine moves the marker along predicted locations between updates.
     */
    val supportsPredictions: Boolean

    fun enableLocationMarker(marker: LocationMarker)

    fun disableLocationMarker(marker: LocationMarker)

    /**
     * Moves the marker to its location, animated over [duration].
     */
    fun updateLocationMarker(marker: LocationMarker, duration: Duration)

    fun updateLocationMarkerHaloProperties(haloOptions: HaloOptions)

    /**
     * Draws the marker with the 3D model at [modelUri], scaled by [magnification].
     */
    fun setLocationMarkerModel(modelUri: Uri, magnification: Double)

    /**
     * Whether the marker is drawn in lane level mode, on the lane the device is in.
     */
    fun setLaneLevelVisible(visible: Boolean)
}
