package com.obsatro.sdk.navigation.junctionview

/**
 * Why junction views could not be generated.
 *
 * @property message The description of the failure.
 */
public sealed class JunctionViewFailure(public val message: String) {

    /**
     * The engine has no access to the map data.
     */
    public object MapAccessNotGranted : JunctionViewFailure("Access to the map data is not granted.")

    override fun toString(): String = "${javaClass.simpleName}(message=$message)"
}
