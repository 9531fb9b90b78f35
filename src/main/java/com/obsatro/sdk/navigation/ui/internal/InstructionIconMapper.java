/*
 * Maps routing instruction values (turn directions, furcation maneuver views, roundabout exit
 * angles and carpool lane directions) to an InstructionIconResource, which holds a drawable id and
 * a mirror flag. Right-hand cases mostly reuse a left-hand drawable with flipX set, so one
 * drawable serves both sides. Furcation icons rank angles by their index in turnAngles through
 * compareTurnAngles, so the order of that list drives every furcation decision. Each icon method
 * answers null or unmatched input with a default icon.
 */
package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.sdk.logging.common.LogLevel;
import com.obsatro.sdk.logging.logger.Logger;
import com.obsatro.sdk.navigation.ui.R;
import com.obsatro.sdk.routing.route.instruction.ManeuverView;
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection;
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle;
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class InstructionIconMapper {
    /**
     * Ordered from sharp left to sharp right, and a value's index is its rank, so reordering or
     * inserting entries changes every comparison. angleBack is absent, so like any unlisted value
     * it has index -1.
     */
    public static final List turnAngles;
    /**
     * Passed to the logger as the source of the warnings in iconForManeuverView.
     */
    public static final KClass logClass;

    static {
        List<Object> angles = CollectionsKt.listOf(new Object[]{InstructionIconValues.angleSharpLeft, InstructionIconValues.angleLeft, InstructionIconValues.angleSlightLeft, InstructionIconValues.angleGoStraight, InstructionIconValues.angleSlightRight, InstructionIconValues.angleRight, InstructionIconValues.angleSharpRight});
        turnAngles = angles;
        logClass = Reflection.getOrCreateKotlinClass(InstructionIconMapper.class);
    }

    /**
     * Right-hand directions return the matching left drawable with flipX true. Null or any
     * unlisted direction gives the unmirrored continue arrow. Turn-around uses the U-turn
     * drawable, mirrored only when flipUTurnToRightSide is true.
     */
    public static final InstructionIconResource iconForTurnDirection(TurnDirection turnDirection, boolean flipUTurnToRightSide) {
        if (turnDirection != null && turnDirection.equals(InstructionIconValues.turnGoStraight)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64);
        }
        if (turnDirection != null && turnDirection.equals(InstructionIconValues.turnBearRight)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_bear_left_64, true);
        }
        if (turnDirection != null && turnDirection.equals(InstructionIconValues.turnTurnRight)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_turn_left_64, true);
        }
        if (turnDirection != null && turnDirection.equals(InstructionIconValues.turnSharpRight)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_sharp_left_64, true);
        }
        if (turnDirection != null && turnDirection.equals(InstructionIconValues.turnBearLeft)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_bear_left_64);
        }
        if (turnDirection != null && turnDirection.equals(InstructionIconValues.turnTurnLeft)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_turn_left_64);
        }
        if (turnDirection != null && turnDirection.equals(InstructionIconValues.turnSharpLeft)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_sharp_left_64);
        }
        return (turnDirection == null || !turnDirection.equals(InstructionIconValues.turnTurnAround)) ? new InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64) : new InstructionIconResource(R.drawable.tt_icon_nip_arrows_u_turn_64, flipUTurnToRightSide);
    }

    /**
     * Malformed views are checked first, in this order: null, no off-route angles, an on-route
     * angle pointing back, and any off-route angle pointing back. Each of these logs a warning and
     * returns a fallback. Only after that does the off-route count split single-branch views from
     * views with two or more branches.
     */
    public static final InstructionIconResource iconForManeuverView(ManeuverView maneuverView) {
        if (maneuverView == null) {
            KClass kClass = logClass;
            Logger logger = Logger.INSTANCE;
            // The isLoggable check skips the logger call when warnings are filtered out; the
            // returned icon is the same either way.
            if (logger.isLoggable(LogLevel.WARN)) {
                logger.__writeln_internal_do_not_use__(kClass, LogLevel.WARN, "No furcation maneuver view", null);
            }
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64);
        } else if (maneuverView.getOffRouteAngles().isEmpty()) {
            KClass kClass = logClass;
            Logger logger = Logger.INSTANCE;
            if (logger.isLoggable(LogLevel.WARN)) {
                logger.__writeln_internal_do_not_use__(kClass, LogLevel.WARN, "Invalid furcation maneuver view: No off route angles in maneuver view", null);
            }
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64);
        } else if (InstructionIconValues.onRouteAngle(maneuverView).equals(InstructionIconValues.angleBack)) {
            KClass kClass = logClass;
            Logger logger = Logger.INSTANCE;
            if (logger.isLoggable(LogLevel.WARN)) {
                logger.__writeln_internal_do_not_use__(kClass, LogLevel.WARN, "Invalid furcation maneuver view: on-route back direction", null);
            }
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_u_turn_64);
        } else if (maneuverView.getOffRouteAngles().contains(InstructionIconValues.angleBack)) {
            KClass kClass = logClass;
            Logger logger = Logger.INSTANCE;
            if (logger.isLoggable(LogLevel.WARN)) {
                logger.__writeln_internal_do_not_use__(kClass, LogLevel.WARN, "Invalid furcation maneuver view: off-route back direction", null);
            }
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64);
        } else if (maneuverView.getOffRouteAngles().size() == 1) {
            QuantizedTurnAngle quantizedTurnAngle = CollectionsKt.first(maneuverView.getOffRouteAngles());
            Object onRouteAngle = InstructionIconValues.onRouteAngle(maneuverView);
            Object offRouteAngle = quantizedTurnAngle;
            boolean flipX = true;
            // On-route and off-route lie on opposite sides of straight (index 3). On-route left
            // with off-route right gives the plain bear-left bifurcation, and the reverse case
            // mirrors it.
            if (compareTurnAngles(onRouteAngle, InstructionIconValues.angleGoStraight) < 0 && compareTurnAngles(offRouteAngle, InstructionIconValues.angleGoStraight) > 0) {
                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_bifurcation_bear_left2_88);
            }
            if (compareTurnAngles(onRouteAngle, InstructionIconValues.angleGoStraight) > 0 && compareTurnAngles(offRouteAngle, InstructionIconValues.angleGoStraight) < 0) {
                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_bifurcation_bear_left2_88, true);
            }
            // Both branches are on the same side, or one is straight, so the branch closer to
            // straight decides. Example: on-route straight (3) and off-route right (5) give
            // distances 0 and 2, so the continue icon is chosen; compareTurnAngles(on, off) is -2,
            // so flipX stays true.
            if (Math.abs(compareTurnAngles(onRouteAngle, InstructionIconValues.angleGoStraight)) < Math.abs(compareTurnAngles(offRouteAngle, InstructionIconValues.angleGoStraight))) {
                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_bifurcation_continue1_88, compareTurnAngles(onRouteAngle, offRouteAngle) >= 0 ? false : flipX);
            }
            // Reached when on-route bends at least as much as off-route, and flipX is cleared
            // unless on-route lies right of off-route. Example: on-route left (1) and off-route
            // slight left (2) give distances 2 and 1 and a comparison of -1, so the bear-left icon
            // is unmirrored. Equal angles also end here unmirrored.
            if (compareTurnAngles(onRouteAngle, offRouteAngle) <= 0) {
                flipX = false;
            }
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_bifurcation_bear_left1_88, flipX);
        } else {
            // Find an off-route angle left of (or equal to) the on-route angle
            if (!(maneuverView.getOffRouteAngles() instanceof Collection) || !maneuverView.getOffRouteAngles().isEmpty()) {
                // The loop ends without returning only when every off-route angle lies right of
                // the on-route angle.
                for (QuantizedTurnAngle offRouteAngle : maneuverView.getOffRouteAngles()) {
                    if (compareTurnAngles(InstructionIconValues.onRouteAngle(maneuverView), offRouteAngle) < 0) {
                        continue;
                    }
                    // On-route angle lies between off-route angles: continue in the middle
                    if (!(maneuverView.getOffRouteAngles() instanceof Collection) || !maneuverView.getOffRouteAngles().isEmpty()) {
                        // An off-route angle equal to the on-route one also matches here. Example:
                        // on-route straight with off-routes left and right returns the continue
                        // icon.
                        for (QuantizedTurnAngle otherOffRouteAngle : maneuverView.getOffRouteAngles()) {
                            if (compareTurnAngles(InstructionIconValues.onRouteAngle(maneuverView), otherOffRouteAngle) <= 0) {
                                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_trifurcation_continue2_88);
                            }
                        }
                    }
                    // Every off-route angle lies strictly left of on-route, making on-route the
                    // rightmost branch, so the bear-left icon is mirrored.
                    return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_trifurcation_bear_left2_88, true);
                }
            }
            // On-route is the leftmost branch, so the bear-left icon is shown unmirrored.
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_trifurcation_bear_left2_88);
        }
    }

    /**
     * Right-side angles reuse the left drawables with flipX true. For those right-side angles,
     * standardIcons selects the non-UK drawable, whereas for left-side angles it selects the UK
     * one. angleBack gives the around icon, mirrored when standardIcons is true. Null or any other
     * angle, straight included, gives the crossing icon, mirrored when standardIcons is false.
     */
    public static final InstructionIconResource iconForTurnAngle(QuantizedTurnAngle quantizedTurnAngle, boolean standardIcons) {
        if (quantizedTurnAngle == null || !quantizedTurnAngle.equals(InstructionIconValues.angleRight)) {
            if (quantizedTurnAngle == null || !quantizedTurnAngle.equals(InstructionIconValues.angleSlightRight)) {
                if (quantizedTurnAngle == null || !quantizedTurnAngle.equals(InstructionIconValues.angleSharpRight)) {
                    if (quantizedTurnAngle == null || !quantizedTurnAngle.equals(InstructionIconValues.angleLeft)) {
                        if (quantizedTurnAngle == null || !quantizedTurnAngle.equals(InstructionIconValues.angleSlightLeft)) {
                            if (quantizedTurnAngle == null || !quantizedTurnAngle.equals(InstructionIconValues.angleSharpLeft)) {
                                if (quantizedTurnAngle != null && quantizedTurnAngle.equals(InstructionIconValues.angleBack)) {
                                    return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_around_64, standardIcons);
                                }
                                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_cross_uk_64, !standardIcons);
                            } else if (standardIcons) {
                                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left1_uk_64);
                            } else {
                                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left1_64);
                            }
                        } else if (standardIcons) {
                            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left3_uk_64);
                        } else {
                            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left3_64);
                        }
                    } else if (standardIcons) {
                        return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left_uk_64);
                    } else {
                        return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left_64);
                    }
                } else if (standardIcons) {
                    return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left1_64, true);
                } else {
                    return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left1_uk_64, true);
                }
            } else if (standardIcons) {
                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left3_64, true);
            } else {
                return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left3_uk_64, true);
            }
        } else if (standardIcons) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left_64, true);
        } else {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_roundabout_left_uk_64, true);
        }
    }

    /**
     * Every direction uses the keep-left drawable. Entering or exiting on the right sets flipX,
     * while the left-side directions, null and unmatched values return it unmirrored.
     */
    public static final InstructionIconResource iconForCarpoolLane(CarpoolLaneDirection carpoolLaneDirection) {
        if (carpoolLaneDirection != null && carpoolLaneDirection.equals(InstructionIconValues.carpoolEnterOnRight)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_keep_left_64, true);
        }
        if (carpoolLaneDirection != null && carpoolLaneDirection.equals(InstructionIconValues.carpoolEnterOnLeft)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_keep_left_64, false);
        }
        if (carpoolLaneDirection != null && carpoolLaneDirection.equals(InstructionIconValues.carpoolExitOnRight)) {
            return new InstructionIconResource(R.drawable.tt_icon_nip_arrows_keep_left_64, true);
        }
        return (carpoolLaneDirection == null || !carpoolLaneDirection.equals(InstructionIconValues.carpoolExitOnLeft)) ? new InstructionIconResource(R.drawable.tt_icon_nip_arrows_keep_left_64, false) : new InstructionIconResource(R.drawable.tt_icon_nip_arrows_keep_left_64, false);
    }

    // Difference of the positions of two angles in the left-to-right ordering
    public static final int compareTurnAngles(Object angle, Object other) {
        // The result is negative when angle lies left of other, positive when it lies right, and
        // zero when they are equal. Example: compareTurnAngles(angleSharpLeft, angleRight) is 0 -
        // 5 = -5. Null or any value missing from turnAngles has index -1 and so ranks just left of
        // sharp left.
        return turnAngles.indexOf(angle) - turnAngles.indexOf(other);
    }
}
