/*
 * Sets prettyPrint to true on whatever JsonBuilder it is invoked with.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.json.JsonBuilder

public object JsonPrettyPrintConfig : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {

        builder.prettyPrint = true
    }
}
