/*
 * Marker update that carries one Image to use as the marker icon.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.image.Image;

public final class ImageIconSpec implements MarkerUpdate {
    public final Image image;

    public ImageIconSpec(Image image) {
        this.image = image;
    }
}
