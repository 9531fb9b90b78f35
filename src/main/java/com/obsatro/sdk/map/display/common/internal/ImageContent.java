/*
 * Style option that carries a single Image, fixed at construction.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.image.Image;

public final class ImageContent implements StyleOption {
    public final Image image;

    public ImageContent(Image image) {
        this.image = image;
    }
}
