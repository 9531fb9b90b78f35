package com.obsatro.sdk.map.display.styleprovider.offline

import android.net.Uri

/**
 * Utility object to provide ready to use style json file Uris for offline usage.
 */
public object StyleUriProvider {
    /**
     * Style json for onboard browsing light.
     */
    public val ONBOARD_BROWSING_LIGHT: Uri = Uri.parse("asset://styles/light/style-browsing.json")

    /**
     * Style json for onboard browsing dark.
     */
    public val ONBOARD_BROWSING_DARK: Uri = Uri.parse("asset://styles/dark/style-browsing.json")

    /**
     * Style json for onboard driving light.
     */
    public val ONBOARD_DRIVING_LIGHT: Uri = Uri.parse("asset://styles/light/style-driving.json")

    /**
     * Style json for onboard driving dark.
     */
    public val ONBOARD_DRIVING_DARK: Uri = Uri.parse("asset://styles/dark/style-driving.json")

    /**
     * Style json for vehicle restrictions light.
     */
    public val VEHICLE_RESTRICTIONS_LIGHT: Uri = Uri.parse("asset://styles/light/style-vehicle_restrictions.json")

    /**
     * Style json for vehicle restrictions dark.
     */
    public val VEHICLE_RESTRICTIONS_DARK: Uri = Uri.parse("asset://styles/dark/style-vehicle_restrictions.json")

    /**
     * Layer style mapping json for onboard.
     */
    public val ONBOARD_LAYER_MAPPING: Uri = Uri.parse("asset://styles/onboard_layer_mapping.json")
}
