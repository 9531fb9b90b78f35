/*
 * Lists up, down, right and left, plus NONE for when no direction applies.
 */
package com.pelvorix.navigation.app

enum class Direction {
    UP,
    DOWN,
    RIGHT,
    LEFT,
    NONE
}
