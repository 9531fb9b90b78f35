package com.obsatro.sdk.map.display.camera

/**
 * Told how a camera animation ended.
 */
public interface AnimateCameraCallback {
    /**
     * The animation reached its target.
     */
    public fun onComplete()

    /**
     * The animation was cancelled, by the caller or by a newer camera update.
     */
    public fun onCancelled()
}
