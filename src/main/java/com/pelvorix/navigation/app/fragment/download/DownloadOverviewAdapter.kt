/*
 * Backs a RecyclerView of download regions arranged as a two-level tree. Rows without a
 * parentCountry are top-level parents; expanding one inserts its children into regionList right
 * below it, and collapsing removes them again. Every bind reads the mobile-data preference and
 * connection state once, then sets the status icon, flag and arrow, progress row and name from
 * that single online flag. Each view holder keeps the item it last showed and looks up its row
 * index only when clicked, so clicks stay correct after inserts and removals. Removals keep each
 * parent's children and the flattened list in step with regionList.
 */
package com.pelvorix.navigation.app.fragment.download

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.getBooleanPTV
import timber.log.Timber

/**
 * <p>
 * The DownloadOverviewAdapter is used by the [DownloadOverviewFragment] to inflate and fill the recyclerview.
 * Parent regions can be expanded to show their child regions. Each row shows the install state of its
 * region and, while a download is running, its progress.
 * </p>
 *
 * @property context used for preferences, drawables and strings
 * @property regionList regions shown in the list
 * @property flattenedRegionList rebuilt from the regions and all their children when an item is removed
 * @property onRightIconClicked called with the position of the row whose update area was clicked
 *
 */
class DownloadOverviewAdapter(val context: Context, val regionList: MutableList<RegionItem>, private val flattenedRegionList: MutableList<RegionItem>, private val onRightIconClicked: (Int) -> Unit) : CustomListViewAdapter() {

    /**
     * Informed with the parent item after its children have been inserted into, or removed from,
     * regionList.
     */
    interface GroupExpandedStateListener {
        fun onExpanded(item: RegionItem)
        fun onCollapsed(item: RegionItem)
    }

    /**
     * Null until set; expand and collapse then skip the notification.
     */
    var listener: GroupExpandedStateListener? = null

    fun setOnGroupExpandedStateListener(listener: GroupExpandedStateListener) {
        this.listener = listener
    }

    /**
     * Inflate the layout "fragment_download_country_item_aligned" and create
     * the ViewHolder with the view.
     *
     * @param parent view group the new view is attached to
     * @param viewType for viewHolder
     * @return viewHolder with View
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.fragment_download_country_item_aligned, parent, false)
        // Each holder gets the update-area callback and calls it with the current index of its
        // bound item.
        return CustomViewHolder(view, onRightIconClicked)
    }

    /**
     * Counts only visible rows; children are included only while their parent is expanded.
     */
    override fun getItemCount(): Int = regionList.size

