package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection

/**
 * Boxed values of the routing value classes that [InstructionIconMapper] compares against. Java
 * cannot call the mangled accessors of value classes, so the Java mapper reads them from here and
 * compares with equals.
 */
internal object InstructionIconValues {
    @JvmField val turnGoStraight: Any = TurnDirection.GoStraight
    @JvmField val turnBearRight: Any = TurnDirection.BearRight
    @JvmField val turnTurnRight: Any = TurnDirection.TurnRight
    @JvmField val turnSharpRight: Any = TurnDirection.SharpRight
    @JvmField val turnBearLeft: Any = TurnDirection.BearLeft
    @JvmField val turnTurnLeft: Any = TurnDirection.TurnLeft
    @JvmField val turnSharpLeft: Any = TurnDirection.SharpLeft
    @JvmField val turnTurnAround: Any = TurnDirection.TurnAround

    @JvmField val angleGoStraight: Any = QuantizedTurnAngle.GoStraight
    @JvmField val angleSlightRight: Any = QuantizedTurnAngle.SlightRight
    @JvmField val angleRight: Any = QuantizedTurnAngle.Right
    @JvmField val angleSharpRight: Any = QuantizedTurnAngle.SharpRight
    @JvmField val angleSlightLeft: Any = QuantizedTurnAngle.SlightLeft
    @JvmField val angleLeft: Any = QuantizedTurnAngle.Left
    @JvmField val angleSharpLeft: Any = QuantizedTurnAngle.SharpLeft
    @JvmField val angleBack: Any = QuantizedTurnAngle.Back

    @JvmField val carpoolEnterOnLeft: Any = CarpoolLaneDirection.EnterOnLeft
    @JvmField val carpoolEnterOnRight: Any = CarpoolLaneDirection.EnterOnRight
    @JvmField val carpoolExitOnLeft: Any = CarpoolLaneDirection.ExitOnLeft
    @JvmField val carpoolExitOnRight: Any = CarpoolLaneDirection.ExitOnRight

    /**
     * @return the boxed on-route angle of [maneuverView].
     */
    @JvmStatic
    fun onRouteAngle(maneuverView: ManeuverView): Any = maneuverView.onRouteAngle
}
