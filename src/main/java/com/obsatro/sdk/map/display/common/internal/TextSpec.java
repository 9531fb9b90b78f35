/*
 * Marker update that carries one text string, fixed at construction.
 */
package com.obsatro.sdk.map.display.common.internal;

public final class TextSpec implements MarkerUpdate {
    public final String text;

    public TextSpec(String text) {
        this.text = text;
    }
}
