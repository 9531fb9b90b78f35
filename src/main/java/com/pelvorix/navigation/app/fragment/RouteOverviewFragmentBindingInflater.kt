/*
 * Wraps the generated binding's inflate call in a three-argument function object, so the route
 * overview binding can be created from a function value.
 */
package com.pelvorix.navigation.app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvorix.navigation.app.databinding.FragmentRouteoverviewBinding

internal object RouteOverviewFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentRouteoverviewBinding {
    /**
     * Passing false for attachToParent inflates with the parent's layout params but leaves
     * attaching to the caller.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentRouteoverviewBinding.inflate(inflater, parent, attachToParent)
}
