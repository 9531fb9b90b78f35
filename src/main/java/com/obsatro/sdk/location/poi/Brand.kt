package com.obsatro.sdk.location.poi

/**
 * The brand of a point of interest, such as the chain of a petrol station.
 *
 * @property name the brand name.
 */
public data class Brand(val name: String)
