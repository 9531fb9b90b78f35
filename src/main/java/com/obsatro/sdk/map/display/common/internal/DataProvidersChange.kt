/*
 * A style option that carries a new list of zoom-dependent width values.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.WidthByZoom

internal class DataProvidersChange(val newValue: List<WidthByZoom>) : StyleOption
