/*
 * Decodes an OpenLR location reference string by projecting it onto map data reached through the
 * store access provider. It turns the outcome into either a decoded location or a typed decoding
 * failure. match runs the projection and checks that a successful result carries unified map
 * references. It logs at a level chosen by the outcome and keeps projection errors apart from
 * other decoding errors. dataVersion reads the store's global version number under a lock on every
 * access, and close does nothing.
 */
package com.obsatro.sdk.datamanagement.unifiedlocationdecoder

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.locationdecoder.DataVersion
import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingFailure
import com.obsatro.sdk.datamanagement.locationdecoder.LocationDecoder
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.openlr.binding.OpenlrError
import com.obsatro.sdk.openlr.binding.OpenlrProjectionError
import com.obsatro.sdk.openlr.binding.ProjectedLocation
import com.obsatro.sdk.openlr.binding.projectOpenlrOn

/**
 * The provider is shared by the projection in match and the version lookup in dataVersion.
 */
internal open class UnifiedLocationDecoder(
    private val storeAccessProvider: StoreAccessProvider,
) : LocationDecoder {

    override fun match(location: String): Result<DecodedLocation, DecodingFailure> {
        val result: Result<ProjectedLocation, OpenlrError> =
            location.projectOpenlrOn(storeAccessProvider)
        return if (result.isSuccess()) {
            val decodedLocation = result.value().decodedLocation

            // check throws IllegalStateException for any other kind of map references, so a
            // success returned here always holds unified references.
            check(decodedLocation.mapReferences is UnifiedMapReferences)

            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.VERBOSE,
                    "Decoded location: $location, result: $decodedLocation",
                    null,
                )
            }

            Result.success(decodedLocation)
        } else {
            // The message falls back to "unknown error" when the failure has none, and the same
            // text goes into both the log line and the returned failure.
            val message: String = result.failure().message ?: "unknown error"
            // The safe cast picks the failure kind: a projection error is logged at INFO and keeps
            // its incompleteMapData flag, while any other OpenlrError becomes a plain
            // DecodingError logged at DEBUG.
            val decodingError = result.failure() as? OpenlrProjectionError
            if (decodingError != null) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        "Failed to project location reference on the map: $location, message: $message",
                        null,
                    )
                }
                Result.failure(DecodingFailure.ProjectionError(message, decodingError.incompleteMapData))
            } else {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Failed to decode location: $location, message: $message",
                        null,
                    )
                }
                Result.failure(DecodingFailure.DecodingError(message))
            }
        }
    }

    override val dataVersion: DataVersion
        get() {
            // The lock is held only while the number is read, and use releases it even if the read
            // throws.
            val globalVersionNumber =
                storeAccessProvider.storeAccess.lock().use { it.globalVersionNumber() }
            return DataVersion(globalVersionNumber.toInt())
        }

    override fun close() {
        // no-op
    }
}

/**
 * A file-level tag shared by every log line of the decoder.
 */
private val TAG = UnifiedLocationDecoder::class
