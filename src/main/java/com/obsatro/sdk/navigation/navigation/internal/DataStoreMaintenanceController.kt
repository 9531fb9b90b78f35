package com.obsatro.sdk.navigation.navigation.internal

/**
 * Lets the data store maintenance engine, when one is registered, maintain the data store for
 * the current navigation snapshot.
 */
internal class DataStoreMaintenanceController(
    val engineInvoker: NavigationSessionWriter,
) {
    /**
     * Without a maintenance engine nothing happens. The engine reads the snapshot taken before
     * this step applies its new location.
     */
    suspend fun run() {
        engineInvoker.write { _, snapshot, _ ->
            engineInvoker.engineRegistry.dataStoreMaintenanceEngine?.maintain(snapshot)
        }
    }
}
