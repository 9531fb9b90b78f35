/*
 * Shows the search service's POI categories as an expandable list, grouped by the POI manager's
 * group entries, and hands the chosen category back through an activity-scoped view model. Once
 * the view exists it starts an asynchronous category search. On success the response is split into
 * a name map and a parallel id list, the adapter is installed, the listeners are attached and
 * previously expanded groups are reopened. The expanded group positions live in the view model, so
 * they outlast the fragment's view. When the fragment stops, the search callbacks are removed and
 * the search is cancelled.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.fragment.app.activityViewModels

import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.databinding.FragmentPoiCategoryItemListBinding
import com.pelvorix.navigation.app.viewmodel.PoiCategoryViewModel
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse

import timber.log.Timber

class PoiCategoryFragment : BaseMapFragment<FragmentPoiCategoryItemListBinding>() {

    override val hasToolbar: Boolean = true
    override val toolbarTitle: String
        get() = getString(R.string.search_poi_category_title)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPoiCategoryItemListBinding = FragmentPoiCategoryItemListBinding::inflate
    var groupEntriesWithStrings = mapOf<String, List<String>>()
    /** The standard ids of the shown categories, by group and child position. */
    private val shownCategoryIds = mutableListOf<List<Int>>()
    lateinit var expandableListView: ExpandableListView

    private lateinit var adapter: PoiCategoryExpandableViewAdapter
    private val viewModelPoiCategory: PoiCategoryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandableListView = binding.expandableListView
        searchCategories()
    }

    override fun onStop() {
        super.onStop()
        // Removes the search callbacks and cancels the pending search when the fragment stops.
        mainViewModel.searchManager.apply {
            removeCallbacks()
            searchCancellable.cancel()
        }
        super.onDestroyView()
    }

    private fun recreateCollapsedStatus() {
        // This runs after the listeners are attached, so each expandGroup call also reaches the
        // expand listener. That listener's contains check keeps the stored positions from being
        // added twice.
        for (i in viewModelPoiCategory.groupOpened) {
            expandableListView.expandGroup(i)
        }
    }

    private fun searchCategories() {
        mainViewModel.searchManager.searchPoiCategories(poiCatCallback)
    }

    private val poiCatCallback = object : PoiCategoryCallback {
        override fun onFailure(failure: SearchFailure) {
            Timber.e("error searching poi categories: ${failure.message}")
        }

        override fun onSuccess(result: PoiCategoryResponse) {
            groupEntriesWithStrings = buildCategoriesMap(result)
            val listIcons = ArrayList<Int>()
            // One icon is looked up per group entry: a drawable named after the entry's catName,
            // with the general POI icon passed as the fallback.
            mainViewModel.poiManager.groupEntries.forEach {
                listIcons.add(
                    Utils.getResourceIdFromName(
                        requireContext(), it.catName, "drawable",
                        R.drawable.poi_cat_general
                    )
                )
            }
            check(listIcons.size == mainViewModel.poiManager.groupEntries.size)

            adapter = PoiCategoryExpandableViewAdapter(
                context = requireContext(),
                groupToSubGroupEntries = groupEntriesWithStrings,
                groupIcons = listIcons
            )
            expandableListView.setAdapter(adapter)
            initListeners()
            // Groups are reopened only when some were recorded earlier, for example on a previous
            // visit to this screen.
            if (viewModelPoiCategory.groupOpened.size > 0) recreateCollapsedStatus()
        }
    }

    private fun buildCategoriesMap(poiCategoryResponse: PoiCategoryResponse): MutableMap<String, MutableList<String>> {
        val returnMap = mutableMapOf<String, MutableList<String>>()
        // The list is cleared first so the id lists line up with the map built in this call.
        shownCategoryIds.clear()
        mainViewModel.poiManager.groupEntries.forEach { groupType ->
            val stringId = Utils.getResourceIdFromName(requireContext(), groupType.catName, "string")
            // A group whose catName has no string resource is left out of both the map and the id
            // list.
            if (stringId > 0) {
                val ids = groupType.poiCats
                // Keeps the response categories whose standard id is in the group's id list, in
                // the response's order. For example, response ids 7, 12, 30 checked against a
                // group list of 30 and 12 give two children with ids [12, 30].
                val shown = poiCategoryResponse.poiCategories.filter { poiCategory ->
                    ids.contains(poiCategory.id.standard.value)
                }
                // Names and ids come from the same filtered list, and the map keeps insertion
                // order. So a group and child position in the adapter points to the same entry in
                // shownCategoryIds.
                returnMap[requireContext().getString(stringId)] = shown.map { it.name }.toMutableList()
                shownCategoryIds.add(shown.map { it.id.standard.value })
            }
        }
        return returnMap
    }

    private fun initListeners() {
        expandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val catId = shownCategoryIds[groupPosition][childPosition]
            val query = adapter.getChild(groupPosition, childPosition) as String
            // Stores the chosen id and its display name in the shared view model. It then forgets
            // the expanded groups, since the list is being left, and goes back.
            viewModelPoiCategory.poiCategory = catId
            viewModelPoiCategory.query = query
            viewModelPoiCategory.groupOpened.clear()
            onBackPressed(null)
            // Returning false reports the click as not handled by this listener.
            false
        }
        expandableListView.setOnGroupExpandListener {
            // The check keeps each position only once, even when recreateCollapsedStatus expands a
            // group again.
            if (!viewModelPoiCategory.groupOpened.contains(it)) {
                viewModelPoiCategory.groupOpened.add(it)
            }
        }
        expandableListView.setOnGroupCollapseListener {
            viewModelPoiCategory.groupOpened.remove(it)
        }
    }
}
