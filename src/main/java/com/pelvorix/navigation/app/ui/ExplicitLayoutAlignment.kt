/*
 * Lists four alignment choices: left, center, right and mixed.
 */
package com.pelvorix.navigation.app.ui

enum class ExplicitLayoutAlignment {
    LEFT, CENTER, RIGHT, MIXED
}
