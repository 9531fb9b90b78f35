package com.obsatro.sdk.map.display.copyright

import com.obsatro.sdk.common.Cancellable

/**
 * Fetches the copyright texts of the map data. All calls must be made on the main thread.
 */
public interface CopyrightsController {
    /**
     * Fetches the full copyright text, the map data copyrights within the third-party licences.
     */
    public fun getCopyrights(callback: CopyrightsFetchingCallback): Cancellable

    /**
     * Fetches the short copyright caption shown on the map.
     */
    public fun getCaption(callback: CopyrightsFetchingCallback): Cancellable
}
