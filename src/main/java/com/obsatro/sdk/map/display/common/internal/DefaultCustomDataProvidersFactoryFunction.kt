package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.dataprovider.DataProvider

/**
 * Gives no custom data providers: the map takes its data from the online and asset providers only.
 */
internal val DEFAULT_CUSTOM_DATA_PROVIDERS_FACTORY_FUNCTION: () -> List<DataProvider> = { emptyList() }
