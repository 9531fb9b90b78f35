/*
 * Runs the search panel in a bottom sheet, turning typed text, speech and category chips into
 * search requests and showing the results or the favorites list. A text watcher on the search
 * field decides what each edit means: it clears the search, starts a free-text or coordinate
 * search, or starts a POI search in the visible map box. Answers come back through two callbacks
 * that store the response in mainViewModel and pass it to SearchResultsView, and that view push
 * expands the host's bottom sheet. The query, the chip selection, the favorites mode and the POI
 * category live in the activity-scoped view models, so onStart can rebuild the panel after the
 * fragment was stopped. Text set by code goes through setSearchViewText, whose one-shot flag tells
 * the watcher whether that edit should search.
 */
package com.pelvorix.navigation.app.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.databinding.FragmentPtvSearchBinding
import com.pelvorix.navigation.app.fragment.dialog.OkCancelDialog
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.manager.PTVFuzzySearchCallback
import com.pelvorix.navigation.app.manager.PTVSearchRequest
import com.pelvorix.navigation.app.manager.PTVSearchResponse
import com.pelvorix.navigation.app.manager.PoiManager
import com.pelvorix.navigation.app.manager.SearchRequestType
import com.pelvorix.navigation.app.speech.SpeechRecognizer
import com.pelvorix.navigation.app.ui.SearchResultsView
import com.pelvorix.navigation.app.ui.SearchResultsViewClickListener
import com.pelvorix.navigation.app.viewmodel.PoiCategoryViewModel
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.model.result.SearchResult

import timber.log.Timber

/**
 * The parent fragment must implement PTVSearchFragmentConnector, because onViewCreated casts it
 * with a plain cast. OK/Cancel dialog answers reach this fragment through FragmentResultListener.
 */
class BottomSearchFragment : BaseFragment<FragmentPtvSearchBinding>(), MiniInterface, FragmentResultListener {

    enum class FragmentState {
        Unknown,
        Initial,
        AddHome,
        AddWork,
        StandardSearch,
        PoiSearch
    }

    /**
     * Chooses what SearchResultsView.update shows. Favorites also expands the bottom sheet even
     * when no response is passed.
     */
    enum class ResultViewType {
        SearchResult,
        Favorites
    }

    /**
     * Set in onViewCreated. Every use goes through ?., so calls made before then or without a
     * connector do nothing.
     */
    private var connectorToHostFragment: PTVSearchFragmentConnector? = null
    /**
     * One-shot flag. It is set right before setText, and the next onTextChanged clears it and
     * skips its search logic.
     */
    private var ignoreSearchViewInput = false

    private lateinit var searchResultsView: SearchResultsView
    private lateinit var searchView: TextInputEditText
    private var speechRecognizer: SpeechRecognizer? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPtvSearchBinding = FragmentPtvSearchBinding::inflate

    /**
     * Holds the localized POI chip labels. A query equal to one of them starts a POI box search
     * instead of a fuzzy search.
     */
    private val poiCommandList = mutableListOf<String>()

    /**
     * Scoped to the activity, so the chosen category outlives this fragment's view. A value of -1
     * means no category.
     */
    val viewModelPoiCategory: PoiCategoryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the parent does not implement the connector.
        connectorToHostFragment = parentFragment as PTVSearchFragmentConnector

        searchView = binding.searchView

        searchResultsView = binding.searchResultsView

        // searchView is assigned above because the init calls use it. initPOISuggestions fills
        // poiCommandList, which the text watcher checks on every edit.
        initSpeechRecognizer()
        initSearchView()
        initSearchResultView()
        initPOISuggestions()

        // Reads and clears a one-shot flag in mainViewModel, so favorites are forced open once per
        // request.
        checkDoUpdateFavorites()

