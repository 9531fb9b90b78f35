package com.obsatro.sdk.map.display.ui

/**
 * Notified when a map control, such as the compass, is tapped.
 */
public fun interface UiComponentClickListener {
    public fun onClick()
}
