/*
 * Marker update that carries one Image to use as the marker background.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.image.Image;

public final class ImageBackgroundSpec implements MarkerUpdate {
    public final Image image;

    public ImageBackgroundSpec(Image image) {
        this.image = image;
    }
}
