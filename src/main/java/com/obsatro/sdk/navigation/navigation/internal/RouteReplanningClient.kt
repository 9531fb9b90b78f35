package com.obsatro.sdk.navigation.navigation.internal

/**
 * The replanning controller the navigation session asks to replan.
 */
internal typealias RouteReplanningClient = RouteReplanningController
