package com.obsatro.sdk.datamanagement.datastore.conversion

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapAccessFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.mapreferences.nds.NdsArcInfo
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsMapId
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.mapreferences.nds.NdsRegionId
import com.obsatro.sdk.mapreferences.protos.MapReferences
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import kotlin.jvm.JvmStatic

private val VersionedFeatureReference.unifiedFeatureReference: MapReferences.UnifiedFeatureReference
    get() = MapReferences.UnifiedFeatureReference.newBuilder()
        .setFeatureId(this.featureId.toLong())
        .setFeatureVersion(this.featureVersion.toLong())
        .build()

/**
 * Feature id and version are both reinterpreted as signed 64-bit values, so the conversion loses
 * no bits in either direction.
 */
internal fun VersionedFeatureReference.toProto(): MapReferences.UnifiedFeatureReference =
    MapReferences.UnifiedFeatureReference.newBuilder()
        .setFeatureId(this.featureId.toLong())
        .setFeatureVersion(this.featureVersion.toLong())
        .build()

/**
 * The arc key is a ULong stored in a signed proto field, so large keys become negative here and
 * are restored by toULong on the way back.
 */
internal fun NdsArcKey.toProto(): MapReferences.DefaultFeatureReference =
    MapReferences.DefaultFeatureReference.newBuilder().setArcKey(this.value.toLong()).build()

/**
 * A null from a native conversion is passed through as null. Non-null bytes are parsed with
 * parseFrom, which throws InvalidProtocolBufferException on malformed data. Length, offsets and
 * travel distance never cross into native code; they are copied from the input onto the result.
 */
internal object NativeMapReferencesConversion {

    // The first use of the object triggers this load; the external functions below cannot be bound
    // before it.
    init {
        NativeLibraryLoader.load("tomtom-navsdk")
    }

