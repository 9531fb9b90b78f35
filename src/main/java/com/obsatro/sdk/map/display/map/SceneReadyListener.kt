package com.obsatro.sdk.map.display.map

/**
 * Notified when the map scene becomes ready to be shown, with all its visible data loaded, and
 * when it stops being ready.
 */
public interface SceneReadyListener {
    public fun onSceneReady()

    public fun onSceneNotReady()
}
