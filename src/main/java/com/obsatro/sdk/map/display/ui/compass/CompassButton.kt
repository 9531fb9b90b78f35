package com.obsatro.sdk.map.display.ui.compass

import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.map.display.ui.UiComponentClickListener

/**
 * The button showing where north is; tapping it turns the map north up.
 */
public interface CompassButton {
    public var visibilityPolicy: VisibilityPolicy
    public val isVisible: Boolean
    public var margin: Margin

    public fun addCompassButtonClickListener(listener: UiComponentClickListener)

    public fun removeCompassButtonClickListener(listener: UiComponentClickListener)

    /**
     * When the compass button is shown.
     */
    @JvmInline
    public value class VisibilityPolicy private constructor(public val value: Int) {
        override fun toString(): String = when (this) {
            Visible -> "Visible"
            Invisible -> "Invisible"
            InvisibleWhenNorthUp -> "InvisibleWhenNorthUp"
            else -> "Invalid"
        }

        public companion object {
            public val Visible: VisibilityPolicy = VisibilityPolicy(0)
            public val Invisible: VisibilityPolicy = VisibilityPolicy(1)

            /**
             * Shown only while the map is not north up.
             */
            public val InvisibleWhenNorthUp: VisibilityPolicy = VisibilityPolicy(2)

            internal fun fromValue(value: Int): VisibilityPolicy =
                listOf(Visible, Invisible, InvisibleWhenNorthUp).firstOrNull { it.value == value } ?: InvisibleWhenNorthUp
        }
    }
}