    /**
     * Bind item info to the viewHolder.
     *
     * @param holder custom viewHolder
     * @param position position in list
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customViewHolder = holder as CustomViewHolder
        val regionItem = regionList[position]
        // An item with no parentCountry is treated as a parent, which decides flag, arrow and
        // status rules.
        updateElements(customViewHolder, regionItem, regionItem.parentCountry == null)
        // Stored so the click listeners can find this item's position later.
        customViewHolder.bind(regionItem)
    }

    private fun updateElements(customViewHolder: CustomViewHolder, regionItem: RegionItem, isParent: Boolean) {
        // Read on every bind, so a changed mobile-data setting or connection shows up on the next
        // rebind; the same isOnline value feeds both status and progress row so they agree.
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
        val mobileDataAllowed = sharedPreference.getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_MAP_DOWNLOAD)
        val isOnline = PTVApplication.appInstance().connectionManager.checkConnectionAllowed(mobileDataAllowed)

        updateStatusView(context, regionItem.state, regionItem.progress, customViewHolder.statusView, isParent, regionItem, isOnline)
        updateArrowAndFlag(isParent, regionItem, customViewHolder)
        updateLowerElements(regionItem, isOnline, customViewHolder, isParent)
        customViewHolder.textView.text = regionItem.region.name
    }


    private fun updateArrowAndFlag(isParent: Boolean, regionItem: RegionItem, customViewHolder: CustomViewHolder) {
        if (isParent) {
            // flag and arrow are displayed only for top-level parents
            if (regionItem.flag == 0) {
                customViewHolder.flagView.visibility = View.INVISIBLE
            } else {
                customViewHolder.flagView.setImageDrawable(AppCompatResources.getDrawable(context, regionItem.flag))
                customViewHolder.flagView.visibility = View.VISIBLE
            }
            // The arrow appears only when there are children and points up while the parent is
            // expanded.
            if (regionItem.children.isNotEmpty()) {
                customViewHolder.arrowView.setVisibility(View.VISIBLE)
                with(customViewHolder.arrowView) {
                    if (regionItem.isExpanded) setImageResource(R.drawable.ic_angle_up) else setImageResource(R.drawable.ic_angle_down)
                }
            } else {
                customViewHolder.arrowView.setVisibility(View.INVISIBLE)

            }
        } else {
            customViewHolder.flagView.visibility = View.INVISIBLE
            customViewHolder.arrowView.visibility = View.INVISIBLE
        }
    }

    private fun updateStatusView(context: Context, state: ViewState, progress: Int, statusView: ImageView, isParent: Boolean, regionItem: RegionItem, connectionOnline: Boolean) {
        // update status View

        if (connectionOnline) {
            // True only for a running install or uninstall on a child or a collapsed parent with
            // progress strictly between 0 and 100; progress 0 or 100 falls through to a static
            // icon, and an expanded parent leaves progress to its children.
            val isDownloading : Boolean = (state == ViewState.InstallInProgress || state== ViewState.UninstallInProgress) && ((isParent && !regionItem.isExpanded) || !isParent) && ( progress in 1..99)

            if (isDownloading) {
                val animatedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_download_animated)

                // An already animated drawable is reused and only restarted if stopped, so
                // rebinding during a download does not reset the animation.
                if (statusView.drawable !is Animatable) {
                    statusView.setImageDrawable(animatedDrawable)
                    (statusView.drawable as Animatable).start()
                } else {
                    if (!(statusView.drawable as Animatable).isRunning) {
                        (statusView.drawable as Animatable).start()
                    }
                }
            } else {
                // 0 means no icon.
                var drawableRes = 0

                if (isParent) {
                    // For parents, NotInstalled and Inconsistent show nothing, Installed and
                    // PartiallyInstalled show the check, Updatable the update icon.
                    drawableRes = when (state) {
                        ViewState.NotInstalled, ViewState.Inconsistent -> {
                            0
                        }
                        ViewState.Installed -> {
                            R.drawable.ic_download_check_light
                        }
                        ViewState.PartiallyInstalled -> {
                            R.drawable.ic_download_check_light
                        }
                        ViewState.Updatable -> {
                            R.drawable.ic_download_update2
                        }
                        else -> {
                            // install or uninstall in progress
                            when(progress) {
                                in 0..99 -> {
                                    // Reached for an in-progress parent with progress 0, before
                                    // any download visibly started.
                                    R.drawable.ic_clock_rotate_left
                                }
                                else -> {
                                    // Any progress outside 0..99, for example 100, counts as
                                    // finished and shows the check.
                                    R.drawable.ic_download_check_light
                                }
                            }
                        }
                    }

                } else {
                    // Child rows only get an icon when Installed or Updatable.
                    when (state) {
                        ViewState.Installed -> {
                            drawableRes = R.drawable.ic_download_check_light
                        }
                        ViewState.NotInstalled, ViewState.PartiallyInstalled, ViewState.InstallInProgress, ViewState.UninstallInProgress, ViewState.Inconsistent -> {
                            // no icon
                        }
                        ViewState.Updatable -> {
                            drawableRes = R.drawable.ic_download_update2
                        }
                    }
                }

                // An expanded row shows no status icon; its children carry the status instead.
                if (regionItem.isExpanded) {
                    drawableRes = 0
                }

                // Recycled holders may still hold a running download animation, so it is stopped
                // before the image is replaced.
                if (statusView.drawable is Animatable) {
                    (statusView.drawable as Animatable).stop()
                }

                // Resource ids are positive, so 0 clears the image.
                if (drawableRes > 0) {
                    statusView.setImageDrawable(AppCompatResources.getDrawable(context, drawableRes))
                } else {
                    statusView.setImageDrawable(null)
                }
            }

        } else {
            // check if eventually animation is running
            if (statusView.drawable is Animatable) {
                (statusView.drawable as Animatable).stop()
            }

            // show when offline
            if (isParent) {
                // Offline, an expanded parent shows nothing, like the online branch.
                if (regionItem.isExpanded) {
                    statusView.setImageDrawable(null)
                } else {
                    // if any child is not installed, show clock, if all are installed, show check
                    val activeDownloadsExist = if (regionItem.children.isEmpty()) {
                        regionItem.state != ViewState.Installed
                    } else {
                        regionItem.children.find { it.state != ViewState.Installed } != null
                    }
                    if (activeDownloadsExist) {
                        statusView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_clock_rotate_left))
                    } else {
                        statusView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_download_check_light))
                    }
                }
            } else {
                // Offline children show the check only when Installed and the clock for every
                // other state.
                statusView.setImageDrawable(if (regionItem.state == ViewState.Installed) {
                    AppCompatResources.getDrawable(context, R.drawable.ic_download_check_light)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.ic_clock_rotate_left)
                })
            }

        }

    }

    /**
     * The lower area with progress bar and size is shown only online, for a running install or
     * uninstall on a child or collapsed parent, with progress 1..99; otherwise GONE removes it
     * from the row height.
     */
    private fun updateLowerElements(regionItem: RegionItem, connectionOnline: Boolean, customViewHolder: CustomViewHolder, isParent: Boolean) {
        if (connectionOnline) {
            val state = regionItem.state
            if ((state == ViewState.InstallInProgress || state== ViewState.UninstallInProgress) && ((isParent && !regionItem.isExpanded) || !isParent)) {
                if (regionItem.progress in 1..99) {
                    customViewHolder.lowerElement.visibility = View.VISIBLE
                    if (regionItem.progress > 0) {
                        customViewHolder.progressBar.visibility = View.VISIBLE
                        customViewHolder.progressBar.progress = regionItem.progress
                    } else {
                        customViewHolder.progressBar.visibility = View.INVISIBLE
                    }
                    if (regionItem.state == ViewState.Updatable && regionItem.size > 0) {
                        val megaByteSize = (regionItem.size / 1000000).toString()
                        customViewHolder.sizeText.text = context.getString(R.string.settings_download_item_size, megaByteSize)
                        customViewHolder.sizeText.visibility = View.VISIBLE
                    } else {
                        customViewHolder.sizeText.visibility = View.INVISIBLE
                    }
                } else {
                    customViewHolder.lowerElement.visibility = View.GONE
                }
            } else {
                customViewHolder.lowerElement.visibility = View.GONE
            }
        } else {
            customViewHolder.lowerElement.visibility = View.GONE
        }

    }


