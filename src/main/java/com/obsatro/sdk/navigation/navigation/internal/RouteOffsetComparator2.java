/*
 * Sorting helper for instructions that compares them by their offset along the route.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.routing.route.instruction.Instruction;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders instructions by their route offset in meters.
 */
public final class RouteOffsetComparator2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // This is a raw Comparator, so both arguments are cast to Instruction and any other type
        // throws ClassCastException. Equal offsets compare as 0.
        return ComparisonsKt.compareValues(Distance.inMeters_impl(((Instruction)first).getRouteOffset_ZnsFY2o()), Distance.inMeters_impl(((Instruction)second).getRouteOffset_ZnsFY2o()));
    }
}
