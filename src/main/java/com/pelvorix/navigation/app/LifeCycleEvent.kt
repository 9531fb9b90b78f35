/*
 * Names three lifecycle situations as constants, with no attached behavior.
 */
package com.pelvorix.navigation.app

enum class LifeCycleEvent {
    ROTATED,
    FROM_BACKGROUND,
    STARTED
}
