/*
 * Lists the kinds of route section the app warns about, each carrying the message, FAB background,
 * route colour and icon resources used to present it. Constants take the constructor defaults
 * unless they override them. Only RestrictedSection changes the route colours and uses the warning
 * FAB background instead of the notifying one.
 */
package com.pelvorix.navigation.app

enum class SectionSort(
    val msg: Int = R.string.empty,
    val fabWarningBackground: Int = R.drawable.button_fab_notifying,
    val routeInnerColor: Int = R.color.section_route_color_inner,
    val routeOuterColor: Int = R.color.section_route_color_outer,
    val iconRes: Int = R.drawable.ic_triangle_exclamation
) {
    Tunnel(
        msg = R.string.route_contains_tunnels,
        iconRes = R.drawable.ic_avoid_tunnels
    ),
    LowEmissionZone(
        msg = R.string.route_contains_low_emission_zones,
        iconRes = R.drawable.ic_optimization_efficient
    ),
    TollStreet(
        msg = R.string.route_contains_toll_streets,
        iconRes = R.drawable.ic_avoid_tollroads
    ),
    UnpavedSection(
        msg = R.string.route_contains_unpaved_sections,
        iconRes = R.drawable.ic_avoid_unpavedroads
    ),
    RestrictedSection(
        msg = R.string.route_contains_restrictions,
        routeInnerColor = R.color.route_color_restricted_inner,
        routeOuterColor = R.color.route_color_restricted_outer,
        fabWarningBackground = R.drawable.button_fab_warning,
        iconRes = R.drawable.ic_triangle_exclamation
    )
}
