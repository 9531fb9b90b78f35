/*
 * Holds a fixed two-item list of names, supportingPoints first and encodedPolyline second.
 */
package com.obsatro.sdk.routing.online.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PolylineFieldNames {

    public static final List fieldNames = CollectionsKt.listOf(new String[]{"supportingPoints", "encodedPolyline"});
}
