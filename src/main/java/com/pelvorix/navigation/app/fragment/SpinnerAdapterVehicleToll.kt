/*
 * Backs a spinner whose rows show a label with an icon chosen from a parallel list of toll
 * strings. Each row view is inflated once and then recycled, with its ItemHolder kept in the view
 * tag so later bindings skip the view lookups. The number of rows and each item come from
 * stringArray alone, so vehicleTollArray must hold at least as many entries or getView fails on
 * index.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.R

class SpinnerAdapterVehicleToll(
    val context: Context,
    private val stringArray: List<String>,
    private val vehicleTollArray: List<String>
) :
    BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * The same method also serves the dropdown rows, because BaseAdapter's getDropDownView falls
     * back to getView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemHolder: ItemHolder
        val itemView = if (convertView == null) {
            val view: View = inflater.inflate(R.layout.simple_spinner_item, parent, false)
            itemHolder = ItemHolder(view)
            view.tag = itemHolder
            view
        } else {
            // A recycled view always carries an ItemHolder, since only views inflated above are
            // handed back here.
            itemHolder = convertView.tag as ItemHolder
            convertView
        }

        itemHolder.label.text = stringArray[position]
        val toll = vehicleTollArray[position]
        // Position 2 reads label 2 and toll 2, and that toll string picks the drawable.
        val drawableId = Profile.tollVehicleToDrawable(toll)
        itemHolder.img.setBackgroundResource(drawableId)

        return itemView
    }

    override fun getItem(position: Int): Any {
        return stringArray[position]
    }

    override fun getCount(): Int {
        return stringArray.size
    }

    /**
     * Row IDs are simply positions, so they change if the lists are reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemHolder(row: View) {
        val label: TextView = row.findViewById(R.id.tvSpinnerText)
        val img: ImageView = row.findViewById(R.id.ivSpinner)
    }
}
