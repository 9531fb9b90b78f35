/*
 * Declares a closeable source of one DataType of horizon data. Callers subscribe or unsubscribe
 * bounding boxes, pull snapshots with or without a prefetching decoder, swap the decoder through
 * update, and attach or detach a listener.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.location.GeoBoundingBox

internal interface HorizonDataAdapter : AutoCloseable {
    val type: DataType

    fun subscribe(boundingBoxes: List<GeoBoundingBox>)

    fun unsubscribe(boundingBoxes: List<GeoBoundingBox>)

    fun provide(boundingBoxes: List<GeoBoundingBox>): HorizonDataSnapshot

    fun provide(
        boundingBoxes: List<GeoBoundingBox>,
        locationDecoder: LocationDecoderWithPrefetching,
    ): HorizonDataSnapshot

    fun update(locationDecoder: LocationDecoderWithPrefetching?)

    fun listenToDataUpdate(listener: DataUpdatedListener)

    fun stopListeningToDataUpdate()
}
