package com.obsatro.sdk.map.display.ui.currentlocation

import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.map.display.ui.UiComponentClickListener

/**
 * The button that centres the map on the current location.
 */
public interface CurrentLocationButton {
    public var visibilityPolicy: VisibilityPolicy
    public val isVisible: Boolean
    public var margin: Margin

    public fun addCurrentLocationButtonClickListener(listener: UiComponentClickListener)

    public fun removeCurrentLocationButtonClickListener(listener: UiComponentClickListener)

    /**
     * When the current location button is shown.
     */
    @JvmInline
    public value class VisibilityPolicy private constructor(public val value: Int) {
        override fun toString(): String = when (this) {
            Visible -> "Visible"
            Invisible -> "Invisible"
            InvisibleWhenRecentered -> "InvisibleWhenRecentered"
            else -> "Invalid"
        }

        public companion object {
            public val Visible: VisibilityPolicy = VisibilityPolicy(0)
            public val Invisible: VisibilityPolicy = VisibilityPolicy(1)

            /**
             * Shown only while the map is not centred on the current location.
             */
            public val InvisibleWhenRecentered: VisibilityPolicy = VisibilityPolicy(2)

            internal fun fromValue(value: Int): VisibilityPolicy =
                listOf(Visible, Invisible, InvisibleWhenRecentered).firstOrNull { it.value == value } ?: InvisibleWhenRecentered
        }
    }
}
