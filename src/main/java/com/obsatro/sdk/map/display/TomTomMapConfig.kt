package com.obsatro.sdk.map.display

import com.obsatro.sdk.map.display.common.internal.DEFAULT_CUSTOM_DATA_PROVIDERS_FACTORY_FUNCTION
import com.obsatro.sdk.map.display.dataprovider.DataProvider

/**
 * Configuration for TomTomMap.
 */
object TomTomMapConfig {

    /**
     * The factory function that returns the custom data providers.
     */
    var customDataProvidersFactoryFunction: () -> List<DataProvider> =
        DEFAULT_CUSTOM_DATA_PROVIDERS_FACTORY_FUNCTION
}
