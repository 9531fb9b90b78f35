package com.obsatro.sdk.map.display.style

import android.net.Uri

/**
 * The map styles served by the map service. Their URIs are placeholders that the style loader
 * turns into the service URLs for the configured API key.
 */
public object StandardStyles {
    private const val SCHEME = "standard-style"

    private fun uri(name: String): Uri = Uri.parse("$SCHEME://$name")

    /**
     * For browsing the map.
     */
    public val BROWSING: StyleDescriptor = StyleDescriptor(uri("browsing"), uri("browsing-dark"))

    /**
     * For driving, with the roads ahead emphasised.
     */
    public val DRIVING: StyleDescriptor = StyleDescriptor(uri("driving"), uri("driving-dark"))

    /**
     * Satellite imagery with the map's labels and roads on top.
     */
    public val SATELLITE: StyleDescriptor = StyleDescriptor(
        uri("satellite"),
        uri("satellite-dark"),
        uri("satellite-layer-mapping"),
        uri("satellite-dark-layer-mapping"),
    )

    /**
     * Browsing with the vehicle restrictions shown.
     */
    public val VEHICLE_RESTRICTIONS: StyleDescriptor =
        StyleDescriptor(uri("vehicle-restrictions"), uri("vehicle-restrictions-dark"))

    /**
     * Driving with lane-level detail.
     */
    public val DRIVING_LANE_LEVEL: StyleDescriptor =
        StyleDescriptor(uri("driving-lane-level"), uri("driving-lane-level-dark"))
}
