/*
 * Wraps the SDK navigation fragment so its host can follow its lifecycle. It exposes a flag that
 * is set once onCreate has run and a LiveData that turns true once onCreateView has built the
 * view. newInstance stores the UI options in the arguments under a fixed key before the fragment
 * is attached.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsatro.sdk.navigation.ui.NavigationFragment
import com.obsatro.sdk.navigation.ui.NavigationUiOptions
import kotlin.jvm.JvmStatic

class TomTomNavigationFragment : NavigationFragment() {
    // Set once onCreate has run
    var isCreated: Boolean = false
    /**
     * Starts as false. Only onCreateView sets it, and nothing here resets it, not even
     * onDestroyView.
     */
    private val _isViewReady: MutableLiveData<Boolean> = MutableLiveData(false)
    fun isViewReady(): LiveData<Boolean> {
        return _isViewReady
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, state)
        // This is set after the superclass has returned the view, so observers are notified only
        // once it exists; assigning value requires the main thread, where onCreateView runs.
        _isViewReady.value = true
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(navigationUiOptions: NavigationUiOptions): TomTomNavigationFragment {
            return TomTomNavigationFragment().apply {
                arguments = bundleOf("NAVIGATION_UI_OPTIONS" to navigationUiOptions)
            }
        }
    }
}
