package com.pelvorix.navigation.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Produces a [ViewModelStore] associated with a given [ComponentActivity].
 *
 * This class provides a way to retrieve the ViewModelStore that holds ViewModels bound to the lifecycle of the
 * associated activity.
 *
 * @param activity The [ComponentActivity] instance for which the ViewModelStore is produced.
 */
class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * Invokes the ViewModelStore producer.
     *
     * Retrieves the [ViewModelStore] from the associated activity.
     *
     * @return The [ViewModelStore] associated with the activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
