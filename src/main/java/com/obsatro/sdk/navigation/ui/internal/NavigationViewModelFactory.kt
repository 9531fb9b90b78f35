/*
 * ViewModelProvider factory that builds NavigationUiViewModel from the application and the UI
 * options it was given.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obsatro.sdk.navigation.ui.NavigationUiOptions

internal class NavigationViewModelFactory(
    private val application: Application,
    private val navigationUiOptions: NavigationUiOptions,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also accepts supertypes such as ViewModel itself. Those requests get a
        // NavigationUiViewModel.
        if (modelClass.isAssignableFrom(NavigationUiViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NavigationUiViewModel(application, navigationUiOptions) as T
        }

        // Any other class fails here instead of returning a wrong type.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }
}
