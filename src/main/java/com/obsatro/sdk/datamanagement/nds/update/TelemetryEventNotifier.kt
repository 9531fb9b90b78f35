package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.sdk.datamanagement.common.telemetry.DataManagementArchive
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import com.obsatro.sdk.telemetry.Telemetry

/**
 * Receives the serialized telemetry events of the native map updater and posts them to the
 * telemetry.
 */
@AccessedByNative
internal class TelemetryEventNotifier {

    /**
     * Registers the archive that encodes the posted events before any event arrives.
     */
    init {
        Telemetry.registerArchive(DataManagementArchive())
    }

    /**
     * Called from native code with a serialized TelemetryEvent. Events of unknown types are
     * skipped; malformed or unmappable events are logged and dropped.
     */
    @AccessedByNative
    fun onTelemetryEvent(protoTelemetryEvent: ByteArray) {
        runCatching {
            MapUpdate.TelemetryEvent.parseFrom(protoTelemetryEvent).toTelemetryEvent()
        }.onSuccess { event ->
            event?.let { Telemetry.post(it) }
        }.onFailure {
            Logger.w(TAG) { "Dropped map update telemetry event: ${it.message}" }
        }
    }

    private companion object {
        private val TAG = TelemetryEventNotifier::class
    }
}
