/*
 * Adds the search options' geo bias point as the geobias query parameter.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.common.internal.ParametersAssembler
import okhttp3.HttpUrl

internal class GeoBiasParameters(
    val config: SearchConfig,
) {

    internal fun addGeoBiasParameter(
        urlBuilder: HttpUrl.Builder,
        options: SearchOptions,
    ) {
        // A bias at 52.1, 4.3 gives point:52.1,4.3. A null bias yields a null value for the
        // parameter.
        ParametersAssembler.addParameterIfNotNull(
            builder = urlBuilder,
            key = "geobias",
            value = options.geoBias?.let { "point:${it.latitude},${it.longitude}" },
        )
    }
}
