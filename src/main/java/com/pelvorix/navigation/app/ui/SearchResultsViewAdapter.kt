/*
 * Backs a RecyclerView that shows one of three lists, chosen by dataSource: search results, last
 * destinations or favorites. The show* methods switch the source, load its list and refresh the
 * whole view. getItemCount and getItemViewType then shape the rows, adding a trailing button row
 * only under a non-empty last-destinations list. onBindViewHolder fills each result row and hands
 * its place, plus the search result at the same index, to the holder, whose tap calls onClick.
 * removeItem and restoreItem edit the favorites or last-destinations list in place and have
 * addressManager write that list to file.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.manager.PTVSearchResponse
import com.obsatro.sdk.search.model.result.SearchResult

class SearchResultsViewAdapter(
    val context: Context,
    private val onClick: (place: PTVPlace?, result: SearchResult?) -> Unit
) : CustomListViewAdapter() {
    /**
     * Search places and their SDK results are parallel lists matched by index; showSearchResults
     * appends to both.
     */
    private val resultsPlace: MutableList<PTVPlace> = mutableListOf()
    private val resultsSearchResult: MutableList<SearchResult> = mutableListOf()
    private var lastDestinations = mutableListOf<PTVPlace>()
    private var favorites = mutableListOf<PTVPlace>()
    /**
     * Set it through the show* methods, which also load the matching list and refresh the view.
     */
    var dataSource = DataSource.LastDestinations

    /**
     * Type 1 marks the button row, one past the last destination. With 3 destinations getItemCount
     * is 4 and only position 3 gets type 1; with none there are no rows at all.
     */
    override fun getItemViewType(position: Int): Int {
        if(dataSource == DataSource.LastDestinations &&
            position == lastDestinations.size && lastDestinations.size != 0) {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.search_result_view_item,
                parent, false
            )
            ResultViewHolder(view, onClick)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.search_result_view_button,
                parent, false
            )
            ButtonViewHolder(view, onClick)
        }
    }

    override fun onBindViewHolder(holderRaw: RecyclerView.ViewHolder, position: Int) {
        if(holderRaw is ButtonViewHolder) {
            return
        }
        val item = when(dataSource) {
            DataSource.SearchResult -> resultsPlace[position]
            DataSource.LastDestinations -> lastDestinations[position]
            DataSource.Favorites -> favorites[position]
        }
        // A search result is attached only when its index exists in the parallel list, so later
        // rows of a shorter result list get null.
        val resultSearch = if(    dataSource == DataSource.SearchResult && !resultsSearchResult.isEmpty() &&
            resultsSearchResult.size > position
        ) {
            resultsSearchResult[position]
        } else {
            null
        }

        // A custom name replaces the place name only for places found in the favorites and only
        // when it is non-empty; the title then falls back to the address if the chosen name is
        // empty.
        val name = if(PTVApplication.appInstance().addressManager.favorites.contains(item) &&
            item.customName != null &&
            item.customName.isNotEmpty()) {
            item.customName
        } else {
            item.name
        }
        val address = item.address
        val category = item.poiCat
        val icon = PTVApplication.appInstance().poiManager.getIconNameFromCategory(category)
        // The general POI icon is passed as the fallback drawable for the category's icon name.
        val poiIconResourceId = Utils.getResourceIdFromName(context, icon, "drawable", R.drawable.poi_cat_general)
        val text = if(name.isEmpty()) address else name
        val holder = holderRaw as ResultViewHolder
        holder.iconView.setImageResource(poiIconResourceId)
        holder.nameView.text = text
        holder.addressView.text = address
        // The holder keeps the bound place and result so its single click listener reports
        // whichever item was bound last, as holders are reused across positions.
        holder.bind(item, resultSearch)
    }

    override fun getItemCount(): Int = when(dataSource) {
            DataSource.SearchResult -> resultsPlace.size
            // One extra row for the button, but none at all for an empty list, so the button is
            // hidden too.
            DataSource.LastDestinations -> if(!lastDestinations.isEmpty()) lastDestinations.size + 1 else 0
            DataSource.Favorites -> favorites.size
    }

    fun showLastDestinations() {
        dataSource = DataSource.LastDestinations
        // The list object returned by addressManager is kept and later edited in place by
        // removeItem and restoreItem.
        lastDestinations = PTVApplication.appInstance().addressManager.lastDestinations
        notifyDataSetChanged()
    }

    fun showFavorites() {
        dataSource = DataSource.Favorites
        favorites = PTVApplication.appInstance().addressManager.favorites
        notifyDataSetChanged()
    }

    fun showSearchResults(results: PTVSearchResponse, addResults: Boolean) {
        dataSource = DataSource.SearchResult
        // With addResults true the new page is appended to the current results; otherwise it
        // replaces them.
        if(!addResults) {
            resultsPlace.clear()
            resultsSearchResult.clear()
        }
        resultsPlace.addAll(results.resultsPlace)
        resultsSearchResult.addAll(results.resultsSearchResult)
        notifyDataSetChanged()
    }

    override fun removeItem(position: Int) {
        when(dataSource) {
            DataSource.LastDestinations -> {
                lastDestinations.removeAt(position)
                PTVApplication.appInstance().addressManager.writeToFile(AddressManager.AddressType.LastDestinations)
                // Removing the only destination takes the count from 2 (row plus button) to 0,
                // which one removal notice cannot describe, so the whole list is refreshed.
                if(lastDestinations.size == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRemoved(position)
                }
            }
            DataSource.Favorites -> {
                favorites.removeAt(position)
                PTVApplication.appInstance().addressManager.writeToFile(AddressManager.AddressType.Favorites)
                notifyItemRemoved(position)                
            }
            else -> {}
        }
    }

    override fun restoreItem(item: Any, position: Int) {        
        when(dataSource) {
            DataSource.LastDestinations -> {
                lastDestinations.add(position, item as PTVPlace)
                PTVApplication.appInstance().addressManager.writeToFile(AddressManager.AddressType.LastDestinations)
            }
            DataSource.Favorites -> {
                favorites.add(position, item as PTVPlace)
                PTVApplication.appInstance().addressManager.writeToFile(AddressManager.AddressType.Favorites)                
            }
            else -> {}
        }
        // Restoring into an empty list also brings back the button row, going from 0 rows to 2,
        // so the whole list is refreshed.
        if(dataSource == DataSource.LastDestinations && lastDestinations.size == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(position)
        }
    }

    /**
     * Ids equal positions, so an item's id changes when rows before it are removed or inserted.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Holder for the button row; its tap calls onClick with both arguments null.
     */
    class ButtonViewHolder(view: View,
                           val onClick: (place: PTVPlace?, result: SearchResult?) -> Unit) : RecyclerView.ViewHolder(view) {
        val button: ButtonStandard = view.findViewById(R.id.search_results_button_cancel)
        init {
            button.setOnClickListener {
                onClick(null, null)
            }
        }
    }

    enum class DataSource {
        LastDestinations,
        SearchResult,
        Favorites
    }

    class ResultViewHolder(view: View,
                           val onClick: (place: PTVPlace?, result: SearchResult?) -> Unit) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name)
        val addressView: TextView = view.findViewById(R.id.address)
        val iconView: ImageView = view.findViewById(R.id.icon)

        /**
         * Set by bind and read by the click listener from init; taps before the first bind are
         * ignored because currentPlace is still null.
         */
        private var currentPlace: PTVPlace? = null
        private var currentSearchResult: SearchResult? = null

        init {
            view.setOnClickListener {
                currentPlace?.let { result ->
                    onClick(result, currentSearchResult)
                }
            }
        }

        fun bind(place: PTVPlace, searchResult: SearchResult?) {
            currentPlace = place
            currentSearchResult = searchResult
        }
    }
}
