/*
 * Wraps a MapCopyrightClient so it can be passed on as one value.
 */
package com.obsatro.sdk.map.display.common.internal

internal class MapCopyrightHolder(
    val mapCopyrightClient: MapCopyrightClient
)
