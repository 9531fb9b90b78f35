/*
 * A MarkerUpdate whose only payload is the new Image value.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.image.Image

internal class ImageChangeEvent(val newValue: Image): MarkerUpdate
