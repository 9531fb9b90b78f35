/*
 * Style option that carries a new list of WidthByZoom values.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.WidthByZoom

internal class ListValue2(val newValue: List<WidthByZoom>) : StyleOption
