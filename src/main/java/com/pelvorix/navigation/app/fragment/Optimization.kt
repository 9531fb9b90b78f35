/*
 * Lists three route optimization modes, each tied to its display string resource.
 */
package com.pelvorix.navigation.app.fragment

import com.pelvorix.navigation.app.R

enum class Optimization(val stringSource : Int) {
    Efficient (R.string.optimization_efficient),
    Fast (R.string.optimization_fast) ,
    Short (R.string.optimization_short)
}
