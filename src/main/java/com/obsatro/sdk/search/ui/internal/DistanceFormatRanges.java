/*
 * Builds three fixed lookup tables. Each table holds four DistanceFormattingRange entries, and
 * each entry pairs a closed interval of distance values with a DistanceConversionInfo made of a
 * number, a Distance unit and a flag. The static initializer fills the tables once and exposes
 * them as public static final lists, ordered by ascending interval bounds. Every table starts at
 * 0.0 and ends at Double.MAX_VALUE, and adjacent intervals share an endpoint, so every value from
 * zero upward lies in at least one interval.
 */
package com.obsatro.sdk.search.ui.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.common.measures.DistanceConversionInfo;
import com.obsatro.sdk.common.measures.DistanceFormattingRange;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * Abstract with no instance members; it exists only to hold the three static tables.
 */
public abstract class DistanceFormatRanges {
    /**
     * Metric table: meters up to 949.9, kilometers above it.
     */
    public static final List<DistanceFormattingRange> metricRanges;
    /**
     * Imperial table: feet up to 304.8, miles above it.
     */
    public static final List<DistanceFormattingRange> imperialRanges;
    /**
     * Yard table: yards up to 777.24, then miles, switching to the 1.0 entry at the same 16093.4
     * bound that imperialRanges uses.
     */
    public static final List<DistanceFormattingRange> yardRanges;

    static {
        // The bounds are closed, so 500.0 lies in both range1 and range2. Which of the two entries
        // applies to such a value depends on how the list is searched.
        ClosedFloatingPointRange<Double> range1 = RangesKt.rangeTo(0.0, 500.0);
        Distance.Unit.Meters meters = Distance.Unit.Meters.INSTANCE;
        DistanceConversionInfo conversionInfo1 = new DistanceConversionInfo(10.0, meters, false);
        DistanceFormattingRange formatRange1 = new DistanceFormattingRange(range1, conversionInfo1);
        ClosedFloatingPointRange<Double> range2 = RangesKt.rangeTo(500.0, 949.9);
        DistanceConversionInfo conversionInfo2 = new DistanceConversionInfo(100.0, meters, true);
        DistanceFormattingRange formatRange2 = new DistanceFormattingRange(range2, conversionInfo2);
        ClosedFloatingPointRange<Double> range3 = RangesKt.rangeTo(949.9, 9949.0);
        Distance.Unit.Kilometers kilometers = Distance.Unit.Kilometers.INSTANCE;
        DistanceConversionInfo conversionInfo3 = new DistanceConversionInfo(0.1, kilometers, true);
        DistanceFormattingRange formatRange3 = new DistanceFormattingRange(range3, conversionInfo3);
        // Ending at Double.MAX_VALUE leaves no finite distance above the table, while a negative
        // value falls in no interval of any of the three tables.
        ClosedFloatingPointRange<Double> range4 = RangesKt.rangeTo(9949.0, Double.MAX_VALUE);
        DistanceConversionInfo conversionInfo4 = new DistanceConversionInfo(1.0, kilometers, false);
        // Entries are listed by ascending lower bound, so the list order matches the order of the
        // intervals.
        metricRanges = CollectionsKt.listOf(
                formatRange1,
                formatRange2,
                formatRange3,
                new DistanceFormattingRange(range4, conversionInfo4)
        );

        // Same four-step layout as the metric table: two small-unit entries with numbers 10.0 and
        // 100.0, then two large-unit entries with 0.1 and 1.0.
        ClosedFloatingPointRange<Double> range5 = RangesKt.rangeTo(0.0, 152.4);
        Distance.Unit.Feet feet = Distance.Unit.Feet.INSTANCE;
        DistanceConversionInfo conversionInfo5 = new DistanceConversionInfo(10.0, feet, false);
        DistanceFormattingRange formatRange5 = new DistanceFormattingRange(range5, conversionInfo5);
        ClosedFloatingPointRange<Double> range6 = RangesKt.rangeTo(152.4, 304.8);
        DistanceConversionInfo conversionInfo6 = new DistanceConversionInfo(100.0, feet, true);
        DistanceFormattingRange formatRange6 = new DistanceFormattingRange(range6, conversionInfo6);
        ClosedFloatingPointRange<Double> range7 = RangesKt.rangeTo(304.8, 16093.4);
        Distance.Unit.Miles miles = Distance.Unit.Miles.INSTANCE;
        DistanceConversionInfo conversionInfo7 = new DistanceConversionInfo(0.1, miles, true);
        DistanceFormattingRange formatRange7 = new DistanceFormattingRange(range7, conversionInfo7);
        ClosedFloatingPointRange<Double> range8 = RangesKt.rangeTo(16093.4, Double.MAX_VALUE);
        DistanceConversionInfo conversionInfo8 = new DistanceConversionInfo(1.0, miles, false);
        imperialRanges = CollectionsKt.listOf(
                formatRange5,
                formatRange6,
                formatRange7,
                new DistanceFormattingRange(range8, conversionInfo8)
        );

        ClosedFloatingPointRange<Double> range9 = RangesKt.rangeTo(0.0, 457.2);
        Distance.Unit.Yards yards = Distance.Unit.Yards.INSTANCE;
        DistanceConversionInfo conversionInfo9 = new DistanceConversionInfo(10.0, yards, false);
        DistanceFormattingRange formatRange9 = new DistanceFormattingRange(range9, conversionInfo9);
        ClosedFloatingPointRange<Double> range10 = RangesKt.rangeTo(457.2, 777.24);
        DistanceConversionInfo conversionInfo10 = new DistanceConversionInfo(100.0, yards, true);
        DistanceFormattingRange formatRange10 = new DistanceFormattingRange(range10, conversionInfo10);
        ClosedFloatingPointRange<Double> range11 = RangesKt.rangeTo(777.24, 16093.4);
        // This matches conversionInfo7 in number, unit and flag, and conversionInfo12 likewise
        // matches conversionInfo8. Above 777.24, the yard and imperial tables therefore map a
        // value to equal conversion settings.
        DistanceConversionInfo conversionInfo11 = new DistanceConversionInfo(0.1, miles, true);
        DistanceFormattingRange formatRange11 = new DistanceFormattingRange(range11, conversionInfo11);
        ClosedFloatingPointRange<Double> range12 = RangesKt.rangeTo(16093.4, Double.MAX_VALUE);
        DistanceConversionInfo conversionInfo12 = new DistanceConversionInfo(1.0, miles, false);
        yardRanges = CollectionsKt.listOf(
                formatRange9,
                formatRange10,
                formatRange11,
                new DistanceFormattingRange(range12, conversionInfo12)
        );
    }
}
