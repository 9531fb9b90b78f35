package com.obsatro.sdk.navigation.horizon

import java.util.Locale

/**
 * Component responsible for creation and development of Electronic Horizon.
 */
internal interface VehicleHorizon : AutoCloseable {

    /**
     * Subscribes with the given request.
     */
    fun subscribe(request: ByteArray): Int

    /**
     * Unsubscribe request.
     */
    fun unsubscribe(request: ByteArray)

    /**
     * Send the module update request.
     * @param request Communication message with updates data to be processed.
     */
    fun update(request: ByteArray)

    /**
     * Update language.
     * @param language The language [Locale]
     */
    fun updateLanguage(language: Locale)

    /**
     * Set the current route.
     * @param request The route message.
     */
    fun setRoute(request: ByteArray)

    /**
     * Update the vehicle's profile.
     * @param request The vehicle profile message.
     */
    fun updateVehicleProfile(request: ByteArray)

    /**
     * Set the current route progress.
     * @param request The Route Progress Update Request message.
     */
    fun setRouteProgress(request: ByteArray)

    /**
     * Set the projected route.
     * @param request The projected route message.
     */
    fun setProjectedRoute(request: ByteArray)

    /**
     * Reply data response.
     * @param reply The `DataResponseMessage` message.
     */
    fun replyDataResponse(reply: ByteArray)

    /**
     * Poll data for the given request.
     * @param request The poll request message.
     */
    fun pollData(request: ByteArray): ByteArray

    /**
     * Notify data changed.
     * @param commonDataChanged Serialized data of `CommonDataChanged` message.
     */
    fun notifyDataChanged(commonDataChanged: ByteArray)

    /**
     * Notify data changed.
     * @param snapshotId The snapshot ID.
     * @param type The common data type.
     * @param customDataTypeId The custom data type ID.
     */
    fun notifyDataChanged(snapshotId: Long, type: Long, customDataTypeId: Long)

    /**
     * Notify data changed error.
     * @param type The common data type.
     * @param customDataTypeId The custom data type ID.
     */
    fun notifyDataChangedError(type: Long, customDataTypeId: Long)

    /**
     * Clear the current route.
     */
    fun clearRoute()

    /**
     * Extract Telemetry Status and Measures information from the module.
     */
    fun pollTelemetryData(): ByteArray

    /**
     * Retrieve the pruned data rectangles.
     * @param type The common data type.
     * @param customDataType The custom data type.
     */
    fun retrievePrunedRectangles(type: Long, customDataType: Int): ByteArray

    /**
     * Retrieve rectangle request from module.
     * @param type The common data type.
     * @param customDataType The custom data type.
     */
    fun retrieveDataRequest(type: Long, customDataType: Int): ByteArray
}
