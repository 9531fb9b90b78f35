/*
 * Lets ViewModelProvider build a SearchViewModel from the given Application and SearchProperties,
 * passing the same properties to each instance it creates.
 */
package com.obsatro.sdk.search.ui.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obsatro.sdk.search.ui.model.SearchProperties

class SearchViewModelFactory(
    private val application: Application,
    private val searchProperties: SearchProperties
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any other class gets
        // an IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) return SearchViewModel(
            application,
            searchProperties
        ) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.simpleName)
    }
}
