/*
 * Builds one int array per traffic protobuf enum, sized to that enum's constant count, and fills
 * the slot at each listed constant's ordinal with a small case number counting up from 1. A switch
 * over one of these enums can look up the constant's ordinal here and branch on the stored number,
 * so its branches do not depend on the order in which the enum declares its constants. All tables
 * are filled once, in the static initializer, when the class is first initialized. Slots for
 * constants that no table lists stay 0, a value no numbered case uses.
 */
package com.obsatro.sdk.traffic.client.internal;

import com.obsatro.sdk.traffic.client.protos.MapMatchedTrafficEventOuterClass;
import com.obsatro.sdk.traffic.client.protos.TrafficCommon;

/**
 * Ordinal-to-case lookup tables for switches over the traffic protobuf enums.
 */
public abstract class TrafficEnumSwitchMaps {
    /**
     * Category table: cases 1 through 12, from kAccident to kInfo, in the order of the assignments
     * in the initializer.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$Category;
    /**
     * EffectCode table: cases 1 through 6, from kFreeTraffic to kNoTrafficPossible.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$EffectCode;
    /**
     * CauseCode table: cases 1 through 33, from kTrafficCongestion to kUndecodableCause, the
     * largest table in this class.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$CauseCode;
    /**
     * WarningLevel table: kInformative is case 1 and the three danger levels are cases 2 to 4.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$WarningLevel;
    /**
     * DrivingSide table: kLeft is case 1 and kRight is case 2.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$DrivingSide;
    /**
     * RoadType table: cases 1 through 14, from kNoSpecial to kBoundary.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$RoadType;
    /**
     * RoadClass table: cases 1 through 6, from kMotorway to kFerry.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$RoadClass;
    /**
     * RoadSubClass table: cases 1 through 4, from kTrunk to kTertiary.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$RoadSubClass;
    /**
     * TrafficEventDetailsErrorCode table: cases 1 through 4, the last of which is UNRECOGNIZED.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$TrafficEventDetailsErrorCode;
    /**
     * TrafficSource table: cases 1 through 5, from kTrafficSourceNone to kTrafficSourceCustom.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$TrafficSource;
    /**
     * Table for the ErrorCode enum nested in TrafficClientResultError: cases 1 through 3.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$traffic$client$protos$MapMatchedTrafficEventOuterClass$TrafficClientResultError$ErrorCode;

    static {
        // Sizing by values().length gives one slot per constant that the enum loaded at runtime
        // actually has, so every ordinal is a valid index; a constant named below that the runtime
        // enum lacks cannot even be looked up and is handled by the catch instead.
        int[] categoryMap = new int[TrafficCommon.Category.values().length];
        // Each assignment sits in its own try so that a constant missing from the loaded enum
        // class raises NoSuchFieldError for that entry alone; the error is swallowed and the
        // remaining entries are still filled.
        try {
            categoryMap[TrafficCommon.Category.kAccident.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Whatever position kFog holds in the enum, categoryMap[kFog.ordinal()] ends as 2, so
            // a branch written for case 2 handles fog.
            categoryMap[TrafficCommon.Category.kFog.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kDangerousConditions.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kRain.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kIce.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kJam.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kLaneClosed.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kRoadClosure.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kRoadWork.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kWind.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kSlipRoadClosure.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[TrafficCommon.Category.kInfo.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned once, after all twelve entries have been attempted.
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$Category = categoryMap;
        // Same pattern for EffectCode; any EffectCode constant not listed in these six assignments
        // keeps 0.
        int[] effectCodeMap = new int[TrafficCommon.EffectCode.values().length];
        try {
            effectCodeMap[TrafficCommon.EffectCode.kFreeTraffic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            effectCodeMap[TrafficCommon.EffectCode.kHeavyTraffic.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            effectCodeMap[TrafficCommon.EffectCode.kSlowTraffic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            effectCodeMap[TrafficCommon.EffectCode.kQueuingTraffic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            effectCodeMap[TrafficCommon.EffectCode.kStationaryTraffic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            effectCodeMap[TrafficCommon.EffectCode.kNoTrafficPossible.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$EffectCode = effectCodeMap;
        // Each of the 33 lookups is independent, so one missing constant leaves only its own slot
        // at 0 and does not shift the numbers of later ones: kFire keeps 8 even if kAquaplaning is
        // absent.
        int[] causeCodeMap = new int[TrafficCommon.CauseCode.values().length];
        try {
            causeCodeMap[TrafficCommon.CauseCode.kTrafficCongestion.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kAccidentCauseCode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kRoadworks.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kNarrowLanes.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kImpassibility.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kSlipperyRoad.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kAquaplaning.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kFire.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kHazardousDrivingConditions.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kObjectsOnTheRoad.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kAnimalsOnRoadway.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kPeopleOnRoadway.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kBrokenDownVehicles.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kVehicleOnWrongCarriageway.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kRescueAndRecoveryWorkInProgress.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kRegulatoryMeasure.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kExtremeWeatherConditions.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kVisibilityReduced.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kPrecipitation.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kRecklessPersons.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kOverweightWarningSystemTriggered.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kTrafficRegulationsChanged.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kMajorEvent.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kServiceNotOperating.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kServiceNotUseable.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kSlowMovingVehicles.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kDangerousEndOfQueue.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kRiskOfFire.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kTimeDelay.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kPoliceCheckpoint.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kMalfunctioningRoadsideEquipment.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kTestMessage.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            causeCodeMap[TrafficCommon.CauseCode.kUndecodableCause.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$CauseCode = causeCodeMap;
        // Case numbers follow the assignment order rather than the enum's own order: kInformative
        // is 1, kDangerLevel1 is 2 and kDangerLevel3 is 4.
        int[] warningLevelMap = new int[TrafficCommon.WarningLevel.values().length];
        try {
            warningLevelMap[TrafficCommon.WarningLevel.kInformative.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            warningLevelMap[TrafficCommon.WarningLevel.kDangerLevel1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            warningLevelMap[TrafficCommon.WarningLevel.kDangerLevel2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            warningLevelMap[TrafficCommon.WarningLevel.kDangerLevel3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$WarningLevel = warningLevelMap;
        // Only two cases; any further DrivingSide constant the enum may have reads 0 in a lookup.
        int[] drivingSideMap = new int[TrafficCommon.DrivingSide.values().length];
        try {
            drivingSideMap[TrafficCommon.DrivingSide.kLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            drivingSideMap[TrafficCommon.DrivingSide.kRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$DrivingSide = drivingSideMap;
        // Fourteen lookups, kNoSpecial first as 1 and kBoundary last as 14.
        int[] roadTypeMap = new int[TrafficCommon.RoadType.values().length];
        try {
            roadTypeMap[TrafficCommon.RoadType.kNoSpecial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kRamp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kRoundabout.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kParallel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kServiceRoad.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kMainRoad.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kSquare.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kServiceAccessRoad.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kPedestrianZone.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kPedestrian.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kRoundaboutInterior.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kSlipRoad.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kSpecialTrafficFigure.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            roadTypeMap[TrafficCommon.RoadType.kBoundary.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$RoadType = roadTypeMap;
        // Six road classes, kMotorway as 1 through kFerry as 6.
        int[] roadClassMap = new int[TrafficCommon.RoadClass.values().length];
        try {
            roadClassMap[TrafficCommon.RoadClass.kMotorway.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roadClassMap[TrafficCommon.RoadClass.kMain.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roadClassMap[TrafficCommon.RoadClass.kStreet.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            roadClassMap[TrafficCommon.RoadClass.kService.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            roadClassMap[TrafficCommon.RoadClass.kStreetLimited.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            roadClassMap[TrafficCommon.RoadClass.kFerry.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$RoadClass = roadClassMap;
        // Four sub-classes, kTrunk as 1 through kTertiary as 4.
        int[] roadSubClassMap = new int[TrafficCommon.RoadSubClass.values().length];
        try {
            roadSubClassMap[TrafficCommon.RoadSubClass.kTrunk.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roadSubClassMap[TrafficCommon.RoadSubClass.kPrimary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roadSubClassMap[TrafficCommon.RoadSubClass.kSecondary.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            roadSubClassMap[TrafficCommon.RoadSubClass.kTertiary.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$RoadSubClass = roadSubClassMap;
        // Details error codes are numbered with kEventNotFound first, then kMapDatabaseError and
        // kUnknownError.
        int[] detailsErrorCodeMap = new int[TrafficCommon.TrafficEventDetailsErrorCode.values().length];
        try {
            detailsErrorCodeMap[TrafficCommon.TrafficEventDetailsErrorCode.kEventNotFound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            detailsErrorCodeMap[TrafficCommon.TrafficEventDetailsErrorCode.kMapDatabaseError.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            detailsErrorCodeMap[TrafficCommon.TrafficEventDetailsErrorCode.kUnknownError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // UNRECOGNIZED is the constant that protobuf's Java enums use for wire values the
            // generated code does not know; only this table gives it a number, so an unknown
            // details error code reaches case 4 here instead of 0.
            detailsErrorCodeMap[TrafficCommon.TrafficEventDetailsErrorCode.UNRECOGNIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$TrafficEventDetailsErrorCode = detailsErrorCodeMap;
        // kTrafficSourceNone gets its own case 1, so a switch can tell an explicit absence of
        // source apart from an unlisted constant, which reads 0.
        int[] trafficSourceMap = new int[TrafficCommon.TrafficSource.values().length];
        try {
            trafficSourceMap[TrafficCommon.TrafficSource.kTrafficSourceNone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            trafficSourceMap[TrafficCommon.TrafficSource.kTrafficSourceTpeg.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            trafficSourceMap[TrafficCommon.TrafficSource.kTrafficSourceRdsTmc.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            trafficSourceMap[TrafficCommon.TrafficSource.kTrafficSourceUdf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            trafficSourceMap[TrafficCommon.TrafficSource.kTrafficSourceCustom.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$TrafficCommon$TrafficSource = trafficSourceMap;
        // This enum shares the names kEventNotFound and kMapDatabaseError with the details error
        // codes but numbers them 3 and 2 instead of 1 and 2; each table's numbers only mean
        // something to switches over its own enum.
        int[] resultErrorCodeMap = new int[MapMatchedTrafficEventOuterClass.TrafficClientResultError.ErrorCode.values().length];
        try {
            resultErrorCodeMap[MapMatchedTrafficEventOuterClass.TrafficClientResultError.ErrorCode.kNdaNotRecognized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultErrorCodeMap[MapMatchedTrafficEventOuterClass.TrafficClientResultError.ErrorCode.kMapDatabaseError.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultErrorCodeMap[MapMatchedTrafficEventOuterClass.TrafficClientResultError.ErrorCode.kEventNotFound.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Last table assigned; when the initializer completes, each of the class's eleven fields
        // holds a filled array.
        $SwitchMap$com$tomtom$sdk$traffic$client$protos$MapMatchedTrafficEventOuterClass$TrafficClientResultError$ErrorCode = resultErrorCodeMap;
    }
}
