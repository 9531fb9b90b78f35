/*
 * Marker update that carries a single Label, fixed at construction.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.marker.Label;

public final class LabelSpec implements MarkerUpdate {
    public final Label label;

    public LabelSpec(Label label) {
        this.label = label;
    }
}
