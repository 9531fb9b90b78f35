/*
 * Settings screen that lists the favorite places in a RecyclerView. Tapping an entry shows it on
 * the map, and the edit action opens a rename dialog or a notice for locked entries. A left swipe
 * removes an unlocked entry and shows a snackbar with an action. The adapter built in
 * onViewCreated is shared by the swipe callback, by updateList, which the rename dialog calls, and
 * by the address manager observer; each notifies it after the favorites change. Positions passed
 * between these parts are used directly as indexes into addressManager.favorites.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentFavoritesBinding
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.ui.PTVItemTouchHelperCallback
import kotlin.jvm.JvmStatic

class FavoritesSettingsFragment : BaseSettingFragment<FragmentFavoritesBinding>() {

    /**
     * Assigned in onViewCreated; updateList, the swipe callback and the observer all notify this
     * instance.
     */
    private lateinit var adapter: FavoritesAdapter
    lateinit var listView: RecyclerView
    lateinit var layout: ConstraintLayout

    override val toolbarTitle
        get() = getString(R.string.settings_edit_favorites)

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFavoritesBinding>
        get() = FragmentFavoritesBinding::inflate

    companion object {
        @JvmStatic
        fun newInstance(): FavoritesSettingsFragment {
            return FavoritesSettingsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeAddressManagerListWasChanged()

        listView = binding.favoritesListView
        layout = binding.constraintLayout

        val listViewText = getString(R.string.favorites_list_text)
        val snackbarActionText = getString(R.string.snackbar_action_text)

        // Tapping an entry stores it as the current favorite, closes the settings, clears any
        // selected search result and switches the app to the favorites-on-map state.
        adapter = FavoritesAdapter(requireContext(),
                onClick = { item ->
                    mainViewModel.favoritesCurrentPlace = item
                    sideFragment.mainFragment.closeSettings(null, false)
                    mainViewModel.deselectSearchResult()
                    mainViewModel.updateAppState(AppState.FAVORITES_ON_MAP)
                },
                onEdit = { item ->
                    val index = mainViewModel.addressManager.favorites.indexOf(item)
                    if (item.locked) {
                        // Locked favorites are never opened for renaming; only the notice dialog
                        // appears.
                        showLockedDialog()
                    } else {
                       showEditDialog(index)
                    }
                }
        )

        listView.apply {
            adapter = this@FavoritesSettingsFragment.adapter
            layoutManager = LinearLayoutManager(this@FavoritesSettingsFragment.context)
        }

        // Rows can be dragged up or down but swiped only to the left, and getSwipePermission
        // decides for each row whether a swipe may remove it.
        val callback = object: PTVItemTouchHelperCallback(adapter, ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT) {
            override fun getSwipePermission(position: Int): SwipePermission {
                // Locked entries report ALLOWED_LOCKED, which onSwiped treats as a refusal because
                // it removes a row only on ALLOWED.
                return if (mainViewModel.addressManager.favorites[position].locked) {
                    SwipePermission.ALLOWED_LOCKED
                } else {
                    SwipePermission.ALLOWED
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                // An update is still pending, so rebind everything to bring the swiped-out view back.
                if (position == RecyclerView.NO_POSITION) {
                    adapter.notifyDataSetChanged()
                    return
                }

                if (getSwipePermission(position) != SwipePermission.ALLOWED) {
                    // Rebinding the refused row makes its view slide back instead of staying
                    // swiped out.
                    adapter.notifyItemChanged(position)
                    return
                }
                // The place is read before removeItem so the snackbar still has it, along with its
                // old position, after the row is gone.
                val place = mainViewModel.addressManager.favorites[position]
                adapter.removeItem(position)
                showSnackBar(place, position, listViewText, snackbarActionText, layout, adapter,  listView)
            }
        }

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(listView)
    }

    private fun showEditDialog(placeIndex: Int) {
        val fm = childFragmentManager
        val dialogFragment = fm.findFragmentByTag(FavoritesEditFragment.TAG)

        // The tag lookup stops a second rename dialog from opening while one is already attached
        // to this fragment.
        if (dialogFragment == null) {
            // Instantiate the edit dialog
            val dialog = FavoritesEditFragment.newInstance(placeIndex)

            // Show the dialog.
            dialog.show(
                childFragmentManager,
                FavoritesEditFragment.TAG
            )
        }
    }

    private fun showLockedDialog() {
        val fm = childFragmentManager
        val dialogFragment = fm.findFragmentByTag("EditFavoritesForbiddenDialog")

        // Same guard as in showEditDialog, but under the tag of the locked-notice dialog.
        if (dialogFragment == null) {
            // Instantiate the dialog telling that locked favorites can't be edited
            val dialog = FavoritesEditForbiddenFragment()

            // Show the dialog.
            dialog.show(
                childFragmentManager,
                "EditFavoritesForbiddenDialog"
            )
        }
    }

    /**
     * Called by the rename dialog after it changed a place's customName: saves the favorites to
     * file, flags the search side to refresh its favorites, and redraws only the edited row.
     */
    fun updateList(position: Int) {
        mainViewModel.addressManager.writeToFile(AddressManager.AddressType.Favorites)
        mainViewModel.searchDoUpdateFavorites = true
        adapter.notifyItemChanged(position)
    }

    private fun observeAddressManagerListWasChanged() {
        mainViewModel.addressManager.addressListChanged.observe(viewLifecycleOwner, Observer { listChanged ->
            if (listChanged != null && listChanged == true) {
                // Any change the address manager reports triggers a full rebind, since the changed
                // rows are not known here.
                adapter.notifyDataSetChanged()
                // Resetting the flag means each true value is handled once; later false values are
                // ignored by the check above.
                mainViewModel.addressManager.addressListChanged.value = false
            }
        })
    }
}
