package com.pelvorix.navigation.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Produces the default [ViewModelProvider.Factory] for a given [ComponentActivity].
 *
 * This class is used to provide the default ViewModelProvider.Factory associated with the given activity.
 * It retrieves the factory from the activity's default ViewModelProvider.Factory.
 *
 * @param activity The [ComponentActivity] instance for which the factory is produced.
 */
class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Invokes the factory producer.
     *
     * Retrieves the default ViewModelProvider.Factory from the associated activity.
     *
     * @return The default [ViewModelProvider.Factory] for the activity.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
