/*
 * Orders WidthByZoom entries by ascending zoom. For example, zoom 5 sorts before zoom 12.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.common.WidthByZoom;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class WidthByZoomComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // compareValues places a null zoom before any non-null one and otherwise uses compareTo.
        return ComparisonsKt.compareValues(((WidthByZoom) a).getZoom(), ((WidthByZoom) b).getZoom());
    }
}
