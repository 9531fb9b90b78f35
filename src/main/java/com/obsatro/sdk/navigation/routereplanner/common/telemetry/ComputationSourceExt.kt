/*
 * Maps each routing computation source to its telemetry data source, logging and returning null
 * for any subtype without a matching data source.
 */
package com.obsatro.sdk.navigation.routereplanner.common.telemetry

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.telemetry.DataSource
import com.obsatro.sdk.routing.ComputationSource

internal fun ComputationSource.toDataSource(): DataSource? = when (this) {
    is ComputationSource.Online -> DataSource.ONLINE_SERVICE
    is ComputationSource.Offline -> DataSource.ONBOARD_MAP
    is ComputationSource.Cache -> DataSource.CACHE
    else -> {
        Logger.w("ComputationSourceExt") { "Unknown computation source: $this" }
        null
    }
}
