/*
 * Base for fragments shown inside a FloatFragment. Once its view exists, each one shows or hides
 * the parent's shared toolbar. It routes toolbar navigation and the exit image to onBackPressed,
 * which pops the last state from the shared main view model.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.pelvorix.navigation.app.viewmodel.MapViewModel

abstract class BaseMapFragment<VB : ViewBinding> : BaseFragment<VB>() {
    lateinit var floatFragment: FloatFragment
    private val viewModel by activityViewModels<MapViewModel>()
    open val hasToolbar = false
    open val toolbarTitle = "NO Title"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails unless this fragment is a direct child of a FloatFragment.
        floatFragment = parentFragment as FloatFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar belongs to the parent, so every child sets its visibility, title and
        // listeners again instead of relying on what an earlier child left there.
        if (hasToolbar) {
            floatFragment.binding.toolbar.visibility = View.VISIBLE
            floatFragment.binding.toolbar.setNavigationOnClickListener(this::onToolbarBack)
            floatFragment.binding.toolbar.title = toolbarTitle
            floatFragment.binding.toolbarImage2.setOnClickListener(this::onExitClicked)
        } else {
            floatFragment.binding.toolbar.visibility = View.GONE
        }
        floatFragment.resetSideSheetPlaceHolder()
    }

    open fun onExitClicked(view: View?) {
        onBackPressed(null)
    }

    open fun onToolbarBack(view: View) {
        onBackPressed(null)
    }

    open fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {
        mainViewModel.popLastState()
        return true
    }

}
