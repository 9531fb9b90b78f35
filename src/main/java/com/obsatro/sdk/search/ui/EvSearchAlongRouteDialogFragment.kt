/*
 * Shows a dialog for searching EV charging parks along a route, reading its search properties and
 * route from the arguments that newInstance puts in. onCreateView inflates the layout, builds the
 * view model, runs the callback registered through onSearchApiReady so the caller can call
 * setSearchApi, then sets up the options view and the observers. Each non-null state from the
 * helper starts an EV search. When the options view reports a search, the current results are sent
 * as a fragment result and the dialog closes. The callback is only run in onCreateView, so it must
 * be registered before the view is created.
 */
package com.obsatro.sdk.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.ui.internal.EvSearchOptionsView
import com.obsatro.sdk.search.ui.internal.EvSearchOptionsViewBinding
import com.obsatro.sdk.search.ui.internal.SearchViewModel
import com.obsatro.sdk.search.ui.internal.SearchViewModelFactory
import com.obsatro.sdk.search.ui.model.SearchProperties

public class EvSearchAlongRouteDialogFragment : DialogFragment() {

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; access outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private var _binding: EvSearchOptionsViewBinding? = null

    private lateinit var searchViewModel: SearchViewModel
    private lateinit var searchProperties: SearchProperties
    private lateinit var route: List<GeoPoint>
    private var searchApiReadyCallback: ((EvSearchAlongRouteDialogFragment) -> Unit)? = null

    private var evSearchResponseObserver: Observer<in EvSearchResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments are set, neither field is assigned and later access throws. A missing
        // properties entry leaves searchProperties uninitialized, so configureViewModel fails. A
        // missing route fails here, because null cannot be cast to a non-null list.
        arguments?.run {
            (this.get(BUNDLE_SEARCH_PROPERTIES) as SearchProperties?)
                ?.let { searchProperties = it }
            route = (this.get(BUNDLE_ROUTE) as List<GeoPoint>)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.ev_search_fragment,
            container,
            false,
        )
        val optionsViewId = R.id.ev_search_options_view
        val optionsView = ViewBindings.findChildViewById<EvSearchOptionsView>(view, optionsViewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(optionsViewId)
            )
        // The layout root must be a LinearLayout, or this cast throws.
        _binding = EvSearchOptionsViewBinding(view as LinearLayout, optionsView)

        configureViewModel()
        // Runs after configureViewModel, so setSearchApi called from the callback finds
        // searchViewModel initialized rather than throwing.
        searchApiReadyCallback?.invoke(this)
        binding.evSearchOptionsView.apply {
            setup(searchViewModel.helper, true, viewLifecycleOwner, route = route)
            // Sends the helper's latest results under the result key, or null if no search has
            // produced any yet, then closes the dialog.
            onSearchCallback = {
                setFragmentResult(
                    EV_CHARGING_PARKS_RESULT_KEY,
                    bundleOf(
                        EV_CHARGING_PARKS_RESULT_KEY to searchViewModel.helper.searchResultLiveData.value?.results,
                    )
                )
                dismiss()
            }
        }
        // We have to call the setupObservers after callback search API ready, so the search engine
        // is set, and we can use helper.
        setupObservers()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sizes the dialog on every resume, after the view and binding exist.
        binding.evSearchOptionsView.setDialogDimension(dialog)
    }

    /**
     * Register a callback block to be informed about setup ready and allow you to configure search API.
     */
    public fun onSearchApiReady(callback: (EvSearchAlongRouteDialogFragment) -> Unit) {
        this.searchApiReadyCallback = callback
    }

    /**
     * Sets the [Search] to be used by the [SearchViewModel]. Make sure to call
     * [onSearchApiReady] before using this method.
     *
     * @param searchApi The [Search] to be set in the [searchViewModel].
     */
    public fun setSearchApi(searchApi: Search) {
        // Both the view model and its helper need the search instance. Calling this before
        // onCreateView has run configureViewModel throws, because searchViewModel is still
        // uninitialized.
        searchViewModel.search = searchApi
        searchViewModel.helper.search = searchApi
    }

    private fun configureViewModel() {
        val factory = SearchViewModelFactory(
            requireActivity().application,
            searchProperties,
        )
        // Scoped to this fragment, so an existing view model is reused and the factory only
        // matters when one is first created.
        searchViewModel = ViewModelProvider(this, factory)[SearchViewModel::class.java]
    }

    private fun setupObservers() {
        // Bound to the view lifecycle, so each recreated view registers a new observer.
        searchViewModel.helper.stateLiveData.observe(viewLifecycleOwner) { options ->
            options?.let { searchViewModel.helper.runEvSearch(options) }
        }
    }

    public companion object {
        private const val EV_CHARGING_PARKS_RESULT_KEY = "EV_CHARGING_PARKS_RESULT_KEY"
        private const val BUNDLE_SEARCH_PROPERTIES = "bundle_search_properties"
        private const val BUNDLE_ROUTE = "bundle_route"

        /**
         * Creates a new instance of the [EvSearchAlongRouteDialogFragment].
         *
         * @param searchProperties The properties used to configure the search behavior.
         * @param route The route to search along.
         * @return A new instance of [EvSearchAlongRouteDialogFragment].
         */
        @JvmStatic
        public fun newInstance(
            searchProperties: SearchProperties,
            route: List<GeoPoint>,
        ): EvSearchAlongRouteDialogFragment {
            return EvSearchAlongRouteDialogFragment().apply {
                arguments = bundleOf(
                    BUNDLE_SEARCH_PROPERTIES to searchProperties,
                    BUNDLE_ROUTE to route,
                )
            }
        }
    }
}
