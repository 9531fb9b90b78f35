package com.obsatro.sdk.map.display.map

/**
 * The stage the map has reached while starting up.
 */
public sealed class MapState {
    /**
     * The map is setting up its engine.
     */
    public data object Initializing : MapState()

    /**
     * The map is loading its first style.
     */
    public data object InitialStyleLoading : MapState()

    /**
     * Loading the first style failed with [message] and is tried again; [attempt] counts the
     * failed attempts.
     */
    public data class InitialStyleLoadingRetrying(
        public val message: String?,
        public val attempt: Int,
    ) : MapState()

    /**
     * The map is ready.
     */
    public data object Initialized : MapState()
}
