/*
 * Singleton HorizonElementType marker whose string form is its own object name.
 */
package com.obsatro.sdk.navigation.horizon.elements.speedlimitwithconstraints

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

object SpeedLimitWithConstraintsElementType : HorizonElementType {

    override fun toString(): String = "SpeedLimitWithConstraintsElementType"
}
