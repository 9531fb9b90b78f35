/*
 * Collects online settings: a client that callers must supply, plus persistent-storage,
 * extended-tile and online-tile settings that default to new instances; copy() can swap any one.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

import com.obsatro.sdk.common.httpframework.bindings.Client

data class OnlineConfiguration(
    val client: Client,
    val persistentStorageConfiguration: PersistentStorageConfiguration = PersistentStorageConfiguration(),
    val extendedTilesConfiguration: ExtendedTilesConfiguration = ExtendedTilesConfiguration(),
    val onlineTilesConfiguration: OnlineTilesConfiguration = OnlineTilesConfiguration(),
)
