/*
 * Decodes OpenLR location strings into NDS map references through a native decoder handle that is
 * created from the store access at construction. A read-write lock guards the map-access flag:
 * match decodes under the read lock, and close clears the flag under the write lock, so close
 * waits for any decode already running. Native results are turned into a list of arc infos, with
 * offsets only on the end arcs. After close, match fails its closed check with
 * IllegalStateException.
 */
package com.obsatro.sdk.datamanagement.nds

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.locationdecoder.DataVersion
import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingCoverage
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingFailure
import com.obsatro.sdk.datamanagement.locationdecoder.LocationDecoder
import com.obsatro.sdk.datamanagement.nds.internal.NdsOpenlrDecoderAccessListener
import com.obsatro.sdk.mapreferences.nds.NdsArcInfo
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsMapId
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.mapreferences.nds.NdsRegionId
import com.obsatro.sdk.nds.openlr.OpenlrDecoder
import com.obsatro.sdk.nds.openlr.VersionedArcKeyId
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * NDS Openlr decoder implements interface of a [LocationDecoder].
 *
 * Ndsstore access sync is used to ensure safety when updating map regions. When ndsstore
 * access is lost (typically map update is going on), then ndsstore access is invalidated
 * - decoder's methods ([LocationDecoder]'s methods) returns failure with [DecodingFailure.NoMapAccessOnMapUpdate],
 * until ndsstore access is acquired again.
 */
public class NdsOpenlrDecoder internal constructor(
    internal val ndsStoreAccessSync: NdsStoreAccessSync,
    storeAccess: NdsStoreAccess,
) : LocationDecoder {

    /**
     * Set only at the end of close; checkNotClosed reads it.
     */
    private var closed = false
    /**
     * Starts false, so match returns NoMapAccessOnMapUpdate until something grants access.
     */
    internal var mapAccessGranted: Boolean = false
    /**
     * Read without the lock by the dataVersion getter.
     */
    internal var _dataVersion = AtomicInteger(0)
    internal val mapAccessMutex = ReentrantReadWriteLock()

    // Sync with map update routine, disables while map data is inconsistent because of updating
    // (similar to NDS map access)
    private val ndsStoreListener: NdsOpenlrDecoderAccessListener = NdsOpenlrDecoderAccessListener(this)

    // Global pointer to the object in the native code - will be set to 0 when disposed.
    private var nativeOpenlrDecoderHandle: Long = OpenlrDecoder.create(storeAccess.handleId)

    /**
     * Defaults give an arc with no offsets, as used for the inner arcs of a path.
     */
    private fun buildNdsArcInfo(
        versionedArcKeyId: VersionedArcKeyId,
        arcTailOffset: Distance = Distance.ZERO,
        arcHeadOffset: Distance = Distance.ZERO,
    ): NdsArcInfo {
        // Travel distance and arc length are always zero here; only the key, offsets and region
        // version come from the decoded result.
        return NdsArcInfo(
            arcKey = NdsArcKey(versionedArcKeyId.arcKeyId),
            travelDistance = Distance.ZERO,
            arcTailOffset = arcTailOffset,
            arcHeadOffset = arcHeadOffset,
            arcLength = Distance.ZERO,
            regionId = NdsRegionId(
                regionId = 1,
                versionId = versionedArcKeyId.updateRegionVersionId,
            ),
        )
    }

    internal fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    public override fun close() {
        // Returns early, so calling close twice does nothing.
        if (closed) {
            return
        }
        ndsStoreAccessSync.removeListener(ndsStoreListener)
        // Taken as the writer, so it waits for readers in match to finish before access is turned
        // off.
        mapAccessMutex.writeLock().withLock {
            mapAccessGranted = false
        }
        // Destroys the native object at most once, then zeroes the handle.
        if (nativeOpenlrDecoderHandle != 0L) {
            OpenlrDecoder.destroy(nativeOpenlrDecoderHandle)
            nativeOpenlrDecoderHandle = 0L
        }
        closed = true
    }

    public override val dataVersion: DataVersion
        get() = DataVersion(value = _dataVersion.get())

    public override fun match(location: String): Result<DecodedLocation, DecodingFailure> {
        checkNotClosed()
        // withLock is inline, so the returns inside exit match itself, and the lock is still
        // released on the way out.
        val result = mapAccessMutex.readLock().withLock {
            if (!mapAccessGranted) {
                return Result.failure(
                    DecodingFailure.NoMapAccessOnMapUpdate(message = "Map access could not be acquired for decoding."),
                )
            }

            // Any exception, including the failed handle check, becomes a DecodingError rather
            // than escaping to the caller.
            runCatching {
                check(nativeOpenlrDecoderHandle != 0L)
                OpenlrDecoder.decode(nativeOpenlrDecoderHandle, location)
            }.getOrElse {
                return Result.failure(
                    DecodingFailure.DecodingError(message = "NDS OpenLR decoding of the OpenLR location reference failed."),
                )
            }
        }

        // With one key, that arc gets both offsets. With keys A, B, C, arc A gets only the start
        // offset as its tail offset, B gets none, and C gets only the end offset as its head
        // offset.
        val arcs = buildList<NdsArcInfo> {
            val firstVersionedArcKeyId = result.versionedArcKeys.first()
            val lastVersionedArcKeyId = result.versionedArcKeys.last()

            if (result.versionedArcKeys.size == 1) {
                add(
                    buildNdsArcInfo(
                        firstVersionedArcKeyId,
                        Distance.meters(result.distanceFromStartMeters.toLong()),
                        Distance.meters(result.distanceFromEndMeters.toLong()),
                    ),
                )
            } else {
                add(
                    buildNdsArcInfo(
                        firstVersionedArcKeyId,
                        Distance.meters(
                            value = result.distanceFromStartMeters.toLong(),
                        ),
                    ),
                )
                // Dropping the first and last keys leaves the inner arcs; with two keys this adds
                // nothing.
                addAll(
                    result.versionedArcKeys
                        .drop(1).dropLast(1).map { key ->
                            buildNdsArcInfo(key)
                        },
                )
                add(
                    buildNdsArcInfo(
                        lastVersionedArcKeyId,
                        Distance.ZERO,
                        Distance.meters(result.distanceFromEndMeters.toLong()),
                    ),
                )
            }
        }

        // Map id numbers are fixed, coverage is always reported as full, no segment statuses are
        // given, and incompleteMapData is always true.
        return Result.success(
            DecodedLocation(
                mapReferences = NdsMapReferences(
                    mapId = NdsMapId(
                        productId = 1,
                        baselineId = 1,
                        supplierId = 1,
                    ),
                    arcInfos = arcs,
                ),
                decodingCoverage = DecodingCoverage.Full,
                segmentMatchStatuses = listOf(),
                incompleteMapData = true,
            ),
        )
    }

    private companion object {
        private const val TAG = "NdsOpenlrDecoder"
    }
}
