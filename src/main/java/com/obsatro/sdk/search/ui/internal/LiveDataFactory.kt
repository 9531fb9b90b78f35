package com.obsatro.sdk.search.ui.internal

import androidx.lifecycle.MutableLiveData
import com.obsatro.sdk.search.ui.model.SearchProperties

/**
 * Each call returns a new LiveData with no value set.
 */
internal object LiveDataFactory : () -> MutableLiveData<SearchProperties> {

    override fun invoke() = MutableLiveData<SearchProperties>()
}
