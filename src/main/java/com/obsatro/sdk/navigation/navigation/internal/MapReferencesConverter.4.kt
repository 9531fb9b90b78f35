package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.mapreferences.nds.NdsArcInfo
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsMapId
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.mapreferences.nds.NdsRegionId
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass as Proto

// Converts map references between the SDK model and their protobuf form in both directions,
// covering the NDS and unified variants.
@OptIn(ExperimentalUnsignedTypes::class)
object MapReferencesConverter {

    /**
     * Builds the protobuf form from the SDK model, despite the name. The two functions are
     * inverses, so a field added on one side must be added on the other.
     */
    fun fromProto(references: MapReferences): Proto.MapReferences =
        Proto.MapReferences.newBuilder().apply {
            // This is a statement, so it need not cover every type. References of any other type
            // leave no case set, and toMapReferences then throws on the result.
            when (references) {
                is NdsMapReferences -> {
                    ndsMapReferences = Proto.NdsMapReferences.newBuilder()
                        .apply {
                            mapId = Proto.NdsMapId.newBuilder()
                                .setProductId(references.mapId.productId)
                                .setBaselineId(references.mapId.baselineId)
                                .setSupplierId(references.mapId.supplierId)
                                .build()

                            // Arc order is kept as given, and an empty list gives an empty
                            // repeated field.
                            addAllArcInfos(
                                references.arcInfos.map {
                                    // The unsigned arc key is stored as a Long with the same bits.
                                    // A key of 2^63 is written as Long.MIN_VALUE and read back as
                                    // 2^63 by toULong.
                                    Proto.NdsArcInfo.newBuilder()
                                        .setArcKey(it.arcKey.value.toLong())
                                        .setArcLength(it.arcLength.inMeters())
                                        .setArcTailOffset(it.arcTailOffset.inMeters())
                                        .setArcHeadOffset(it.arcHeadOffset.inMeters())
                                        .setTravelDistance(it.travelDistance.inMeters())
                                        .setRegionId(
                                            Proto.NdsRegionId.newBuilder()
                                                .setRegionId(it.regionId.regionId)
                                                .setVersionId(it.regionId.versionId)
                                                .build()
                                        )
                                        .apply {
                                            // A null index leaves the field unset instead of
                                            // writing a value for it.
                                            it.arcTailSegmentIndex?.let {
                                                setArcTailSegmentIndex(it.toInt())
                                            }
                                        }
                                        .build()
                                }
                            )
                        }.build()
                }

                is UnifiedMapReferences -> {
                    // The version, feature id and feature version go through the same
                    // unsigned-to-Long bit mapping as the NDS arc key, and they are restored by
                    // toULong on read.
                    unifiedMapReferences = Proto.UnifiedMapReferences.newBuilder()
                        .setVersionId(references.versionId.value.toLong())
                        .addAllReferences(
                            references.references.map {
                                Proto.UnifiedMapReference.newBuilder()
                                    .setFeatureReference(
                                        Proto.VersionedFeatureReference.newBuilder()
                                            .setFeatureId(it.featureReference.featureId.toLong())
                                            .setFeatureVersion(it.featureReference.featureVersion.toLong())
                                            .build()
                                    )
                                    .setLength(it.length.inMeters())
                                    .setHeadOffset(it.headOffset.inMeters())
                                    .setTailOffset(it.tailOffset.inMeters())
                                    .setTravelDistance(it.travelDistance.inMeters())
                                    .build()
                            }
                        )
                        .build()
                }
            }
        }.build()

    /**
     * Builds the SDK model from the protobuf form, choosing the variant by the message's case.
     * Distances are rebuilt from the stored meter values.
     */
    fun toMapReferences(references: Proto.MapReferences): MapReferences =
        when (references.mapReferencesTypeCase) {
            Proto.MapReferences.MapReferencesTypeCase.NDS_MAP_REFERENCES -> {
                val nds = references.ndsMapReferences

                NdsMapReferences(
                    mapId = NdsMapId(
                        productId = nds.mapId.productId,
                        baselineId = nds.mapId.baselineId,
                        supplierId = nds.mapId.supplierId
                    ),
                    arcInfos = nds.arcInfosList.map {
                        NdsArcInfo(
                            arcKey = NdsArcKey(it.arcKey.toULong()),
                            arcLength = Distance.meters(it.arcLength),
                            arcTailOffset = Distance.meters(it.arcTailOffset),
                            arcHeadOffset = Distance.meters(it.arcHeadOffset),
                            travelDistance = Distance.meters(it.travelDistance),
                            regionId = NdsRegionId(
                                regionId = it.regionId.regionId,
                                versionId = it.regionId.versionId
                            ),
                            arcTailSegmentIndex = it.arcTailSegmentIndex
                        )
                    }
                )
            }

            Proto.MapReferences.MapReferencesTypeCase.UNIFIED_MAP_REFERENCES -> {
                val unified = references.unifiedMapReferences

                UnifiedMapReferences(
                    versionId = GlobalMapVersionId(unified.versionId.toULong()),
                    references = unified.referencesList.map {
                        UnifiedMapReference(
                            featureReference = VersionedFeatureReference(
                                it.featureReference.featureId.toULong(),
                                it.featureReference.featureVersion.toULong()
                            ),
                            length = Distance.meters(it.length),
                            headOffset = Distance.meters(it.headOffset),
                            tailOffset = Distance.meters(it.tailOffset),
                            travelDistance = Distance.meters(it.travelDistance)
                        )
                    }
                )
            }

            else -> throw IllegalArgumentException("Unknown map references type")
        }
}
