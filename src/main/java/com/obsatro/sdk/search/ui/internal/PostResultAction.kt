/*
 * Posts a search outcome to errorLiveData: a failure is posted unchanged, while a success is
 * posted as its place list paired with true.
 */
package com.obsatro.sdk.search.ui.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.search.ui.model.PlaceDetails

internal class PostResultAction(
    private val viewModel: SearchViewModel,
    private val either: Either<Throwable, List<PlaceDetails>>
) : () -> Unit {
    override fun invoke() {
        viewModel.errorLiveData.postValue(
            when (either) {
                is Either.Left -> either
                is Either.Right -> Either.right(either.rightValue to true)
            }
        )
    }
}
