/*
 * Wraps a Kotlin RdsTmcTrafficProvider for native code. It creates a native counterpart on
 * construction and wraps native listener handles as listeners on subscribe. It also decodes
 * protobuf TMC tables for the provider.
 */
package com.obsatro.sdk.traffic.client.infrastructure

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.traffic.client.RdsTmcTrafficProvider
import com.obsatro.sdk.traffic.client.protos.RdstmcModel
import com.obsatro.sdk.traffic.rdstmc.TmcTable

internal class NativeRdsTmcTrafficProvider(val provider: RdsTmcTrafficProvider) {

    var handle: Long = nativeCreate()

    fun destroy() {
        nativeDestroy(handle)
        // The handle is zeroed after release, so a repeated call passes 0 to nativeDestroy.
        handle = 0
    }

    fun subscribe(listenerHandle: Long) {
        val listener = NativeRdsTmcTrafficListener(listenerHandle)
        provider.subscribe(listener)
    }

    fun unsubscribe() {
        provider.unsubscribe()
    }

    @Throws(InvalidProtocolBufferException::class)
    fun updateTmcTables(tablesBytes: ByteArray) {
        // Malformed bytes throw here, before the provider receives anything.
        val tables = RdstmcModel.TmcTables.parseFrom(tablesBytes)
        val list = tables.tmcTablesList.map { table ->
            TmcTable(
                table.countryCode,
                table.extendedCountryCode,
                table.locationTableNumber,
                table.version,
            )
        }
        provider.updateTmcTables(list)
    }

    private external fun nativeCreate(): Long

    private external fun nativeDestroy(providerHandle: Long)
}
