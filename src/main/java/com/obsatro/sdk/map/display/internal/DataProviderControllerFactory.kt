/*
 * Each invocation creates a fresh DataProviderController wrapping the providers from the
 * configured custom-provider factory function.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.TomTomMapConfig

internal object DataProviderControllerFactory : () -> DataProviderController {
    override fun invoke(): DataProviderController = DataProviderController(
        TomTomMapConfig.customDataProvidersFactoryFunction.invoke()
    )
}
