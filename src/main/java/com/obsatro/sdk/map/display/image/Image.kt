package com.obsatro.sdk.map.display.image

/**
 * An image that the map can draw, for example as a marker or a line pattern. Instances come from
 * [ImageFactory].
 */
public abstract class Image internal constructor()
