/*
 * Turns a mutable list of icon resource and label pairs into ListView rows, inflating the menu
 * item layout when no recycled view is given. The adapter reads the caller's list directly, so
 * whoever changes that list must call notifyDataSetChanged. The row with the system settings icon
 * also shows an update dot while the update manager reports an available app update.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R

class MenuEntryAdapter(val context: Context, val entryList: MutableList<Pair<Int, String>>) :
    BaseAdapter() {

    override fun getCount(): Int {
        return entryList.size
    }

    override fun getItem(position: Int): Any {
        return entryList[position]
    }

    override fun getItemId(position: Int): Long {
        // The ID is just the position, so an item's ID changes if entries are inserted or
        // reordered ahead of it.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var currentView = convertView

        if (currentView == null) {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent means the root layout params of fragment_menu_item are
            // not applied from the ListView.
            currentView = layoutInflater.inflate(R.layout.fragment_menu_item, null)
        }


        val iconView = currentView?.findViewById<ImageView>(R.id.icon_settings_menu)
        val entryIcon =
            entryList[position].first
        iconView?.setImageResource(entryIcon)

        val pair = entryList[position]
        val text = pair.second
        val contentDetail = currentView?.findViewById<TextView>(R.id.content_detail)
        contentDetail?.text = text

        
        val updateDotView = currentView?.findViewById<ImageView>(R.id.update_dot_settings_menu)
        // The icon resource doubles as the row's identity: only the row using ic_menu_settings is
        // checked for updates. Giving that row another drawable would stop the dot from appearing.
        val isSystemSettings = entryIcon == R.drawable.ic_menu_settings

        
        if (isSystemSettings) {
            val updateManager = PTVApplication.appInstance().updateManager
            val hasUpdate = updateManager.isAppUpdateAvailable()
            
            if (hasUpdate) {
                updateDotView?.setImageResource(R.drawable.ic_update_dot)
                updateDotView?.visibility = View.VISIBLE
            } else {
                // GONE is set explicitly in both branches because a recycled convertView may still
                // show the dot from the row it was used for before.
                updateDotView?.visibility = View.GONE
            }
        } else {
            updateDotView?.visibility = View.GONE
        }

        return currentView!!
    }
}
