package com.obsatro.sdk.map.display.style

import com.obsatro.sdk.common.Cancellable

/**
 * Loads and changes the map style. All calls must be made on the main thread.
 */
public interface StyleController {
    /**
     * The layers of the style shown.
     */
    public val layers: List<Layer>

    /**
     * Loads [style] and tells [callback] how it went.
     *
     * @return A handle that cancels the loading.
     */
    public fun loadStyle(style: StyleDescriptor, callback: StyleLoadingCallback): Cancellable

    /**
     * Switches between the main and the dark variant of the style.
     */
    public fun setStyleMode(mode: StyleMode)

    public fun showHillShading()

    public fun hideHillShading()
}
