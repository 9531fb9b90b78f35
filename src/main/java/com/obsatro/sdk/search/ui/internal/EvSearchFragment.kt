/*
 * Shows the EV search options view inside a dialog. The view is inflated and wired in
 * onCreateView, sized to the dialog in onResume, and its binding is dropped in onDestroyView.
 */
package com.obsatro.sdk.search.ui.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.search.ui.R

internal class EvSearchFragment : DialogFragment() {
    /**
     * LazyThreadSafetyMode.NONE skips locking. The owner is resolved once, on first use, and the
     * store, extras and factory producers all share it.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(ParentFragmentProvider(this)))
    private val viewModel by createViewModelLazy(SearchViewModel::class, ViewModelStoreProvider(ownerLazy), CreationExtrasProvider(ownerLazy), DefaultViewModelFactoryProducer(this, ownerLazy))
    private var binding: EvSearchOptionsViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ev_search_fragment, container, false)
        val optionsViewId = R.id.ev_search_options_view
        // findChildViewById returns null if the layout lacks the options view, so inflation fails
        // at once with the resource name in the message.
        val optionsView = ViewBindings.findChildViewById<EvSearchOptionsView>(view, optionsViewId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(optionsViewId))
        binding = EvSearchOptionsViewBinding(view as LinearLayout, optionsView)
        // Reading viewModel.helper is the first access to the private viewModel, so this is where
        // ownerLazy gets resolved.
        optionsView.setup(viewModel.helper, alongRoute = false, null, null)
        binding!!.evSearchOptionsView.onSearchCallback = OptionsDismissListener(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment object lives
        // on; onCreateView sets it again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.evSearchOptionsView.setDialogDimension(dialog)
    }
}
