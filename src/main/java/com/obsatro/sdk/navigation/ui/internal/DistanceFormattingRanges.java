/*
 * Builds three fixed tables, for metric, feet and yards display, each pairing a closed range of
 * input values with a DistanceConversionInfo made of a number, a Distance unit and a flag. Within
 * each table the ranges are in ascending order and meet end to end from 0.0 up to
 * Double.MAX_VALUE. The tables are built once, when the class initializes.
 */
package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.common.measures.DistanceConversionInfo;
import com.obsatro.sdk.common.measures.DistanceFormattingRange;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class DistanceFormattingRanges {
    /**
     * The metric table has six bands, using meters up to 949.9 and kilometers above it; for
     * example an input of 250.0 falls in 100.0..500.0 and maps to (50.0, meters, true).
     */
    public static final List<DistanceFormattingRange> metricRanges;
    public static final List<DistanceFormattingRange> feetRanges;
    public static final List<DistanceFormattingRange> yardsRanges;

    static {
        // No range includes negative values, so a negative input matches no entry in any of the
        // three tables.
        Distance.Unit.Meters meters = Distance.Unit.Meters.INSTANCE;
        Distance.Unit.Kilometers kilometers = Distance.Unit.Kilometers.INSTANCE;
        // Neighbouring ranges share their endpoints: 30.0 lies in both the first and second closed
        // range, so which entry applies at a boundary depends on how the caller searches the list.
        metricRanges = CollectionsKt.listOf(new DistanceFormattingRange[]{
                new DistanceFormattingRange(RangesKt.rangeTo(0.0, 30.0), new DistanceConversionInfo(5.0, meters, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(30.0, 100.0), new DistanceConversionInfo(10.0, meters, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(100.0, 500.0), new DistanceConversionInfo(50.0, meters, true)),
                new DistanceFormattingRange(RangesKt.rangeTo(500.0, 949.9), new DistanceConversionInfo(100.0, meters, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(949.9, 9949.0), new DistanceConversionInfo(0.1, kilometers, true)),
                new DistanceFormattingRange(RangesKt.rangeTo(9949.0, Double.MAX_VALUE), new DistanceConversionInfo(1.0, kilometers, false))});
        Distance.Unit.Feet feet = Distance.Unit.Feet.INSTANCE;
        Distance.Unit.Miles miles = Distance.Unit.Miles.INSTANCE;
        // The feet table has five bands; from 289.5 upward it switches to miles, using 0.1 with
        // the flag true up to 16093.4 and then 1.0 with the flag false.
        feetRanges = CollectionsKt.listOf(new DistanceFormattingRange[]{
                new DistanceFormattingRange(RangesKt.rangeTo(0.0, 30.48), new DistanceConversionInfo(10.0, feet, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(30.48, 152.4), new DistanceConversionInfo(50.0, feet, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(152.4, 289.5), new DistanceConversionInfo(100.0, feet, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(289.5, 16093.4), new DistanceConversionInfo(0.1, miles, true)),
                new DistanceFormattingRange(RangesKt.rangeTo(16093.4, Double.MAX_VALUE), new DistanceConversionInfo(1.0, miles, false))});
        Distance.Unit.Yards yards = Distance.Unit.Yards.INSTANCE;
        // The yards table matches the feet table from 16093.4 upward but switches to miles at
        // 251.4 instead of 289.5; below that point it counts in yards.
        yardsRanges = CollectionsKt.listOf(new DistanceFormattingRange[]{
                new DistanceFormattingRange(RangesKt.rangeTo(0.0, 27.43), new DistanceConversionInfo(5.0, yards, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(27.43, 91.44), new DistanceConversionInfo(10.0, yards, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(91.44, 251.4), new DistanceConversionInfo(50.0, yards, false)),
                new DistanceFormattingRange(RangesKt.rangeTo(251.4, 16093.4), new DistanceConversionInfo(0.1, miles, true)),
                new DistanceFormattingRange(RangesKt.rangeTo(16093.4, Double.MAX_VALUE), new DistanceConversionInfo(1.0, miles, false))});
    }
}
