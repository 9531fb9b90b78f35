/*
 * Turns a GeoPoint into plain text, with a comma as separator.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.location.GeoPoint

internal val GeoPointToStringMapper: (GeoPoint) -> String = {
    it.toPlainString(",")
}
