/*
 * Hosts a search screen made of a query box, a results list, a suggestion view and an optional
 * placeholder area, plus an EV search mode with its own results list when the fragment is added
 * with the tag SEARCH_FRAGMENT_WITH_EV. onCreate reads the arguments and builds the
 * SearchViewModel, and calls that need the view model before it exists are queued and run in order
 * once it is made. onCreateView binds the child views by hand, and onViewCreated wires click
 * listeners and LiveData observers tied to the view's lifecycle. Edits to the query go from the
 * SearchView listener into a debounced, cancellable view-model search. Its Either results come
 * back through errorLiveData to the results view and the SearchFragmentListener.
 */
package com.obsatro.sdk.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.ExperimentalSearchUiApi
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.ui.internal.EvSearchFragment
import com.obsatro.sdk.search.ui.internal.EvSearchResultsView
import com.obsatro.sdk.search.ui.internal.FragmentSearchBinding
import com.obsatro.sdk.search.ui.internal.KeyboardUtils
import com.obsatro.sdk.search.ui.internal.SearchViewModel
import com.obsatro.sdk.search.ui.internal.SearchViewModelFactory
import com.obsatro.sdk.search.ui.model.SearchProperties
import com.obsatro.sdk.search.ui.model.SearchSuggestion
import com.obsatro.sdk.search.ui.model.toPlace
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * This class handles the search reserving area of the screen, and manages "interactions" of the rest of the subviews: [SearchView],
 * [SearchResultsView] and [SearchSuggestionView].
 */
class SearchFragment : Fragment() {
    /**
     * Created in onCreate by confViewModel; setSuggestion, enableSearchBackButton and
     * setFragmentListener read it directly, so they must not run before onCreate.
     */
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared in onDestroyView so the
     * fragment keeps no views after they are destroyed.
     */
    private var _binding: FragmentSearchBinding? = null
    /**
     * Set through setFragmentListener; every notification uses a safe call, so with no listener
     * the events are dropped.
     */
    private var fragmentListener: SearchFragmentListener? = null

    /**
     * Must come from the arguments under SEARCH_PROPERTIES_BUNDLE_KEY, as newInstance puts it
     * there; if it is absent, confViewModel throws when it reads this to build the factory.
     */
    private lateinit var searchProperties: SearchProperties
    /**
     * Stays null unless the arguments hold both corner points; confViewModel hands it to the
     * view-model helper.
     */
    private var viewportGeoBoundingBox: GeoBoundingBox? = null

    /**
     * Holds closures that touch searchViewModel before it exists; confViewModel polls them from
     * the head, so each runs once, first-in first-out, right after creation.
     */
    private val pendingViewModelCalls = LinkedList<() -> Unit>()

    /**
     * Throws NullPointerException outside the view's lifetime, so setQuery, clear, the tint method
     * and the placeholder methods must only be called while the view exists.
     */
    private val binding: FragmentSearchBinding
        get() = _binding!!

