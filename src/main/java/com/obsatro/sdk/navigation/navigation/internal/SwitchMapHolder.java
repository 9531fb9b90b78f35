/*
 * Builds, once at class initialization, sixteen int arrays that each turn an enum constant's
 * ordinal into a small fixed case number. Each array is sized to its enum's values() length and
 * filled by one try block per listed constant, numbered from 1 upward in the order listed. Any
 * slot not filled keeps Java's default of 0, which matches no case number. Thirteen arrays cover
 * enums nested in the Instructions protos and three cover routing or location enums. The left and
 * right values are numbered the same way in both kinds. Callers only read the public fields; there
 * is no other state and no required call order.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.location.DrivingSide;
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions;
import com.obsatro.sdk.routing.route.instruction.common.ExitDirection;
import com.obsatro.sdk.routing.route.instruction.merge.MergeSide;

/**
 * Ordinal-to-case lookup tables used by switch statements over enums.
 */
public abstract class SwitchMapHolder {
    /**
     * Instruction type cases are numbered 1 to 18 in the order filled below, from arrival to
     * waypoint. A type case that is not listed reads 0.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$Instruction$InstructionTypeCase;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$TollgatePaymentType;
    /**
     * Routing merge side: the left lane is 1 and the right lane is 2, the same numbering as the
     * protocol merge side map on the next line.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$instruction$merge$MergeSide;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$MergeSide;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$QuantizedTurnAngle;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$AutoTransportType;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$TurnDirection;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$ForkDirection;
    /**
     * Routing exit direction, and below it the protocol exit direction; both number left as 1 and
     * right as 2.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$instruction$common$ExitDirection;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$ExitDirection;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$CarpoolLaneDirection;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$Landmark;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$RoadType;
    /**
     * Location driving side and protocol driving side; each numbers left as 1 and right as 2.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$location$DrivingSide;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$DrivingSide;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$ItineraryPointRelativePosition;

    static {
        // Sizing by values().length gives every ordinal a slot, so indexing with any constant of
        // this enum stays in bounds. Every slot starts at 0.
        int[] instructionTypeCases = new int[Instructions.Instruction.InstructionTypeCase.values().length];
        // Each assignment sits in its own try block. A constant missing from the enum class loaded
        // at runtime raises NoSuchFieldError when it is linked; catching that leaves only its slot
        // at 0 and lets the rest of initialization continue.
        try {
            // Case numbers start at 1 because 0, the array default, has to stay free to mean that
            // a constant has no mapping.
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.ARRIVAL_INSTRUCTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.BORDER_CROSSING_INSTRUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.DEPARTURE_INSTRUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.ENTER_CARPOOL_LANE_INSTRUCTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.EXIT_CARPOOL_LANE_INSTRUCTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.EXIT_HIGHWAY_INSTRUCTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.FORK_INSTRUCTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.MANDATORY_TURN_INSTRUCTION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.ENTER_AUTO_TRANSPORT_INSTRUCTION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.EXIT_AUTO_TRANSPORT_INSTRUCTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.EXIT_ROUNDABOUT_INSTRUCTION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.MERGE_INSTRUCTION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.ROUNDABOUT_INSTRUCTION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.SWITCH_HIGHWAY_INSTRUCTION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.TOLLGATE_INSTRUCTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.TURN_AROUND_WHEN_POSSIBLE_INSTRUCTION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.TURN_INSTRUCTION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            instructionTypeCases[Instructions.Instruction.InstructionTypeCase.WAYPOINT_INSTRUCTION.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The array is published only after it is filled, and the final field is assigned exactly
        // once. If the enum class itself cannot be loaded, the reference above throws a linkage
        // error that no catch here handles, and class initialization fails.
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$Instruction$InstructionTypeCase = instructionTypeCases;
        // Eleven payment types are numbered 1 to 11 in the order listed. For example, a switch
        // that reads the slot at kCreditCard's ordinal gets 5, wherever kCreditCard sits in its
        // enum.
        int[] tollgatePaymentTypes = new int[Instructions.TollgatePaymentType.values().length];
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kCashCoinsAndBills.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kCashBillsOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kCashCoinsOnly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kCashExactChange.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kCreditCard.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kDebitCard.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kTravelCard.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kEtc.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kEtcTransponder.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kEtcVideoCamera.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            tollgatePaymentTypes[Instructions.TollgatePaymentType.kSubscription.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$TollgatePaymentType = tollgatePaymentTypes;
        // Routing merge side map with two constants. Any other constant of that enum reads 0 and
        // so matches no case number.
        int[] mergeSides = new int[MergeSide.values().length];
        try {
            mergeSides[MergeSide.TO_LEFT_LANE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mergeSides[MergeSide.TO_RIGHT_LANE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$routing$route$instruction$merge$MergeSide = mergeSides;
        // Protocol merge sides get the same numbers as the routing map above: left is 1 and right
        // is 2.
        int[] protoMergeSides = new int[Instructions.MergeSide.values().length];
        try {
            protoMergeSides[Instructions.MergeSide.kToLeftLane.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoMergeSides[Instructions.MergeSide.kToRightLane.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$MergeSide = protoMergeSides;
        // Eight quantized turn angles are numbered 1 to 8. Straight comes first, then the three
        // right angles from slight to sharp, the three left ones in the same order, and back last.
        int[] turnAngles = new int[Instructions.QuantizedTurnAngle.values().length];
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedGoStraight.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedSlightRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedSharpRight.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedSlightLeft.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedLeft.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedSharpLeft.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            turnAngles[Instructions.QuantizedTurnAngle.kQuantizedBack.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$QuantizedTurnAngle = turnAngles;
        // Two auto transport types: car train is 1 and ship or hovercraft is 2.
        int[] autoTransportTypes = new int[Instructions.AutoTransportType.values().length];
        try {
            autoTransportTypes[Instructions.AutoTransportType.kCarTrain.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            autoTransportTypes[Instructions.AutoTransportType.kShipOrHovercraft.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$AutoTransportType = autoTransportTypes;
        // Six turn directions. The numbers follow the order listed here (left, right, straight,
        // around, sharp left, sharp right), not the enum's own ordinals.
        int[] turnDirections = new int[Instructions.TurnDirection.values().length];
        try {
            turnDirections[Instructions.TurnDirection.kTurnLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            turnDirections[Instructions.TurnDirection.kTurnRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            turnDirections[Instructions.TurnDirection.kGoStraight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            turnDirections[Instructions.TurnDirection.kTurnAround.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            turnDirections[Instructions.TurnDirection.kSharpLeft.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            turnDirections[Instructions.TurnDirection.kSharpRight.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$TurnDirection = turnDirections;
        // Fork left is 1 and fork right is 2; any other constant reads 0.
        int[] forkDirections = new int[Instructions.ForkDirection.values().length];
        try {
            forkDirections[Instructions.ForkDirection.kForkLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            forkDirections[Instructions.ForkDirection.kForkRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$ForkDirection = forkDirections;
        // Routing exit directions: left is 1 and right is 2.
        int[] exitDirections = new int[ExitDirection.values().length];
        try {
            exitDirections[ExitDirection.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            exitDirections[ExitDirection.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$routing$route$instruction$common$ExitDirection = exitDirections;
        // Protocol exit directions use the same 1 and 2 as the routing map above.
        int[] protoExitDirections = new int[Instructions.ExitDirection.values().length];
        try {
            protoExitDirections[Instructions.ExitDirection.kExitLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoExitDirections[Instructions.ExitDirection.kExitRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$ExitDirection = protoExitDirections;
        // Carpool lane directions: the two enter sides are 1 and 2, and the two exit sides are 3
        // and 4.
        int[] carpoolLaneDirections = new int[Instructions.CarpoolLaneDirection.values().length];
        try {
            carpoolLaneDirections[Instructions.CarpoolLaneDirection.kEnterOnLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            carpoolLaneDirections[Instructions.CarpoolLaneDirection.kEnterOnRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            carpoolLaneDirections[Instructions.CarpoolLaneDirection.kExitOnLeft.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            carpoolLaneDirections[Instructions.CarpoolLaneDirection.kExitOnRight.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$CarpoolLaneDirection = carpoolLaneDirections;
        // Eight landmarks numbered in the order listed: end of road, traffic light, the three
        // bridge positions, then the three tunnel positions.
        int[] landmarks = new int[Instructions.Landmark.values().length];
        try {
            landmarks[Instructions.Landmark.kEndOfRoad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            landmarks[Instructions.Landmark.kAtTrafficLight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            landmarks[Instructions.Landmark.kOntoBridge.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            landmarks[Instructions.Landmark.kOnBridge.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            landmarks[Instructions.Landmark.kAfterBridge.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            landmarks[Instructions.Landmark.kIntoTunnel.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            landmarks[Instructions.Landmark.kInsideTunnel.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            landmarks[Instructions.Landmark.kAfterTunnel.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$Landmark = landmarks;
        // Three road types: motorway is 1, urban is 2 and controlled access is 3.
        int[] roadTypes = new int[Instructions.RoadType.values().length];
        try {
            roadTypes[Instructions.RoadType.kMotorway.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypes[Instructions.RoadType.kUrban.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypes[Instructions.RoadType.kControlledAccess.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$RoadType = roadTypes;
        // Location driving side: left is 1 and right is 2. The protocol map that follows uses the
        // same numbers.
        int[] drivingSides = new int[DrivingSide.values().length];
        try {
            drivingSides[DrivingSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            drivingSides[DrivingSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$location$DrivingSide = drivingSides;
        // Protocol driving sides, numbered like the location map so that left and right line up
        // across the two.
        int[] protoDrivingSides = new int[Instructions.DrivingSide.values().length];
        try {
            protoDrivingSides[Instructions.DrivingSide.kLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoDrivingSides[Instructions.DrivingSide.kRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$DrivingSide = protoDrivingSides;
        // Four relative positions. Undetermined is 1, not 0, so a 0 read from this array always
        // means a constant outside these four.
        int[] relativePositions = new int[Instructions.ItineraryPointRelativePosition.values().length];
        try {
            relativePositions[Instructions.ItineraryPointRelativePosition.kPositionUndetermined.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            relativePositions[Instructions.ItineraryPointRelativePosition.kPositionLeft.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            relativePositions[Instructions.ItineraryPointRelativePosition.kPositionRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            relativePositions[Instructions.ItineraryPointRelativePosition.kPositionAhead.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This is the last assignment in the block; once it completes, all sixteen fields are set
        // and the class is initialized.
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$Instructions$ItineraryPointRelativePosition = relativePositions;
    }
}
