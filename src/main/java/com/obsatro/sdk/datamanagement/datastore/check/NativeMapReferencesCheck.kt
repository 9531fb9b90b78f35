/*
 * Checks whether map positions and references are valid by handing them to native code. Each
 * public method copies its Kotlin model into a protobuf message, serializes it to bytes and passes
 * the bytes with the caller's native map access handle to a private external function. Empty
 * inputs are answered in Kotlin without a native call. The object's init block loads the native
 * library, so it runs before any external function is reached.
 */
package com.obsatro.sdk.datamanagement.datastore.check

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.datastore.conversion.toProto
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.protos.MapReferences
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import kotlin.jvm.JvmStatic

/**
 * Builds the protobuf form of a feature reference by carrying feature id and version across as
 * Long values.
 */
internal fun VersionedFeatureReference.toProto(): MapReferences.UnifiedFeatureReference =
    MapReferences.UnifiedFeatureReference.newBuilder()
        .setFeatureId(this.featureId.toLong())
        .setFeatureVersion(this.featureVersion.toLong())
        .build()

internal fun NdsArcKey.toProto(): MapReferences.DefaultFeatureReference =
    MapReferences.DefaultFeatureReference.newBuilder().setArcKey(this.value.toLong()).build()

internal object NativeMapReferencesCheck {

    // Runs on first access to the object, so the library is loaded before any external call;
    // without it the JNI methods would not link.
    init {
        NativeLibraryLoader.load("tomtom-navsdk")
    }

    // An empty list returns -1 without calling native code; otherwise all positions go to native
    // code as one serialized batch and its Int result is returned unchanged.
    @JvmStatic
    fun indexOfInvalidMapPosition(
        mapPositions: List<UnifiedMapPosition>,
        nativeMapAccessHandle: Long
    ): Int =
        if (mapPositions.isNotEmpty()) areValidMapPositions(
            nativeMapAccessHandle,
            MapReferences.UnifiedMapPositions.newBuilder().addAllMapPositions(
                mapPositions.map { mapPosition ->
                    MapReferences.UnifiedMapPosition.newBuilder().apply {
                        globalMapVersionId = mapPosition.versionId.value.toLong()
                        arcReference = mapPosition.reference.featureReference.toProto()
                    }.build()
                }
            ).build().toByteArray()
        ) else -1

    @JvmStatic
    fun isValidMapPosition(
        unifiedMapPosition: UnifiedMapPosition,
        nativeMapAccessHandle: Long,
    ): Boolean = isValidMapPosition(
        nativeMapAccessHandle,
        MapReferences.UnifiedMapPosition.newBuilder().apply {
            globalMapVersionId = unifiedMapPosition.versionId.value.toLong()
            arcReference = unifiedMapPosition.reference.featureReference.toProto()
        }.build().toByteArray()
    )

    // An empty reference list returns false directly; non-empty lists are serialized with their
    // shared global map version id.
    @JvmStatic
    fun isValidMapReferences(
        unifiedMapReferences: UnifiedMapReferences,
        nativeMapAccessHandle: Long
    ): Boolean =
        if (unifiedMapReferences.references.isNotEmpty()) isValidMapReferences(
            nativeMapAccessHandle,
            MapReferences.UnifiedMapReferences.newBuilder().apply {
                globalMapVersionId = unifiedMapReferences.versionId.value.toLong()
                addAllMapReferences(unifiedMapReferences.references.map { it.featureReference.toProto() })
            }.build().toByteArray()
        ) else false

    private external fun isValidMapPosition(
        nativeMapAccessHandle: Long,
        unifiedMapPosition: ByteArray
    ): Boolean

    private external fun isValidMapReferences(
        nativeMapAccessHandle: Long,
        unifiedMapReferences: ByteArray
    ): Boolean

    private external fun areValidMapPositions(
        nativeMapAccessHandle: Long,
        unifiedMapPositions: ByteArray
    ): Int
}
