/*
 * Shows one list that switches between fuzzy search results, last destinations and favorites, and
 * passes row taps to a SearchResultsViewClickListener. update picks the mode, and each show method
 * sets list and header visibility, tells the adapter what to show, and attaches or detaches the
 * swipe helper. The lastDestinationsShown flag is set by the last-destinations and favorites modes
 * and cleared by search results; while it is set, the scroll listener does not ask the search
 * manager for more results. Swiping left removes an unlocked last destination or favorite through
 * the adapter and hands it to a snackbar.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.fragment.BottomSearchFragment
import com.pelvorix.navigation.app.manager.PTVFuzzySearchCallback
import com.pelvorix.navigation.app.manager.PTVSearchResponse
import com.obsatro.sdk.search.model.result.SearchResult

/**
 * View listing search results, last destinations or favorites.
 */
class SearchResultsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Lets the view be built in code with no XML attributes.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must come before upperText's findViewById below.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.search_result_view,
            this
        )
    }

    /**
     * True for both last destinations and favorites, not only last destinations.
     */
    private var lastDestinationsShown = false
    /**
     * Null until setClickListener is called; until then taps do nothing, because of the safe
     * calls.
     */
    private var listener: SearchResultsViewClickListener? = null
    /**
     * The adapter reports a null place for the list's button row, and a place with an optional
     * SearchResult for a result row.
     */
    private var adapter = SearchResultsViewAdapter(context) { place: PTVPlace?, result: SearchResult? ->
        if(place == null) {
            listener?.onButtonClick()
        } else {
            listener?.onResultClick(place, result)
        }
    }
    private var upperText: TextView = findViewById(R.id.upperText)
    var recyclerView: RecyclerView
    var layout: LinearLayout
    var itemTouchHelper: ItemTouchHelper


    /**
     * This runs after the property initializers above, so adapter and the inflated views already
     * exist here.
     */
    init {
        recyclerView = findViewById<RecyclerView>(R.id.listView).apply {
            this.adapter = this@SearchResultsView.adapter
            this.layoutManager = LinearLayoutManager(context)
        }
        layout = findViewById(R.id.linearLayout)

        // No drag directions and left swipes only.
        itemTouchHelper = ItemTouchHelper(object : PTVItemTouchHelperCallback(adapter, 0, ItemTouchHelper.LEFT) {
            val addressManager = (PTVApplication.appInstance() as PTVApplication).addressManager
            val searchResultsViewAdapter = (adapter as SearchResultsViewAdapter)

            override fun getSwipePermission(position: Int): SwipePermission {
                return when (searchResultsViewAdapter.dataSource) {
                    SearchResultsViewAdapter.DataSource.LastDestinations -> {
                        // With three last destinations, rows 0 to 2 can be swiped and row 3
                        // cannot.
                        if (position != addressManager.lastDestinations.size) {
                            SwipePermission.ALLOWED
                        } else {
                            // The row after the last destinations is the list's button
                            SwipePermission.FORBIDDEN
                        }
                    }
                    SearchResultsViewAdapter.DataSource.Favorites -> {
                        // Locked favorites get ALLOWED_LOCKED, which onSwiped treats like
                        // FORBIDDEN, so the row is redrawn and not removed.
                        if (addressManager.favorites[position].locked) {
                            SwipePermission.ALLOWED_LOCKED
                        } else {
                            SwipePermission.ALLOWED
                        }
                    }
                    else -> SwipePermission.FORBIDDEN
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Figure out which item has been swiped.
                val position = viewHolder.bindingAdapterPosition
                // An update is still pending, so rebind everything to bring the swiped-out view back.
                if (position == RecyclerView.NO_POSITION) {
                    adapter.notifyDataSetChanged()
                    return
                }

                // Permission is checked again at swipe time, because the helper may call onSwiped
                // for any row it let the user drag.
                if (getSwipePermission(position) != SwipePermission.ALLOWED) {

                    // Locked and forbidden items are not removed; redraw the row
                    adapter.notifyItemChanged(position)
                    return
                }

                // Send the item for the snackbar
                val place = when (searchResultsViewAdapter.dataSource) {
                    SearchResultsViewAdapter.DataSource.LastDestinations -> {
                        addressManager.lastDestinations[position]
                    }
                    SearchResultsViewAdapter.DataSource.Favorites -> {
                        addressManager.favorites[position]
                    }
                    else -> null
                }

                // The place is read at its old position before removeItem, so showSnackBar gets
                // the removed entry together with the index it had.
                if (place != null) {
                    // Delete the item from the data source
                    adapter.removeItem(position)

                    // The list name depends on the same data source that supplied the place.
                    val listName = when (searchResultsViewAdapter.dataSource) {
                        SearchResultsViewAdapter.DataSource.LastDestinations -> PTVApplication.appInstance().getString(R.string.last_destinations_list_text)
                        SearchResultsViewAdapter.DataSource.Favorites -> PTVApplication.appInstance().getString(R.string.favorites_list_text)
                        else -> ""
                    }

                    val snackText = PTVApplication.appInstance().getString(R.string.snackbar_action_text)
                    // The snackbar is anchored to this view's inner layout and gets the adapter
                    // and the list together with the removed place.
                    PTVItemTouchHelperCallback.showSnackBar(
                        place,
                        position,
                        listName,
                        snackText,
                        this@SearchResultsView.layout,
                        adapter,
                        this@SearchResultsView.recyclerView
                    )
                }
            }
        })
    }

    /**
     * Each call registers another scroll listener, and none is removed here.
     */
    fun setup(callback: PTVFuzzySearchCallback) {
        // Infinite scrolling
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                // Only checked once scrolling stops, so a fling that reaches the bottom asks for
                // more a single time when it settles.
                val onBottom =
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list cannot move further down,
                    // meaning the last row is fully shown.
                    !this@SearchResultsView.recyclerView.canScrollVertically(1)
                } else {
                    false
                }

                // Paging applies only to search results, not to last destinations or favorites.
                if (onBottom && !lastDestinationsShown) {
                    (PTVApplication.appInstance() as PTVApplication).searchManager.loadMore(callback)
                }
            }
        })
    }

    fun setClickListener(listener: SearchResultsViewClickListener) {
        this.listener = listener
    }

    /**
     * Non-null results pick between the result list and the no-results text. Null results pick by
     * type: Favorites shows favorites, SearchResult shows last destinations, and any other type
     * leaves the view unchanged.
     */
    fun update(results: PTVSearchResponse? = null, type: BottomSearchFragment.ResultViewType) {
        if (results != null) {
            if (results.resultsPlace.isNotEmpty()) {
                showSearchResults(results)
            } else {
                showEmptyListText()
            }
        } else {
            when (type) {
                BottomSearchFragment.ResultViewType.Favorites -> {
                    showFavorites()
                }
                BottomSearchFragment.ResultViewType.SearchResult -> {
                    showLastDestinations()
                }
                else -> { }
            }
        }
    }

    private fun showSearchResults(results: PTVSearchResponse) {
        // Detaching the helper makes search results unswipeable.
        itemTouchHelper.attachToRecyclerView(null)
        lastDestinationsShown = false
        recyclerView.visibility = View.VISIBLE
        upperText.visibility = View.GONE
        // The list returns to the top before the adapter gets the new results.
        recyclerView.smoothScrollToPosition(0)
        adapter.showSearchResults(results, false)
    }

    private fun showLastDestinations() {
        // ItemTouchHelper returns early when attached again to the same RecyclerView, so repeated
        // calls are harmless.
        this@SearchResultsView.itemTouchHelper.attachToRecyclerView(this@SearchResultsView.recyclerView)
        recyclerView.smoothScrollToPosition(0)
        // Blocks the scroll listener's loadMore while these rows are shown.
        lastDestinationsShown = true
        recyclerView.visibility = View.VISIBLE
        upperText.visibility = View.VISIBLE
        showLastDestinationsText()
        adapter.showLastDestinations()
    }

    private fun showFavorites() {
        this@SearchResultsView.itemTouchHelper.attachToRecyclerView(this@SearchResultsView.recyclerView)
        recyclerView.smoothScrollToPosition(0)
        // Favorites set the same flag, so they are excluded from paging as well.
        lastDestinationsShown = true
        recyclerView.visibility = View.VISIBLE
        upperText.visibility = View.VISIBLE
        showFavoritesText()
        adapter.showFavorites()
    }

    /**
     * Only visibility and text change here; the adapter data, swipe helper and
     * lastDestinationsShown keep their previous state.
     */
    private fun showEmptyListText() {
        recyclerView.visibility = View.GONE
        upperText.visibility = View.VISIBLE
        upperText.setText(R.string.search_view_no_results)
    }

    /**
     * Header text for the last-destinations list, shown above it once showLastDestinations makes
     * upperText visible.
     */
    private fun showLastDestinationsText() {
        upperText.setText(R.string.search_view_last_destinations)
    }

    /**
     * Header text for the favorites list, shown above it once showFavorites makes upperText
     * visible.
     */
    private fun showFavoritesText() {
        upperText.setText(R.string.search_view_favorites)
    }
}
