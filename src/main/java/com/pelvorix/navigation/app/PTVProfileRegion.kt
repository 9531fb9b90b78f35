/*
 * Three profile region values, declared in the order All, World, US.
 */
package com.pelvorix.navigation.app

enum class PTVProfileRegion {
    All,
    World,
    US,
}