    /**
     * Looks the item up by equality; nothing happens if it is not currently a visible row.
     */
    fun expandItem(regionItem: RegionItem) {
        val pos: Int = regionList.indexOf(regionItem)
        if (pos > -1) {
            expandParentRow(pos)
        }
    }


    /**
     * Acts only on an unexpanded top-level item with children. Children are inserted one by one
     * right after the parent, each with its own insert notice; a parent at 4 with two children
     * puts them at 5 and 6. The parent row is then rebound to update its arrow and status before
     * the listener is told.
     */
    private fun expandParentRow(position: Int) {
        var currentPosition = position
        val parent: RegionItem = regionList[position]
        if (parent.parentCountry == null) {
            if (!parent.isExpanded) {
                val children: List<RegionItem> = parent.children
                if (children.isNotEmpty()) {
                    parent.isExpanded = true
                    for (child in children) {
                        regionList.add(++currentPosition, child)
                        notifyItemInserted(currentPosition)
                    }
                    notifyItemChanged(position)
                    listener?.onExpanded(parent)
                }
            }
        }
    }

    /**
     * Removes as many rows directly below the parent as it has children, relying on
     * expandParentRow having placed them there in order. A full data-set refresh then rebinds
     * every row, the parent included.
     */
    private fun collapseParentRow(position: Int) {
        val parent: RegionItem = regionList[position]
        if (regionList[position].parentCountry == null) {
            val children: List<RegionItem> = parent.children
            if (children.isNotEmpty()) {
                parent.isExpanded = false
                for (child in children) {
                    regionList.removeAt(position + 1)
                }
                notifyDataSetChanged()
                listener?.onCollapsed(parent)
            }
        }

    }

