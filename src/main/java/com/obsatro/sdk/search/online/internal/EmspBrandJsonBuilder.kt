/*
 * Turns a set of e-mobility service providers into comma-separated JSON object text, with no
 * surrounding brackets, one object per provider whose brand name is present.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider

internal object EmspBrandJsonBuilder {
    fun buildBrandsJson(
        emsps: Set<EMobilityServiceProvider>,
    ): String {
        return buildString {
            // Filtering runs before forEachIndexed, so index counts only kept providers and commas
            // fall between emitted objects; for names A and B the result is {"name":"A",
            // "capabilities": ["PlugAndCharge"]},{"name":"B", "capabilities": ["PlugAndCharge"]},
            // and an empty or fully filtered set gives an empty string.
            emsps
                .filter { it.brand?.name != null }
                .forEachIndexed { index, brand ->
                    if (index > 0) append(",")
                    append("{\"name\":\"")
                    append(brand.brand!!.name)
                    append("\", \"capabilities\": [\"PlugAndCharge\"]}")
                }
        }
    }
}
