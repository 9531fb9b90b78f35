/*
 * Builds eight int tables once, during class initialization, for four pairs of route and proto
 * enums: traffic delay magnitude, simple traffic category, lane separator and lane direction. Each
 * table is indexed by a constant's ordinal and holds a 1-based case number. A route constant and
 * its proto counterpart always get the same number, so code that switches on these numbers can
 * handle both enums through matching branches. The number comes from the order of the assignments
 * below, not from the enum's own ordinal.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass;
import com.obsatro.sdk.routing.route.section.lane.Direction;
import com.obsatro.sdk.routing.route.section.lane.LaneSeparator;
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay;
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory;

/**
 * Ordinal lookup tables for switching over route section enums and their snapshot proto counterparts.
 */
public abstract class TrafficEnumMappings {
    /**
     * MagnitudeOfDelay ordinal to case number: MINOR 1, MODERATE 2, MAJOR 3, INDEFINITE 4; any
     * other constant reads 0.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$section$traffic$MagnitudeOfDelay;
    /**
     * Proto delay magnitude, numbered like the route table: kMinor 1 through kIndefinite 4.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$TrafficSection$MagnitudeOfDelay;
    /**
     * SimpleCategory ordinal to case number: JAM 1, ROAD_WORK 2, ROAD_CLOSURE 3, OTHER 4.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$section$traffic$SimpleCategory;
    /**
     * Proto simple category, numbered the same: kJam 1 through kOther 4.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$SimpleCategory;
    /**
     * LaneSeparator ordinal to case number, from NO_MARKING 1 to PHYSICAL_DIVIDER 12.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$section$lane$LaneSeparator;
    /**
     * Proto lane separator, numbered the same, from kNoMarking 1 to kPhysicalDivider 12.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$LaneSeparator;
    /**
     * Direction ordinal to case number, from STRAIGHT 1 to LEFT_U_TURN 9.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$section$lane$Direction;
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$Direction;

    static {
        // Each table is sized by values().length, so every ordinal of the enum loaded at runtime
        // is a valid index. A new int array starts filled with zeros, so a constant that is not
        // assigned below reads 0, and 0 matches none of the case numbers 1 and up.
        int[] routeMagnitudes = new int[MagnitudeOfDelay.values().length];
        try {
            // Each assignment has its own try block. If a constant is missing from the enum at
            // runtime, the NoSuchFieldError skips only that entry and leaves it 0, instead of
            // failing class initialization and losing the other tables.
            routeMagnitudes[MagnitudeOfDelay.MINOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            routeMagnitudes[MagnitudeOfDelay.MODERATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            routeMagnitudes[MagnitudeOfDelay.MAJOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            routeMagnitudes[MagnitudeOfDelay.INDEFINITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is published to its static field only after all four entries are written.
        $SwitchMap$com$tomtom$sdk$routing$route$section$traffic$MagnitudeOfDelay = routeMagnitudes;
        // Numbers match the route table, so MAJOR and kMajor both map to 3, and a switch on either
        // value lands in the same case.
        int[] protoMagnitudes = new int[SectionsOuterClass.TrafficSection.MagnitudeOfDelay.values().length];
        try {
            protoMagnitudes[SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kMinor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoMagnitudes[SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kModerate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            protoMagnitudes[SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kMajor.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            protoMagnitudes[SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kIndefinite.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$TrafficSection$MagnitudeOfDelay = protoMagnitudes;
        // Same pattern for traffic categories; for example ROAD_CLOSURE reads 3 whatever its
        // ordinal is.
        int[] routeCategories = new int[SimpleCategory.values().length];
        try {
            routeCategories[SimpleCategory.JAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            routeCategories[SimpleCategory.ROAD_WORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            routeCategories[SimpleCategory.ROAD_CLOSURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            routeCategories[SimpleCategory.OTHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$routing$route$section$traffic$SimpleCategory = routeCategories;
        // Proto categories reuse the route numbering, so kRoadClosure also reads 3.
        int[] protoCategories = new int[SectionsOuterClass.SimpleCategory.values().length];
        try {
            protoCategories[SectionsOuterClass.SimpleCategory.kJam.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoCategories[SectionsOuterClass.SimpleCategory.kRoadWork.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            protoCategories[SectionsOuterClass.SimpleCategory.kRoadClosure.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            protoCategories[SectionsOuterClass.SimpleCategory.kOther.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$SimpleCategory = protoCategories;
        // Twelve separator entries are numbered in assignment order. For example SINGLE_SOLID gets
        // 4 because it is the fourth assignment, not because of its position in LaneSeparator.
        int[] routeSeparators = new int[LaneSeparator.values().length];
        try {
            routeSeparators[LaneSeparator.NO_MARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.LONG_DASHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.DOUBLE_SOLID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.SINGLE_SOLID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.SOLID_DASHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.DASHED_SOLID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.SHORT_DASHED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.SHADED_AREA_MARKING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.DASHED_BLOCKS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.DOUBLE_DASHED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.CROSSING_ALERT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            routeSeparators[LaneSeparator.PHYSICAL_DIVIDER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$routing$route$section$lane$LaneSeparator = routeSeparators;
        // Proto separators use the same twelve numbers; SHADED_AREA_MARKING and kShadedAreaMarking
        // both map to 8.
        int[] protoSeparators = new int[SectionsOuterClass.LaneSeparator.values().length];
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kNoMarking.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kLongDashed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kDoubleSolid.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kSingleSolid.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kSolidDashed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kDashedSolid.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kShortDashed.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kShadedAreaMarking.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kDashedBlocks.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kDoubleDashed.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kCrossingAlert.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            protoSeparators[SectionsOuterClass.LaneSeparator.kPhysicalDivider.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$LaneSeparator = protoSeparators;
        // STRAIGHT is 1, right-hand directions take 2 to 5 (slight, right, sharp, U-turn), and
        // left-hand directions take 6 to 9 in the same order.
        int[] routeDirections = new int[Direction.values().length];
        try {
            routeDirections[Direction.STRAIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.SLIGHT_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.SHARP_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.RIGHT_U_TURN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.SLIGHT_LEFT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.SHARP_LEFT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            routeDirections[Direction.LEFT_U_TURN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$routing$route$section$lane$Direction = routeDirections;
        // Proto directions follow the same scheme; for example kDirSharpLeft and SHARP_LEFT both
        // map to 8.
        int[] protoDirections = new int[SectionsOuterClass.Direction.values().length];
        try {
            protoDirections[SectionsOuterClass.Direction.kDirStraight.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirSlightRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirSharpRight.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirRightUTurn.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirSlightLeft.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirLeft.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirSharpLeft.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            protoDirections[SectionsOuterClass.Direction.kDirLeftUTurn.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // This is the last table to be assigned; once it is set, all eight fields are non-null and
        // the class is fully initialized.
        $SwitchMap$com$tomtom$sdk$navigation$navigationresumesnapshot$protos$SectionsOuterClass$Direction = protoDirections;
    }
}
