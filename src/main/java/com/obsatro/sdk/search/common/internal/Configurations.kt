/*
 * Holds the fixed default base URLs of the services as URL values, built when the object is first
 * used; Orbis places also has a Korean host.
 */
package com.obsatro.sdk.search.common.internal

import java.net.URL

internal object Configurations {
    val DEFAULT_SEARCH_URL = URL("https://api.obsatro.com/search/2")

    val DEFAULT_ORBIS_SEARCH_URL = URL("https://api.obsatro.com/maps/orbis/places")
    val ORBIS_KOREAN_SEARCH_URL = URL("https://kr-api.obsatro.com/maps/orbis/places")

    val DEFAULT_ORBIS_EV_URL = URL("https://api.obsatro.com/maps/orbis/ev")

    val DEFAULT_PARKING_LOCATIONS_URL = URL("https://api.obsatro.com/parking/services")
}