    /**
     * Converts a unified map position to a default (NDS) map position.
     *
     * @param unifiedMapPosition The [UnifiedMapPosition] to convert.
     * @param nativeMapAccessHandle The native map access handle.
     * @param nativeUniformMapAccessHandle The native uniform map access handle.
     *
     * @return The [NdsMapPosition], or `null` if the conversion failed.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    @Throws(InvalidProtocolBufferException::class)
    @JvmStatic
    fun toDefaultMapPosition(
        unifiedMapPosition: UnifiedMapPosition,
        nativeMapAccessHandle: Long,
        nativeUniformMapAccessHandle: Long
    ): NdsMapPosition? =
        toDefaultMapPosition(
            nativeMapAccessHandle,
            // No uniform map access handle is passed while unified map access is enabled.
            if (FeatureToggleController.isEnabled(UnifiedMapAccessFeature)) {
                // The toggle is read on every call, so a change takes effect on the next
                // conversion without reopening any handle.
                0
            } else {
                nativeUniformMapAccessHandle
            },
            com.obsatro.sdk.mapreferences.protos.MapReferences.UnifiedMapPosition.newBuilder().apply {
                // The version id is reinterpreted, not range checked: a value of 2^64-1 is sent as
                // -1 and read back as 2^64-1 by toULong.
                globalMapVersionId = unifiedMapPosition.versionId.value.toLong()
                // Only the feature id and version are sent. The arc key and region id of the
                // result come from the native answer, while the geometry is taken from
                // unifiedMapPosition.
                arcReference = unifiedMapPosition.reference.featureReference.toProto()
            }.build().toByteArray()
        )?.let { defaultMapPosition ->
            MapReferences.DefaultMapPosition.parseFrom(defaultMapPosition).let { ndsMapPosition ->
                NdsMapPosition(
                    NdsArcInfo(
                        arcKey = NdsArcKey(ndsMapPosition.mapReference.arcKey.toULong()),
                        arcLength = unifiedMapPosition.reference.length,
                        arcTailOffset = unifiedMapPosition.reference.tailOffset,
                        arcHeadOffset = unifiedMapPosition.reference.headOffset,
                        travelDistance = unifiedMapPosition.reference.travelDistance,
                        regionId = NdsRegionId(
                            ndsMapPosition.mapReference.regionId,
                            ndsMapPosition.mapReference.regionVersion
                        )
                    )
                )
            }
        }

    /**
     * Converts unified map references to default (NDS) map references.
     *
     * @param unifiedMapReferences The [UnifiedMapReferences] to convert.
     * @param nativeMapAccessHandle The native map access handle.
     * @param nativeUniformMapAccessHandle The native uniform map access handle.
     *
     * @return The [NdsMapReferences], or `null` if the conversion failed.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    @Throws(InvalidProtocolBufferException::class)
    @JvmStatic
    fun toDefaultMapReferences(
        unifiedMapReferences: UnifiedMapReferences,
        nativeMapAccessHandle: Long,
        nativeUniformMapAccessHandle: Long
    ): NdsMapReferences? =
        toDefaultMapReferences(
            nativeMapAccessHandle,
            // No uniform map access handle is passed while unified map access is enabled.
            if (FeatureToggleController.isEnabled(UnifiedMapAccessFeature)) {
                0
            } else {
                nativeUniformMapAccessHandle
            },
            com.obsatro.sdk.mapreferences.protos.MapReferences.UnifiedMapReferences.newBuilder().apply {
                globalMapVersionId = unifiedMapReferences.versionId.value.toLong()
                // The result's arcInfos are built by zipping these references with the native list
                // by index, so order must be kept. If the native list is shorter, the extra input
                // references are dropped, because zip stops at the shorter list. An empty list is
                // not guarded here and is sent to native code as is.
                addAllMapReferences(unifiedMapReferences.references.map { it.featureReference.toProto() })
            }.build().toByteArray()
        )?.let { defaultMapReferences ->
            MapReferences.DefaultMapReferences.parseFrom(defaultMapReferences).let { ndsMapReferences ->
                NdsMapReferences(
                    mapId = NdsMapId(0, 0, 0),
                    arcInfos = unifiedMapReferences.references.zip(ndsMapReferences.mapReferencesList)
                        .map { (unifiedMapReference, defaultFeatureReference) ->
                            NdsArcInfo(
                                arcKey = NdsArcKey(defaultFeatureReference.arcKey.toULong()),
                                arcLength = unifiedMapReference.length,
                                arcTailOffset = unifiedMapReference.tailOffset,
                                arcHeadOffset = unifiedMapReference.headOffset,
                                travelDistance = unifiedMapReference.travelDistance,
                                regionId = NdsRegionId(
                                    defaultFeatureReference.regionId,
                                    defaultFeatureReference.regionVersion
                                )
                            )
                        }
                )
            }
        }

    /**
     * Converts a default (NDS) map position to a unified map position.
     *
     * @param defaultMapPosition The [NdsMapPosition] to convert.
     * @param nativeMapAccessHandle The native map access handle.
     *
     * @return The [UnifiedMapPosition], or `null` if the conversion failed.
     */
    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
    @JvmStatic
    fun toUnifiedMapPosition(
        defaultMapPosition: NdsMapPosition,
        nativeMapAccessHandle: Long
    ): UnifiedMapPosition? =
        toUnifiedMapPosition(
            nativeMapAccessHandle,
            com.obsatro.sdk.mapreferences.protos.MapReferences.DefaultMapPosition.newBuilder().apply {
                // Only the arc key is serialized, so the region id and geometry of the input are
                // not seen by native code. The returned version id, feature id and feature version
                // come back as Long and are reinterpreted bit for bit with toULong.
                mapReference = defaultMapPosition.arcInfo.arcKey.toProto()
            }.build().toByteArray()
        )?.let { unifiedMapPosition ->
            MapReferences.UnifiedMapPosition.parseFrom(unifiedMapPosition).let { ndsMapPosition ->
                UnifiedMapPosition(
                    versionId = GlobalMapVersionId(ndsMapPosition.globalMapVersionId.toULong()),
                    reference = UnifiedMapReference(
                        featureReference = VersionedFeatureReference(
                            featureId = ndsMapPosition.arcReference.featureId.toULong(),
                            featureVersion = ndsMapPosition.arcReference.featureVersion.toULong()
                        ),
                        length = defaultMapPosition.arcInfo.arcLength,
                        tailOffset = defaultMapPosition.arcInfo.arcTailOffset,
                        headOffset = defaultMapPosition.arcInfo.arcHeadOffset,
                        travelDistance = defaultMapPosition.arcInfo.travelDistance
                    )
                )
            }
        }

