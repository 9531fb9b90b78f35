package com.obsatro.sdk.map.display.visualization.navigation.betterroute

/**
 * API for controlling Better route visualization.
 */
public interface BetterRouteVisualization {

    /**
     * Flag for enabling or disabling Better route visualization.
     */
    public var enabled: Boolean

    /**
     * Registers the [BetterRouteClickedListener]. Better route click events will be delivered through
     * [BetterRouteClickedListener.onBetterRouteClicked] after registering it using this method.
     *
     * @param listener The listener object.
     */
    public fun addClickedListener(listener: BetterRouteClickedListener)

    /**
     * Unregisters a [BetterRouteClickedListener] with the Better route object. Listeners should be unregistered
     * after they are no longer needed to allow the [BetterRouteClickedListener] instance
     * to be collected by the JVM garbage collector.
     *
     * @param listener The listener object.
     */
    public fun removeClickedListener(listener: BetterRouteClickedListener)
}
