package com.obsatro.sdk.routing.options.calculation

/**
 * Sealed class representing the usage of vignette roads in route calculation. Vignettes are toll roads where the
 * payment is made for using the road for a period of time, as opposed to the prepaid fee calculated per the road used.
 */
public sealed class Vignettes {

    /**
     * Enables the usage of vignette roads in route calculation with ability to provide optional countries
     * specifying support for vignette road calculation in those countries.
     *
     * @property countries Optional list of countries where the support for vignette road calculation is provided.
     * It specifies for the calculation engine where it is allowed to use vignettes.
     * Elements of the list are expected to be in the ISO 3166-1 alpha-3 format.
     * If the list is empty, the routing continues with vignettes routing
     * in all countries where vignettes can be calculated (default).
     * If the list is not empty, the routing continues with vignettes routing
     * only in the countries specified in the list.
     */
    public data class Allow(public val countries: List<String> = emptyList()) : Vignettes()

    /**
     * Enables the avoidance of vignette roads in route planning.
     *
     * @property countries Optional list of countries where the usage of vignettes will be avoided.
     * Elements of the list are expected to be in the ISO 3166-1 alpha-3 format.
     * If the list is empty, the avoidance is done in all countries where vignettes can be calculated (default).
     * If the list is not empty, the avoidance is done only in the countries specified in the list.
     */
    public data class Avoid(public val countries: List<String> = emptyList()) : Vignettes()
}
