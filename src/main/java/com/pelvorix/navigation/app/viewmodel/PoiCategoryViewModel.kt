/*
 * Keeps POI category search state: the query, the category, and the opened groups.
 */
package com.pelvorix.navigation.app.viewmodel

import androidx.lifecycle.ViewModel

class PoiCategoryViewModel : ViewModel() {
    var query: String = ""
    var poiCategory: Int = -1
    var groupOpened: MutableList<Int> = mutableListOf()
}
