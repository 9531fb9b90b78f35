package com.pelvorix.navigation.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces the [CreationExtras] for ViewModel creation, with a fallback to the activity's default ViewModel creation
 * extras.
 *
 * This class is responsible for providing the [CreationExtras] used when creating ViewModels. It allows for customization
 * via a producer function but falls back to the default ViewModel creation extras provided by the [ComponentActivity] if
 * no producer is specified.
 *
 * @param extrasProducer An optional function that produces custom [CreationExtras] for ViewModel creation. If null, the
 *     default extras from the activity are used.
 * @param activity The [ComponentActivity] instance that provides the default ViewModel creation extras.
 */
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * Invokes the creation extras producer.
     *
     * If a custom `extrasProducer` function is provided, it returns the extras produced by that function. If the function
     * returns null, it falls back to the default ViewModel creation extras from the activity.
     *
     * @return The [CreationExtras] for ViewModel creation, either custom or from the activity.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
