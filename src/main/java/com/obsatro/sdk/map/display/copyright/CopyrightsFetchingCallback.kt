package com.obsatro.sdk.map.display.copyright

/**
 * Told the result of fetching the map copyrights.
 */
public interface CopyrightsFetchingCallback {
    public fun onSuccess(result: String)

    public fun onFailure(failure: CopyrightsFetchingFailure)
}