    /**
     * Converts default (NDS) map references to unified map references.
     *
     * @param defaultMapReferences The [NdsMapReferences] to convert.
     * @param nativeMapAccessHandle The native map access handle.
     *
     * @return The [UnifiedMapReferences], or `null` if the conversion failed.
     */
    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
    @JvmStatic
    fun toUnifiedMapReferences(
        defaultMapReferences: NdsMapReferences,
        nativeMapAccessHandle: Long
    ): UnifiedMapReferences? =
        toUnifiedMapReferences(
            nativeMapAccessHandle,
            com.obsatro.sdk.mapreferences.protos.MapReferences.DefaultMapReferences.newBuilder().apply {
                // The native list is paired with arcInfos by index. The result therefore has as
                // many entries as the shorter of the two lists, and each entry keeps the geometry
                // of the arc info at the same position.
                addAllMapReferences(defaultMapReferences.arcInfos.map { it.arcKey.toProto() })
            }.build().toByteArray()
        )?.let { unifiedMapReferences ->
            MapReferences.UnifiedMapReferences.parseFrom(unifiedMapReferences).let { ndsMapReferences ->
                UnifiedMapReferences(
                    versionId = GlobalMapVersionId(ndsMapReferences.globalMapVersionId.toULong()),
                    references = defaultMapReferences.arcInfos.zip(ndsMapReferences.mapReferencesList)
                        .map { (defaultFeatureReference, unifiedFeatureReference) ->
                            UnifiedMapReference(
                                featureReference = VersionedFeatureReference(
                                    featureId = unifiedFeatureReference.featureId.toULong(),
                                    featureVersion = unifiedFeatureReference.featureVersion.toULong()
                                ),
                                length = defaultFeatureReference.arcLength,
                                tailOffset = defaultFeatureReference.arcTailOffset,
                                headOffset = defaultFeatureReference.arcHeadOffset,
                                travelDistance = defaultFeatureReference.travelDistance
                            )
                        }
                )
            }
        }

    /**
     * Opens access to map data.
     *
     * @param nativeMapHandle The native map handle.
     *
     * @return The native map access handle.
     */
    @JvmStatic
    external fun openMapAccess(nativeMapHandle: Long): Long

    /**
     * Closes access to map data.
     *
     * @param nativeMapAccessHandle The native map access handle.
     */
    @JvmStatic
    external fun closeMapAccess(nativeMapAccessHandle: Long)

    /**
     * Converts a serialized unified map position to a serialized default map position.
     *
     * @param nativeMapAccessHandle The native map access handle.
     * @param nativeUniformMapAccessHandle The native uniform map access handle.
     * @param unifiedMapPosition The serialized unified map position.
     *
     * @return The serialized default map position, or `null` if the conversion failed.
     */
    private external fun toDefaultMapPosition(
        nativeMapAccessHandle: Long,
        nativeUniformMapAccessHandle: Long,
        unifiedMapPosition: ByteArray
    ): ByteArray?

    /**
     * Converts serialized unified map references to serialized default map references.
     *
     * @param nativeMapAccessHandle The native map access handle.
     * @param nativeUniformMapAccessHandle The native uniform map access handle.
     * @param unifiedMapReferences The serialized unified map references.
     *
     * @return The serialized default map references, or `null` if the conversion failed.
     */
    private external fun toDefaultMapReferences(
        nativeMapAccessHandle: Long,
        nativeUniformMapAccessHandle: Long,
        unifiedMapReferences: ByteArray
    ): ByteArray?

    /**
     * Converts a serialized default map position to a serialized unified map position.
     *
     * @param nativeMapAccessHandle The native map access handle.
     * @param defaultMapPosition The serialized default map position.
     *
     * @return The serialized unified map position, or `null` if the conversion failed.
     */
    private external fun toUnifiedMapPosition(
        nativeMapAccessHandle: Long,
        defaultMapPosition: ByteArray
    ): ByteArray?

    /**
     * Converts serialized default map references to serialized unified map references.
     *
     * @param nativeMapAccessHandle The native map access handle.
     * @param defaultMapReferences The serialized default map references.
     *
     * @return The serialized unified map references, or `null` if the conversion failed.
     */
    private external fun toUnifiedMapReferences(
        nativeMapAccessHandle: Long,
        defaultMapReferences: ByteArray
    ): ByteArray?
}
