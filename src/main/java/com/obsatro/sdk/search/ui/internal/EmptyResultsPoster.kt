/*
 * Posts an empty place list paired with false to the view model's errorLiveData; postValue lets
 * any thread run it.
 */
package com.obsatro.sdk.search.ui.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.search.ui.model.PlaceDetails

internal class EmptyResultsPoster(private val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.errorLiveData.postValue(Either.right(emptyList<PlaceDetails>() to false))
    }
}
