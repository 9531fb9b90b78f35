/*
 * Carries a list of geographic points as a style option value.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint

internal class NewValueHolder(val newValue: List<GeoPoint>) : StyleOption
