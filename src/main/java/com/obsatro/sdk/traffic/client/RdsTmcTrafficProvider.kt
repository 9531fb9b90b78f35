package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.traffic.ExperimentalTrafficApi
import com.obsatro.sdk.traffic.rdstmc.TmcTable

/**
 * Provider of traffic events parsed from RDS-TMC.
 */
@ExperimentalTrafficApi
interface RdsTmcTrafficProvider {
    /**
     * Subscribe a traffic event listener.
     *
     * @param listener listener for traffic events.
     */
    @ExperimentalTrafficApi
    fun subscribe(listener: RdsTmcTrafficListener)

    /**
     * Unsubscribe a traffic event listener.
     */
    @ExperimentalTrafficApi
    fun unsubscribe()

    /**
     * Update the TMC tables.
     */
    @ExperimentalTrafficApi
    fun updateTmcTables(tables: List<TmcTable>)
}
