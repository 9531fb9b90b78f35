/*
 * Forwards each location update from a location provider to the native traffic client as its
 * current position, encoded as a TrafficCommon coordinate protobuf.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficClientProxy
import com.obsatro.sdk.traffic.client.protos.TrafficCommon

internal class LocationUpdateForwarder(private val client: TpegTrafficClient) :
    OnLocationUpdateListener {
    /**
     * Reads client.nativeClient on every update rather than caching it, and calls ensureOpen each
     * time before its nativeHandle is passed to the native call.
     */
    override fun onLocationUpdate(location: GeoLocation) {
        val position = location.position
        val coordinate =
            TrafficCommon.Coordinate.newBuilder()
                .setLatitudeDegrees(position.latitude)
                .setLongitudeDegrees(position.longitude)
                .build()
        val nativeClient = client.nativeClient
        nativeClient.ensureOpen()
        NativeTrafficClientProxy.updateCurrentPositionNative(
            coordinate.toByteArray(),
            nativeClient.nativeHandle,
        )
    }

    /**
     * Plain Location updates are converted to GeoLocation and follow the same path.
     */
    override fun onLocationUpdate(location: Location) {
        onLocationUpdate(location.geoLocation)
    }
}
