/*
 * A StyleEvent that carries only a layer name; equality compares that name alone.
 */
package com.obsatro.sdk.map.display.style.domain

public data class LayerNotFound(public val layerName: String) : StyleEvent
