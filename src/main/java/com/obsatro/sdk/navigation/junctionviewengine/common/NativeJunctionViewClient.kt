/*
 * Turns junction view requests into protobuf bytes, passes them to a native generator and parses
 * the returned bytes back into JunctionViewInformation values. Either adapt method creates the
 * native generator, each later adapt replaces it, and close releases it. Every read and change of
 * the handle happens under one lock, so a generate call never runs against a handle that is being
 * destroyed. Generating before any adapt, or after close, returns an empty list without calling
 * native code.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common

import android.annotation.SuppressLint
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionview.JunctionViewType
import com.obsatro.sdk.navigation.junctionview.TimeOfDayType
import com.obsatro.sdk.navigation.junctionview.protos.JunctionViewInformationOuterClass
import com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass
import com.obsatro.sdk.navigation.junctionviewengine.common.internal.JunctionViewRequest

/**
 * Junction view client backed by the native junction view generator. Requests and results cross
 * the native boundary as serialized protobuf messages. Until the client is adapted to a map, no
 * native generator exists and no junction views are generated.
 */
@SuppressLint("UnsafeDynamicallyLoadedCode")
internal class NativeJunctionViewClient : JunctionViewClient {

    /**
     * Guards nativeHandle only; serializing the request and parsing the response happen outside
     * it, so concurrent callers wait just for the native call.
     */
    private val lock = Any()

    /**
     * Address of the native generator; 0 while none exists.
     */
    private var nativeHandle = 0L

    override fun generateJunctionViews(request: JunctionViewRequest): List<JunctionViewInformation> {
        val requestBytes = request.toProto().toByteArray()
        val responseBytes = synchronized(lock) {
            // Non-local return out of the synchronized lambda, which is allowed because
            // synchronized is inline; it ends generateJunctionViews with an empty list.
            if (nativeHandle == 0L) return emptyList()
            generateJunctionViewsNative(nativeHandle, requestBytes)
        }
        // Runs after the lock is released; it only reads the returned byte array, not the handle.
        return JunctionViewInformationOuterClass.JunctionViewInformationList.parseFrom(responseBytes)
            .junctionViewInformationsList
            .map { it.toJunctionViewInformation() }
    }

    override fun adaptTo(storeAccess: StoreAccess) {
        synchronized(lock) {
            // Destroys the previous generator first; otherwise its address would be overwritten
            // here and never passed to destroyNative.
            destroyHandle()
            nativeHandle = createNative(storeAccess.factoryHandleId)
        }
    }

    override fun adaptToDirectMapAccessHandle(directMapAccessHandle: Long) {
        synchronized(lock) {
            destroyHandle()
            nativeHandle = createWithDirectMapAccessNative(directMapAccessHandle)
        }
    }

    override fun close() {
        synchronized(lock) {
            destroyHandle()
        }
    }

    /**
     * Callers hold the lock. Resetting to 0 means a second close, or an adapt after close, does
     * not destroy the same address twice.
     */
    private fun destroyHandle() {
        if (nativeHandle != 0L) {
            destroyNative(nativeHandle)
            nativeHandle = 0L
        }
    }

    /**
     * Offsets are sent as whole centimeters cut to Int: 1234.567 m becomes 123456 cm. The arc key
     * is widened to Long.
     */
    private fun JunctionViewRequest.toProto(): JunctionViewRequestOuterClass.JunctionViewRequest =
        JunctionViewRequestOuterClass.JunctionViewRequest.newBuilder()
            .setRouteWindow(
                JunctionViewRequestOuterClass.RouteWindow.newBuilder()
                    .addAllRouteArcs(
                        routeWindow.routeArcs.map { arc ->
                            JunctionViewRequestOuterClass.RouteArc.newBuilder()
                                .setArcKey(arc.key.value.toLong())
                                .setRegionId(
                                    JunctionViewRequestOuterClass.RegionId.newBuilder()
                                        .setRegionId(arc.regionId.regionId)
                                        .setVersionId(arc.regionId.versionId),
                                )
                                .setTailOffsetOnRouteInCentimeters(arc.arcTailOffset.inWholeCentimeters().toInt())
                                .setHeadOffsetOnRouteInCentimeters(arc.arcHeadOffset.inWholeCentimeters().toInt())
                                .build()
                        },
                    ),
            )
            .setInstructionOffsetOnRouteInCentimeters(instructionOffset.inWholeCentimeters().toInt())
            .build()

    /**
     * Native view types not listed here map to Junction, and unlisted time-of-day values map to
     * Any, so the mapping has no failing branch.
     */
    private fun JunctionViewInformationOuterClass.JunctionViewInformation.toJunctionViewInformation() =
        JunctionViewInformation(
            image = image.toByteArray(),
            type = when (type) {
                JunctionViewInformationOuterClass.JunctionViewInformation.JunctionViewType.kSignboard ->
                    JunctionViewType.Signboard
                JunctionViewInformationOuterClass.JunctionViewInformation.JunctionViewType.kElectronicTollCollection ->
                    JunctionViewType.ElectronicTollCollection
                else -> JunctionViewType.Junction
            },
            timeOfDayType = when (timeOfDayType) {
                JunctionViewInformationOuterClass.JunctionViewInformation.TimeOfDayType.kDay -> TimeOfDayType.Day
                JunctionViewInformationOuterClass.JunctionViewInformation.TimeOfDayType.kNight -> TimeOfDayType.Night
                else -> TimeOfDayType.Any
            },
            startRouteOffset = Distance.centimeters(startRouteOffsetInCentimeters),
            endRouteOffset = Distance.centimeters(endRouteOffsetInCentimeters),
        )

    /**
     * The returned address becomes nativeHandle, where 0 is read as no generator.
     */
    private external fun createNative(factoryHandleId: Long): Long

    private external fun createWithDirectMapAccessNative(directMapAccessHandle: Long): Long

    private external fun destroyNative(address: Long)

    private external fun generateJunctionViewsNative(address: Long, request: ByteArray): ByteArray

    companion object {
        /**
         * Loads the shared native library once, before any external function can run.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }
}
