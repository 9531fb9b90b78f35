/*
 * Maps a brand string to an EMobilityServiceProvider by wrapping it in a Brand, as a function
 * object usable wherever such a mapper is expected.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider

/**
 * Function converting a string to a [EMobilityServiceProvider].
 */
internal object EMobilityServiceProviderMapper : (String) -> EMobilityServiceProvider {
    override fun invoke(brand: String) = EMobilityServiceProvider(Brand(brand))
}