    /**
     * Installed on the SearchView in setupSearchView; it links typing and inserted commands to the
     * view model and the fragment listener.
     */
    private val searchViewListener = object : SearchViewListener {

        override fun onCommandInsert(command: String) {
            // A command is only forwarded, and the input cleared, when the current
            // SearchProperties list it; with no properties loaded the comparison with true fails
            // and the insert is ignored.
            if (searchViewModel.lazyDispatcher.value.value?.commands?.contains(command) == true) {
                fragmentListener?.onCommandInsert(command)
                clear()
            }
        }

        override fun onSearchQueryCancel() {
            clear()
        }

        override fun onSearchQueryChanged(input: String) {
            // Searches start only above the minimum: with the limit of 2, "ab" starts none and
            // "abc" starts one.
            if (input.length > MIN_NUMBER_OF_CHARS_FOR_SEARCH_QUERY) {
                // Cancelling the previous job first means only the latest input reaches the
                // debounced search; the job runs in viewModelScope, so it is not tied to the view.
                searchViewModel.searchJob?.cancel()
                searchViewModel.searchJob = searchViewModel.viewModelScope.launch {
                    searchViewModel.retrySearchWithDebouncing(toSearch = input)
                }
            }
            // A non-empty box hides the suggestion and the custom placeholder. An empty box brings
            // them back, the placeholder only if it has child views and the suggestion only if one
            // was set.
            if (binding.searchView.hasInput()) {
                hideSuggestion()
                hideSearchResultsPlaceholderView()
            } else {
                showSearchResultsPlaceholderView()
                checkSearchSuggestion()
            }
            // Old results are cleared on every edit, even below the search minimum, so stale
            // entries never sit beside new input.
            clearSearchViewResultsView()
            fragmentListener?.onSearchQueryChanged(input)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be read first, because confViewModel needs searchProperties and the
        // bounding box and drains the query queued here.
        loadSearchParameters()
        confViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated without attaching it to the container, as a fragment view must be;
        // the container only supplies layout params.
        val view = inflater.inflate(R.layout.search_fragment, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.activate_ev_search_button
        val activateEvSearchButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (activateEvSearchButton != null) {
            id = R.id.custom_view_container
            val customViewContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (customViewContainer != null) {
                id = R.id.ev_search_results_view
                val evSearchResultsView = ViewBindings.findChildViewById<EvSearchResultsView>(view, id)
                if (evSearchResultsView != null) {
                    id = R.id.search_previous_button
                    val searchPreviousButton = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (searchPreviousButton != null) {
                        id = R.id.search_results_view
                        val searchResultsView = ViewBindings.findChildViewById<SearchResultsView>(view, id)
                        if (searchResultsView != null) {
                            id = R.id.search_suggestion_view
                            val searchSuggestionView = ViewBindings.findChildViewById<SearchSuggestionView>(view, id)
                            if (searchSuggestionView != null) {
                                id = R.id.search_view
                                val searchView = ViewBindings.findChildViewById<SearchView>(view, id)
                                if (searchView != null) {
                                    // The root is cast to LinearLayout, so the layout's root must
                                    // be one or this throws ClassCastException.
                                    _binding = FragmentSearchBinding(
                                        view as LinearLayout,
                                        activateEvSearchButton,
                                        customViewContainer,
                                        evSearchResultsView,
                                        searchPreviousButton,
                                        searchResultsView,
                                        searchSuggestionView,
                                        searchView,
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Any binding access after this throws until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The activity's current focus is passed, so the keyboard is hidden whichever view holds
        // it.
        KeyboardUtils.hideKeyboard(requireContext(), requireActivity().currentFocus)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confOnSearchSuggestionClickListener()
        confOnSearchResultClickListener()
        KeyboardUtils.showKeyboard(requireContext(), requireActivity().currentFocus)
        observerViewModel()
        // These subscriptions use the view's lifecycle owner and are made once per view, so a
        // resume neither adds them again nor replays the latest values.
        setupSearch()
        setupPreviousButtonClicked()
        subscribeOnSuggestion()
        // Installs the query listener last, and only then decides on EV mode from the fragment
        // tag.
        setupSearchView()
    }

    /**
     * This method listens to the ViewModel's results and propagates the plist of search results to the subview: [SearchResultsView].
     */
    private fun observerViewModel() {
        // Carries both outcomes: Left holds a Throwable, and Right holds a pair of results and an
        // append flag.
        searchViewModel.errorLiveData.observe(viewLifecycleOwner) { results ->
            if (results is Either.Left) {
                handleSearchError(results.leftValue)
            }
            if (results is Either.Right) {
                val (searchResults, appendMode) = results.rightValue
                // The listener hears only updates with the flag set, while the results view gets
                // every update with the flag passed as isQueryCompleted; the query shown is the
                // box's current input at delivery time.
                if (appendMode) {
                    fragmentListener?.onSearchResultsUpdate(searchResults)
                }
                binding.searchResultsView.update(
                    locationDetails = searchResults,
                    isQueryCompleted = appendMode,
                    query = binding.searchView.input,
                )
            }
        }
    }

    /**
     * This method observes the ViewModel in order to retrieve the obtained data from tge EvSearchAPI
     * in the case the provided 'evSearchOptionsLiveData' is not null
     *
     * @param isVisible whether the EV search button is shown
     */
    private fun showEvButton(isVisible: Boolean = false) {
        // Visibility is set before the early return, so a hidden button gets no click handler, and
        // none of the EV observers or the delete-button override below are installed.
        binding.activateEvSearchButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        val activateEvSearchButton = binding.activateEvSearchButton
        if (!isVisible) {
            return
        }

        activateEvSearchButton.setOnClickListener {
            EvSearchFragment().show(childFragmentManager, null)
        }

        // Overrides the SearchView's delete button. While EV search is active, a press leaves EV
        // mode by nulling the state; otherwise it clears input and results, and
        // onSearchQueryCancel then clears them a second time.
        binding.searchView.binding.searchBoxDeleteBtn.setOnClickListener {
            if (searchViewModel.helper.stateLiveData.value != null) {
                searchViewModel.helper.stateLiveData.value = null
            } else {
                clear()
                searchViewListener.onSearchQueryCancel()
            }
        }

        // A non-null options value locks the edit field, turns delete into a back button and runs
        // the EV search with those options, while null restores normal typing. Each non-null value
        // delivered starts a new EV search.
        searchViewModel.helper.stateLiveData.observe(viewLifecycleOwner) { evSearchOptions ->
            if (evSearchOptions != null) {
                setEvButtonState(true)
                binding.searchView.binding.searchBoxEditField.isEnabled = false
                binding.searchView.binding.searchBoxDeleteBtn.visibility = View.VISIBLE
                binding.searchView.binding.searchBoxDeleteBtn.setImageResource(R.drawable.ic_previous)
                searchViewModel.helper.runEvSearch(evSearchOptions)
            } else {
                setEvButtonState(false)
                binding.searchView.binding.searchBoxEditField.isEnabled = true
                binding.searchView.binding.searchBoxDeleteBtn.visibility = View.GONE
                binding.searchView.binding.searchBoxDeleteBtn.setImageResource(R.drawable.ic_delete)
            }
        }

        searchViewModel.helper.searchResultLiveData.observe(viewLifecycleOwner) { evSearchResponse ->
            if (evSearchResponse != null) {
                // Distances are measured from the helper's default location to each result's
                // coordinate.
                val fromLocation = searchViewModel.helper.defaultLocation
                fragmentListener?.onEvSearchResultsUpdate(
                    evSearchResponse.results.map {
                        // Kilometres are printed with three decimals in the device locale: 1.23456
                        // km becomes "1.235", or "1,235" in a locale that uses a decimal comma.
                        val formattedDistance = FormattedDistance(
                            String.format(
                                Locale.getDefault(),
                                "%.3f",
                                it.place.coordinate.distanceTo(fromLocation).inKilometers(),
                            ),
                            "km",
                        )
                        it.toPlace(distance = formattedDistance)
                    },
                )
            }
            // The EV results view is rebound on every emission, including null ones that skip the
            // listener.
            binding.evSearchResultsView.bind(searchViewModel.helper)
        }
        searchViewModel.helper.errorMessageLiveData.observe(viewLifecycleOwner) { evErrorData ->
            if (evErrorData != null) {
                binding.evSearchResultsView.setErrorMessage(evErrorData)
            }
        }
    }

    /**
     * Switches which results list is visible and tints the EV button: steel grey with the EV hint
     * when active, and light grey with the normal hint otherwise.
     */
    private fun setEvButtonState(isActive: Boolean = true) {
        val img = binding.activateEvSearchButton
        val color =
            if (isActive) {
                ContextCompat.getColor(requireContext(), R.color.steel_grey)
            } else {
                ContextCompat.getColor(requireContext(), R.color.light_grey)
            }
        val tvEdit = binding.searchView.binding.searchBoxEditField
        img.setColorFilter(color)
        if (isActive) {
            tvEdit.hint = "EV Search active"
            binding.searchResultsView.visibility = View.GONE
            binding.evSearchResultsView.visibility = View.VISIBLE
        } else {
            tvEdit.hint = getString(R.string.search_edit_box_hint)
            img.setColorFilter(color)
            binding.searchResultsView.visibility = View.VISIBLE
            binding.evSearchResultsView.visibility = View.GONE
        }
    }

    private fun handleSearchError(throwable: Throwable) {
        // The listener hears every error, but the results view shows a message only for
        // InternetConnectionException; any other error leaves the view unchanged.
        fragmentListener?.onSearchError(throwable)
        when (throwable) {
            is InternetConnectionException -> {
                binding.searchResultsView.displayError(getString(R.string.search_no_data_connection))
            }
        }
    }

    private fun setupPreviousButtonClicked() {
        binding.searchPreviousButton.setOnClickListener {
            fragmentListener?.onSearchBackButtonClick()
        }
    }
    /**
     * This method listen the [SearchViewModel.lazySearchHelper] live data in order to set the initial query into the [SearchView].
     */
    private fun subscribeOnInitialQueryLoaded() {
        // Fires when the arguments' query, queued in loadSearchParameters, is written into this
        // LiveData, so the query box is filled once the view exists.
        searchViewModel.lazySearchHelper.value.observe(viewLifecycleOwner) {
            binding.searchView.setQuery(it)
        }
    }

    private fun subscribeOnSearchBackButtonState() {
        // Driven by enableSearchBackButton.
        searchViewModel.iSBackButtonEnabled.observe(viewLifecycleOwner) {
            if (!it) hideSearchBackButton() else showSearchBackButton()
        }
    }
    /**
     * This method listen the [SearchViewModel.lazyDispatcher] live data in order to set the [SearchProperties], which contains the
     * commands.
     */
    private fun subscribeOnSettingsLoaded() {
        searchViewModel.lazyDispatcher.value.observe(viewLifecycleOwner) {
            // Commands from setupSearch reach the SearchView here, and onCommandInsert checks
            // inserted text against the same value.
            binding.searchView.commands = it.commands
        }
    }

    private fun setupSearchView() {
        binding.searchView.searchViewListener = searchViewListener
        // EV mode depends only on the tag the fragment was added with; any other tag, or none,
        // keeps it off.
        val areCommandEnabled =
            when (tag) {
                "SEARCH_FRAGMENT_WITH_EV" -> true
                else -> false
            }
        showEvButton(areCommandEnabled)
    }

    private fun hideSearchBackButton() {
        binding.searchPreviousButton.visibility = View.GONE
    }

    private fun showSearchBackButton() {
        binding.searchPreviousButton.visibility = View.VISIBLE
    }

    /**
     * This method listen the [SearchViewModel.resultsLiveData] live data in order to show the [SearchSuggestionView] while the
     * search input is empty.
     */
    private fun subscribeOnSuggestion() {
        searchViewModel.resultsLiveData.observe(viewLifecycleOwner) {
            // A suggestion that arrives while the box has text is not shown; checkSearchSuggestion
            // shows it later, once the box empties.
            if (!binding.searchView.hasInput()) {
                showSuggestion(it)
            }
        }
    }

    private fun showSuggestion(suggestion: SearchSuggestion) {
        binding.searchSuggestionView.setSuggestion(suggestion)
        binding.searchSuggestionView.visibility = View.VISIBLE
    }

    private fun hideSuggestion() {
        binding.searchSuggestionView.visibility = View.GONE
    }

    private fun showSearchResultsPlaceholderView() {
        // The placeholder area is revealed only when a caller has added views through
        // addSearchInputEmptyPlaceholderView.
        if (binding.customViewContainer.childCount > 0) {
            binding.customViewContainer.visibility = View.VISIBLE
        }
    }

    private fun hideSearchResultsPlaceholderView() {
        binding.customViewContainer.visibility = View.GONE
    }

    private fun clearSearchViewResultsView() {
        binding.searchResultsView.clear()
    }

    /**
     * This method sets the query of the [SearchView] when a suggestion in the [SearchSuggestionView] is clicked.
     */
    private fun confOnSearchSuggestionClickListener() {
        binding.searchSuggestionView.setListener {
            // Null clicks are ignored; otherwise the suggestion's query is put into the box.
            it?.let { suggestion ->
                binding.searchView.setQuery(suggestion.query)
            }
        }
    }

    /**
     * This method forwards clicks on a result of the [SearchResultsView] to the fragment listener.
     */
    private fun confOnSearchResultClickListener() {
        binding.searchResultsView.setSearchResultClickListener {
            fragmentListener?.onSearchResultClick(it)
        }
    }

    /**
     * This method instantiated the [SearchViewModel] with the help of a factory and sets the viewportGeoBoundingBox
     */
    private fun confViewModel() {
        // The factory is used only when no SearchViewModel exists yet for this fragment; a
        // recreated fragment gets the retained one, which was built with the earlier properties.
        val factory = SearchViewModelFactory(requireActivity().application, searchProperties)
        searchViewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)
        // Set on every onCreate, so after recreation the retained helper gets the box from the
        // current arguments, or null.
        searchViewModel.helper.boundingBox = viewportGeoBoundingBox

        // Queued calls run only after the view model and bounding box are set.
        while (pendingViewModelCalls.isNotEmpty()) {
            pendingViewModelCalls.poll()?.invoke()
        }
    }

    private fun checkSearchSuggestion() {
        // The suggestion view is only filled and revealed if a suggestion was set earlier.
        searchViewModel.resultsLiveData.value?.let { showSuggestion(it) }
    }

    private fun clearSearchViewInput() {
        binding.searchView.clear()
    }

    private fun setupSearch() {
        // These observers, together with subscribeOnSuggestion, feed the view from LiveData that
        // the public setters write.
        subscribeOnSettingsLoaded()
        subscribeOnInitialQueryLoaded()
        subscribeOnSearchBackButtonState()
    }

    /**
     * This method load the search parameters sets by the developer
     */
    private fun loadSearchParameters() {
        // With no arguments nothing is read, and searchProperties stays uninitialised.
        arguments?.run {
            val searchProperties = get(SEARCH_PROPERTIES_BUNDLE_KEY) as SearchProperties?
            searchProperties?.let {
                this@SearchFragment.searchProperties = it
            }

            // The query cannot be applied yet, so it is queued and written to lazySearchHelper
            // once the view model exists.
            val query = get(SEARCH_QUERY_BUNDLE_KEY) as String?
            query?.let {
                pendingViewModelCalls.add { searchViewModel.lazySearchHelper.value.value = it }
            }

            val topLeft = get(VIEWPORT_GEO_BOUNDING_BOX_TOP_LEFT_BUNDLE_KEY) as GeoPoint?
            val bottomRight = get(VIEWPORT_GEO_BOUNDING_BOX_BOTTOM_RIGHT_BUNDLE_KEY) as GeoPoint?
            if (topLeft != null && bottomRight != null) {
                viewportGeoBoundingBox = GeoBoundingBox(
                    topLeft = topLeft,
                    bottomRight = bottomRight,
                )
            }
        }
    }

    /**
     * This functions performs a search query
     */
    fun setQuery(query: String) {
        // Only changes the SearchView text, so the view must exist.
        binding.searchView.setQuery(query)
    }

    /**
     * This method clears the input area and the results area
     */
    fun clear() {
        // Input is cleared before results; the results view is also cleared on each query change.
        clearSearchViewInput()
        clearSearchViewResultsView()
    }

    /**
     * This method sets an option search properties
     */
    fun setupSearch(searchProperties: SearchProperties) {
        // This writes to the view model directly, so it must not be called before onCreate. Only
        // setSearchApi, setSearchSessionId and the arguments' query are queued.
        searchViewModel.lazyDispatcher.value.value = searchProperties
    }

    /**
     * Method which sets the return suggestion
     */
    fun setSuggestion(suggestion: SearchSuggestion) {
        // Observed by subscribeOnSuggestion, which shows the suggestion only while the box is
        // empty.
        searchViewModel.resultsLiveData.value = suggestion
    }

    /**
     * Method which enables the back button search view
     */
    fun enableSearchBackButton(isEnabled: Boolean) {
        // Observed by subscribeOnSearchBackButtonState.
        searchViewModel.iSBackButtonEnabled.value = isEnabled
    }

    /**
     * Method which applies a coolor to the back button search view
     */
    fun applySearchBackButtonTintColor(@ColorInt tintColor: Int) {
        // Applied directly to the view, so it is lost when the view is recreated and must be
        // applied again.
        binding.searchPreviousButton.setColorFilter(tintColor)
    }

    /**
     * This method sets the Fragment Listener on the View.
     */
    fun setFragmentListener(fragmentListener: SearchFragmentListener?) {
        this.fragmentListener = fragmentListener
        // The helper gets the same listener, so EV search notifications reach it too; this reads
        // the view model, so it must be called after onCreate.
        searchViewModel.helper.fragmentListener = fragmentListener
    }

    /**
     * This method set the user custom design view for the empty search view
     */
    fun addSearchInputEmptyPlaceholderView(view: View) {
        // Added views are shown only while the input is empty.
        binding.customViewContainer.addView(view)
    }

    /**
     * This method remove the user custom design view for the empty search view
     */
    fun removeSearchInputEmptyPlaceholderView(view: View) {
        binding.customViewContainer.removeView(view)
    }

    fun setSearchApi(search: Search) {
        // Before onCreate the assignment is queued; both the view model and its helper get the
        // same Search.
        if (this::searchViewModel.isInitialized) {
            searchViewModel.search = search
            searchViewModel.helper.search = search
        } else {
            pendingViewModelCalls.add {
                searchViewModel.search = search
                searchViewModel.helper.search = search
            }
        }
    }

    @ExperimentalSearchUiApi
    fun setSearchSessionId(sessionId: UUID?) {
        if (this::searchViewModel.isInitialized) {
            // null is accepted and stored as it is.
            searchViewModel.searchId = sessionId
        } else {
            pendingViewModelCalls.add {
                searchViewModel.searchId = sessionId
            }
        }
    }

    companion object {
        /**
         * Queries must be longer than this, so they need at least three characters.
         */
        private const val MIN_NUMBER_OF_CHARS_FOR_SEARCH_QUERY = 2

        const val SEARCH_PROPERTIES_BUNDLE_KEY = "SEARCH_PROPERTIES_BUNDLE_KEY"
        /**
         * Not set by newInstance; a caller adds it to the arguments to start with a query.
         */
        const val SEARCH_QUERY_BUNDLE_KEY = "query"
        const val VIEWPORT_GEO_BOUNDING_BOX_TOP_LEFT_BUNDLE_KEY = "VIEWPORT_GEO_BOUNDING_BOX_TOP_LEFT_BUNDLE_KEY"
        const val VIEWPORT_GEO_BOUNDING_BOX_BOTTOM_RIGHT_BUNDLE_KEY = "VIEWPORT_GEO_BOUNDING_BOX_BOTTOM_RIGHT_BUNDLE_KEY"

        /**
         * This static method creates a new instance of the search fragment
         */
        @JvmStatic
        fun newInstance(properties: SearchProperties) =
            SearchFragment().apply {
                // Only the properties are put here; the query and bounding-box keys are optional
                // extras a caller may add to the same bundle.
                arguments = bundleOf(
                    SEARCH_PROPERTIES_BUNDLE_KEY to properties,
                )
            }
    }
}