    // reacts to user clicks on the collapsable area of a row
    private fun collapsableAreaClicked(pos: Int) {
        // The row's expanded flag decides whether a click collapses or expands it.
        if (regionList[pos].isExpanded) {
            collapseParentRow(pos)
        } else {
            expandParentRow(pos)
        }
    }

    /**
     * Rebinds the row only if the item is visible; hidden children are ignored.
     */
    fun updateItem(item: RegionItem) {
        val pos: Int = regionList.indexOf(item)
        if (pos > -1) {
            notifyItemChanged(pos)
        }
    }


    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // no drag and drop functionality in here
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows above it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Removes the row, and if it is a child also drops it from the children of the parent found by
     * region id among the visible rows. The flattened list is then rebuilt as all visible rows
     * followed by the children of every visible row.
     */
    override fun removeItem(position: Int) {
        Timber.e("Removed item: ${regionList[position].region.name} - pos: $position")
        val removed = regionList.removeAt(position)
        if (removed.parentCountry != null) {
            regionList.find { it.region.id == removed.parentCountry?.id }?.let {
                it.children -= removed
            }
        }
        flattenedRegionList.clear()
        flattenedRegionList.addAll(regionList)
        flattenedRegionList.addAll(regionList.flatMap { it.children })
        notifyItemRemoved(position)
    }

    /**
     * A visible item goes through positional removal. Otherwise it is treated as a hidden child:
     * it is removed from its parent's children and the flattened list is rebuilt, with no adapter
     * notice since no visible row was removed.
     */
    fun removeItem(item: RegionItem) {
        val pos: Int = regionList.indexOf(item)
        if (pos > -1) {
            removeItem(pos)
        } else {
            regionList.find { it.region.id == item.parentCountry?.id }?.let {
                it.children -= item
            }
            flattenedRegionList.clear()
            flattenedRegionList.addAll(regionList)
            flattenedRegionList.addAll(regionList.flatMap { it.children })
        }
    }

    override fun onItemDelete() {
    }

    /**
     * Expects a RegionItem, else the cast throws; the item is put back only into regionList, not
     * into a parent's children or the flattened list.
     */
    override fun restoreItem(item: Any, position: Int) {
        regionList.add(position, item as RegionItem)
        notifyItemInserted(position)
    }

    /**
     * The selected background marks the row while it is picked up; onRowClear restores the normal
     * one.
     */
    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.background = AppCompatResources.getDrawable(context, R.drawable.favorites_edit_item_background_selected)
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.background = AppCompatResources.getDrawable(context, R.drawable.favorites_edit_item_background)
    }


    /**
     * Inner so the click listeners can reach regionList and collapsableAreaClicked.
     */
    inner class CustomViewHolder(view: View, val onRightIconClicked: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        private val layoutUpdate: ConstraintLayout = view.findViewById(R.id.layoutUpdate)
        private val collapsableArea: ConstraintLayout = view.findViewById(R.id.topLayout)

        val flagView: ImageView = view.findViewById(R.id.flag)
        val statusView: ImageView = view.findViewById(R.id.updateState)
        val textView: TextView = view.findViewById(R.id.countryName)
        val sizeText: TextView = view.findViewById(R.id.content_size)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        val lowerElement: ConstraintLayout = view.findViewById(R.id.lowerElement)

        val arrowView: ImageView = view.findViewById(R.id.right_arrow)

        /**
         * Set by bind; before the first bind indexOf returns -1 and clicks are ignored.
         */
        private var currentRegion: RegionItem? = null

        init {

            // The index is resolved at click time, and a negative result means the item is no
            // longer in the list, so the click is dropped.
            collapsableArea.setOnClickListener {
                val i: Int = regionList.indexOf(currentRegion)
                if (i > -1) {
                    collapsableAreaClicked(i)
                }
            }
            layoutUpdate.setOnClickListener {
                val i: Int = regionList.indexOf(currentRegion)
                if (i > -1) {
                    onRightIconClicked(i)
                }
            }
        }

        fun bind(region: RegionItem) {
            this.currentRegion = region
        }
    }
}
