/*
 * Declares the operations to add, remove, update, clear, hide and show lanes.
 */
package com.obsatro.sdk.map.display.route.domain

internal interface LaneClient {
    fun add(lane: Lane)
    fun remove(lane: Lane)
    fun update(lane: Lane)
    fun clear()
    fun hide()
    fun show()
}