        // Dialogs are shown on childFragmentManager, so their results are listened for there. The
        // key must match the one checked in onFragmentResult.
        childFragmentManager.setFragmentResultListener("DIALOG_REQ_KEY", this, this)
    }

    private fun initSpeechRecognizer() {
        // set recognized text in search box and search for it
        speechRecognizer = SpeechRecognizer(this) { recognizedText ->
            setSearchViewText(recognizedText)
            search(recognizedText)
        }
    }

    private fun checkDoUpdateFavorites() {
        if (mainViewModel.searchDoUpdateFavorites) {
            mainViewModel.searchDoUpdateFavorites = false
            updateSearchResultsView(null, ResultViewType.Favorites)
        }
    }

    override fun onStart() {
        super.onStart()

        // Checking any POI chip leaves favorites mode, so chip results and favorites are never
        // selected together.
        fun onChipGroupUpdate(group: ChipGroup, checkedIds: List<Int>) {
            if (checkedIds.isNotEmpty()) {
                this.resetFavChipGroup()
            }
        }
        binding.chipGroup.setOnCheckedStateChangeListener(::onChipGroupUpdate)

        val searchQuery = mainViewModel.searchQuery
        viewModelPoiCategory.query
        // Puts back the saved query with the watcher suppressed, so restoring the text starts no
        // search.
        if (searchQuery != null) {
            setSearchViewText(searchQuery, true)
        }

        // restore the last category and search it
        val searchCat = viewModelPoiCategory.poiCategory
        // onStop resets poiCategory to -1, so any other value here was set since the last stop.
        // The saved query is replaced by the category's query, and the chip id is set to -1 so the
        // chip group is cleared below.
        if (searchCat != -1) {
            // poi category + query + set empty CHIP
            mainViewModel.searchSelectedChipId = -1
            mainViewModel.searchQuery = viewModelPoiCategory.query
            setSearchViewText(viewModelPoiCategory.query, true)

            // poi category + search
            searchPoiByCategory(searchCat)

            // do not reset poiCategory information
        }

        var chipId = mainViewModel.searchSelectedChipId
        if (chipId > -1) {
            binding.chipGroup.check(chipId)
        } else {
            binding.chipGroup.clearCheck()
        }

        // In favorites mode the list is shown with an empty query, unless a category search was
        // just started; then favorites mode is dropped so the POI results are not hidden.
        // Otherwise the last stored response is shown again.
        val resultViewType = checkFavoritesButtonState()
        if (resultViewType == ResultViewType.Favorites) {
            if (searchCat == -1) {
                updateSearchResultsView(null, resultViewType)

                // setup the search view empty AND preserve the empty search
                setSearchViewText("", true)
            } else {
                this.resetFavChipGroup()
            }
        } else {
            this.resetFavChipGroup()
            updateSearchResultsView(mainViewModel.searchCompleteSearchResults.value)
        }
    }

    /**
     * The favorites chip is always enabled. The result is Favorites only while
     * mainViewModel.searchFavoritesShown is set, and then the chip is also shown as checked.
     */
    private fun checkFavoritesButtonState() : ResultViewType {
        var resultViewType = ResultViewType.SearchResult

        val enableFavorites = true
        binding.chipFavorites.isEnabled = enableFavorites

        if (mainViewModel.searchFavoritesShown) {
            binding.chipFavorites.isChecked = true
            resultViewType = ResultViewType.Favorites
        }

        return resultViewType
    }

    /**
     * Only ever expands the sheet. It expands for Favorites or for a response with at least one
     * place. A null or empty response leaves the sheet state as it is.
     */
    fun updateSearchResultsView(searchResults: PTVSearchResponse?, type: ResultViewType = ResultViewType.SearchResult) {
        Timber.i("SearchResultsView: $searchResultsView")

        searchResultsView.update(searchResults, type)

        if (type == ResultViewType.Favorites) {
            connectorToHostFragment?.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }

        if (searchResults != null) {
            if (searchResults.resultsPlace.isEmpty() == false) {
                connectorToHostFragment?.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * The flag must be set before setText, because setText runs the TextWatcher at once. Setting
     * it afterwards would let this edit start a search.
     */
    fun setSearchViewText(text: String, disableTextWatcherSearchEvent: Boolean = false) {
        ignoreSearchViewInput = disableTextWatcherSearchEvent

        // disableTextWatcherSearchEvent
        // - "false"
        //   It will start new search because it will not ignore SearchView
        // - "true"
        //   This will cause to just set the query in the SearchView
        searchView.setText(text)
    }

    override fun onStop() {
        // Clearing the category here keeps the next onStart from running a category search again,
        // unless a category is chosen again while stopped.
        viewModelPoiCategory.poiCategory = -1

        mainViewModel.searchManager.removeCallbacks()
        super.onStop()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchView() {
        // set search listener
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Traced cases: "" or "a" cancels any running search and clears the results. "ca" that
            // is not a chip label starts a fuzzy search. A query equal to a chip label starts a
            // POI search in the visible box.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreSearchViewInput) {
                    ignoreSearchViewInput = false
                    return
                }

                val query = s.toString()
                if (query.isEmpty() || query.length == 1) {
                    if (mainViewModel.searchManager.searchCancellable.running) {
                        // The loading indicator is hidden here, before the running search is
                        // cancelled.
                        onLoading(false, null)
                        mainViewModel.searchManager.searchCancellable.cancel()
                    }

                    clearViewModelResultsAndQuery()
                    updateSearchResultsView(null)
                } else if (query.isNotEmpty() && query.length > 1 && !poiCommandList.contains(query)) {
                    // save the query
                    mainViewModel.searchQuery = query
                    // Free text drops any chip selection, category and favorites mode. Otherwise
                    // onStart would bring back a chip that no longer matches the query.
                    resetPoiChipGroup()
                    resetFavChipGroup()
                    search(query)
                } else if (poiCommandList.contains(query)) {
                    // save the query
                    mainViewModel.searchQuery = query

                    // An exact match with a POI chip label searches the visible map box. The
                    // category comes from viewModelPoiCategory: a chip sets it before setting its
                    // label, and typing the label by hand leaves it at -1: then the label itself is
                    // searched.
                    connectorToHostFragment?.getVisibleBoundingBox()?.let { boundingBox ->
                        searchPoisInBox(if (viewModelPoiCategory.poiCategory == -1) query else "", boundingBox)
                    }

                    // we want to keep the text without callback on parent fragment level
                    setSearchViewText(query, true)
                }
            }
        })

        // The end icon asks for speech while the field is empty and clears the search otherwise.
        binding.textfield.setEndIconOnClickListener {
            if (searchView.text.isNullOrEmpty()) speechRecognizer?.startSpeechRecognition() else resetSearchView()
        }
    }

    /**
     * Clears the text, the stored results and query, the chip id and the category. Favorites mode
     * is left as it is.
     */
    fun resetSearchView() {
        binding.chipGroup.clearCheck()
        setSearchViewText("", true)
        clearViewModelResultsAndQuery()
        mainViewModel.searchSelectedChipId = -1
        viewModelPoiCategory.poiCategory = -1
        updateSearchResultsView(null)
    }

    /**
     * poiSearchCallback is handed to the results view, so searches it starts report like chip
     * searches.
     */
    private fun initSearchResultView() {
        searchResultsView.setup(poiSearchCallback)
        searchResultsView.setClickListener(object : SearchResultsViewClickListener {
            override fun onResultClick(place: PTVPlace, searchResult: SearchResult?) {
                // The flag is set before the selection, so selectSearchResult sees it.
                mainViewModel.searchClearRoute = true
                mainViewModel.selectSearchResult(place, searchResult, null, true)
            }

            override fun onButtonClick() {
                showClearLastDestinationsDialog()
            }
        })

        // Toggles favorites mode. In both cases the POI chips are reset and the query is emptied
        // with the watcher suppressed, so no search runs.
        fun onChipClick(view: View) {
            if (mainViewModel.searchFavoritesShown) {
                resetFavChipGroup()
                updateSearchResultsView(null)

            } else {
                mainViewModel.searchFavoritesShown = true
                resetPoiChipGroup()
                updateSearchResultsView(null, ResultViewType.Favorites)
            }

            resetPoiChipGroup()
            clearViewModelResultsAndQuery()

            // setup the search view empty AND preserve the empty search
            setSearchViewText("", true)
        }
        binding.chipFavorites.setOnClickListener(::onChipClick)
    }

    /**
     * Resets the visual check, the stored chip id and the category together, so onStart restores
     * none of them.
     */
    fun resetPoiChipGroup() {
        binding.chipGroup.clearCheck()
        mainViewModel.searchSelectedChipId = -1

        viewModelPoiCategory.poiCategory = -1
    }

    /**
     * Only clears favorites mode and its chip group. The results view must be updated by the
     * caller.
     */
    fun resetFavChipGroup() {
        mainViewModel.searchFavoritesShown = false
        binding.chipGroupFavorites.clearCheck()
    }

    private fun showClearLastDestinationsDialog() {
        // The tag lookup stops repeated taps from stacking a second dialog. onFragmentResult
        // compares IDENTIFIER to this same tag.
        if (childFragmentManager.findFragmentByTag("ClearLastDestinationsConfirmationDialog") == null) {
            OkCancelDialog.newInstance(R.string.title_search_clear_last_destinations).show(childFragmentManager, "ClearLastDestinationsConfirmationDialog")
        }
    }

    /**
     * Clears the stored response, the selected result and the saved query. The results view itself
     * is not changed.
     */
    private fun clearViewModelResultsAndQuery() {
        mainViewModel.updateSearchCompleteSearchResults(null)
        mainViewModel.deselectSearchResult()
        mainViewModel.searchQuery = ""
    }

    private fun initPOISuggestions() {
        // Cleared first, so a recreated view does not add the labels twice.
        poiCommandList.clear()

        val queryParking = resources.getString(R.string.search_query_parking)
        val queryTruckParking = resources.getString(R.string.search_query_truck_parking)
        val queryGas = resources.getString(R.string.search_query_gas)
        val querySupermarket = resources.getString(R.string.search_query_supermarket)
        val queryCafe = resources.getString(R.string.search_query_cafe)
        val queryRestaurant = resources.getString(R.string.search_query_restaurant)

        poiCommandList.add(queryParking)
        poiCommandList.add(queryTruckParking)
        poiCommandList.add(queryGas)
        poiCommandList.add(querySupermarket)
        poiCommandList.add(queryCafe)
        poiCommandList.add(queryRestaurant)

        binding.chipParking.setOnClickListener {
            // The category is stored before the label is set. The unsuppressed setText then runs
            // the watcher, which finds the label in poiCommandList and searches the box with this
            // category.
            viewModelPoiCategory.poiCategory = PoiManager.PoiCatInternal.Parking.cat

            // allow to remember the selection after switching views
            mainViewModel.searchSelectedChipId = binding.chipGroup.checkedChipId

            setSearchViewText(queryParking)
        }

        binding.chipTruckParking.setOnClickListener {
            viewModelPoiCategory.poiCategory = PoiManager.PoiCatInternal.TruckParking.cat

            // allow to remember the selection after switching views
            mainViewModel.searchSelectedChipId = binding.chipGroup.checkedChipId

            setSearchViewText(queryTruckParking)
        }

        binding.chipGas.setOnClickListener {
            viewModelPoiCategory.poiCategory = PoiManager.PoiCatInternal.Gas.cat

            // allow to remember the selection after switching views
            mainViewModel.searchSelectedChipId = binding.chipGroup.checkedChipId

            setSearchViewText(queryGas)
        }

        binding.chipSupermarket.setOnClickListener {
            viewModelPoiCategory.poiCategory = PoiManager.PoiCatInternal.Supermarket.cat

            // allow to remember the selection after switching views
            mainViewModel.searchSelectedChipId = binding.chipGroup.checkedChipId

            setSearchViewText(querySupermarket)
        }

        binding.chipCafe.setOnClickListener {
            viewModelPoiCategory.poiCategory = PoiManager.PoiCatInternal.Cafe.cat

            // allow to remember the selection after switching views
            mainViewModel.searchSelectedChipId = binding.chipGroup.checkedChipId

            setSearchViewText(queryCafe)
        }

        binding.chipRestaurant.setOnClickListener {
            viewModelPoiCategory.poiCategory = PoiManager.PoiCatInternal.Restaurants.cat

            // allow to remember the selection after switching views
            mainViewModel.searchSelectedChipId = binding.chipGroup.checkedChipId

            setSearchViewText(queryRestaurant)
        }

        binding.chipMore.setOnClickListener {
            // allow to remember the selection after switching views
            mainViewModel.searchSelectedChipId = binding.chipGroup.checkedChipId

            mainViewModel.updateAppState(AppState.POI_CATEGORY)
        }
    }

    // search callbacks
    val fuzzySearchCallback = object: PTVFuzzySearchCallback {
        // poiCategory is reset because a free-text answer replaces any category context. The
        // stored response is what onStart shows again later.
        override fun onSuccess(result: PTVSearchResponse) {
            onLoading(false, null)
            viewModelPoiCategory.poiCategory = -1
            mainViewModel.updateSearchCompleteSearchResults(result)

            updateSearchResultsView(result)
        }

        // Stored results are cleared, but the results view is left as it is.
        override fun onFailure(failure: SearchFailure) {
            onLoading(false, null)
            mainViewModel.updateSearchCompleteSearchResults(null)
        }
    }

    /**
     * Unlike the fuzzy callback, this one keeps poiCategory, so the chosen category stays set
     * after a POI answer.
     */
    val poiSearchCallback = object: PTVFuzzySearchCallback {
        override fun onSuccess(result: PTVSearchResponse) {
            onLoading(false, null)
            mainViewModel.updateSearchCompleteSearchResults(result)
            updateSearchResultsView(result)
        }

        override fun onFailure(failure: SearchFailure) {
            onLoading(false, null)
            mainViewModel.updateSearchCompleteSearchResults(null)
        }
    }

    private fun search(query: String) {
        // A coordinate query is sent only if it parses. That branch shows no loading indicator.
        if (Utils.isGeoCoordinate(query)) {
            Utils.parseGeoCoordinate(query)?.let { geoPoint ->
                val request = PTVSearchRequest(SearchRequestType.Coordinate, query, geoPoint, null, null, null)
                mainViewModel.searchManager.search(request, fuzzySearchCallback)
            }
        } else {
            // The fuzzy search uses saveStartCoordinate from the location manager as its position.
            val currentLocation = mainViewModel.locationManager.saveStartCoordinate
            onLoading(true, R.string.searching)
            val request = PTVSearchRequest(SearchRequestType.Fuzzy, query, currentLocation, null, null, null)
            mainViewModel.searchManager.search(request, fuzzySearchCallback)
        }
    }

    /**
     * command is "" when a category was chosen, so only the category filters the box. With
     * category -1 no category set is sent, and the typed label is the search text.
     */
    private fun searchPoisInBox(command: String, boundingBox: GeoBoundingBox) {
        onLoading(true, R.string.searching)

        val poiCategory = viewModelPoiCategory.poiCategory.toLong()
        val searchCategory = if (poiCategory != -1L)
        {
            setOf(CategoryId(StandardCategoryId(poiCategory.toInt())))
        } else {
            null
        }

        val request = PTVSearchRequest(SearchRequestType.PoisInBox, command, null, boundingBox, null, searchCategory)
        mainViewModel.searchManager.search(request, poiSearchCallback)
    }

    /**
     * Uses the visible region stored in mainViewModel rather than the connector's box. No text is
     * sent, only the category and the current start coordinate.
     */
    private fun searchPoiByCategory(cat: Int) {
        val boundingBox = mainViewModel.searchCurrentVisibleRegionForPoiCategorySearch
        onLoading(true, R.string.searching)
        val currentLocation = mainViewModel.locationManager.saveStartCoordinate

        val request = PTVSearchRequest(SearchRequestType.PoiCategory, null, currentLocation, boundingBox, null, setOf(CategoryId(StandardCategoryId(cat))))
        mainViewModel.searchManager.search(request, poiSearchCallback)
    }

    override fun onLoading(enable: Boolean, @StringRes loadingTextSrc : Int?) {
        // Search callbacks can arrive after the view is destroyed. Returning here avoids touching
        // a released binding.
        if (_binding == null) return

        binding.loadingContainerGeneralBottomDialog.visibility = if (enable) View.VISIBLE else View.GONE

        // While loading, the peek height of the BottomSheet is enlarged to show the loading status.
        // When loading is completed, the search peek height is restored.
        val bottomSheetBehaviorSearch = (this.parentFragment as SearchFragment).bottomSheetBehaviorSearch
        // While loading, the peek height is the general peek height plus the loading container's
        // height. Afterwards it returns to the search peek height from resources.
        val peekHeight = resources.getDimension(R.dimen.PTV_BottomSheet_general_peekHeight).toInt() + binding.loadingContainerGeneralBottomDialog.height
        if (enable) {
            bottomSheetBehaviorSearch.setPeekHeight(peekHeight)
        } else {
            bottomSheetBehaviorSearch.setPeekHeight(resources.getDimension(R.dimen.PTV_BottomSheet_Search_PeekHeight).toInt())
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if ("DIALOG_REQ_KEY" != requestKey) return
        val identifier = result.getString("IDENTIFIER")
        val okButtonClick = result.getBoolean("OK_BUTTON")
        // Clearing only runs for the matching dialog after an OK press. The list is emptied and
        // then written to file through the address manager.
        if (identifier == "ClearLastDestinationsConfirmationDialog" && okButtonClick) {
            mainViewModel.addressManager.lastDestinations.clear()
            mainViewModel.addressManager.writeToFile(AddressManager.AddressType.LastDestinations)

            // Safe cast: if the parent is not a StartFragment, the sheet is not collapsed. The
            // list is still cleared and the view refreshed.
            val startFragment = parentFragment as? StartFragment
            val bottomSheetBehaviorSearch = startFragment?.bottomSheetBehaviorSearch

            bottomSheetBehaviorSearch?.state = BottomSheetBehavior.STATE_COLLAPSED
            mainActivity.hideKeyboard()
            updateSearchResultsView(null)
        }
    }

    fun update() {
    }

    companion object {
        /**
         * Takes no arguments, so the fragment reads all its state from the shared view models.
         */
        fun newInstance(): BottomSearchFragment {
            return BottomSearchFragment()
        }
    }
}
