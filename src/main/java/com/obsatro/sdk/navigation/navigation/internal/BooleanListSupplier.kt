package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.horizon.HorizonOptions

/**
 * Gives one HorizonConfig.defaultOptions when hasItems is true, and an empty list otherwise.
 */
class BooleanListSupplier(val hasItems: Boolean) : () -> List<HorizonOptions> {
override fun invoke(): List<HorizonOptions> =
            if (hasItems) {
                listOf(HorizonConfig.defaultOptions)
            } else {
                emptyList()
            }
}
