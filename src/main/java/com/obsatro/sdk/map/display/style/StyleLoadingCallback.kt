package com.obsatro.sdk.map.display.style

/**
 * Told how loading a map style ended.
 */
public interface StyleLoadingCallback {
    /**
     * The style was loaded and is shown.
     */
    public fun onSuccess()

    /**
     * The style could not be loaded; the previous style stays.
     */
    public fun onFailure(failure: LoadingStyleFailure)
}
