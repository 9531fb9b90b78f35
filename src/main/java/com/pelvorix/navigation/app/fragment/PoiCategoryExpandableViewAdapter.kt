/*
 * Feeds an ExpandableListView with a two-level list of names. Each key of the given map becomes a
 * group row with an icon, a label and an up or down arrow, and each string in that key's list
 * becomes a child row. Groups are found by position through a list of the keys taken once at
 * construction, so group positions, the icon list and the map's iteration order must line up.
 * Children are found by their index in their key's list. Row views are reused when the list passes
 * one back, and inflated otherwise.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.pelvorix.navigation.app.R

class PoiCategoryExpandableViewAdapter(
    val context: Context,
    val groupToSubGroupEntries: Map<String, List<String>>, //group, subgroup categories
    val groupIcons: List<Int>
) :
    BaseExpandableListAdapter() {

    /**
     * Keys are copied here in the map's iteration order, so the set of groups is fixed when the
     * adapter is built. The same index is used to read groupIcons.
     */
    val groups = groupToSubGroupEntries.keys.toList()

    override fun getGroupCount(): Int = groups.size

    /**
     * A position whose key has no list counts as zero children.
     */
    override fun getChildrenCount(groupPosition: Int) =
        groupToSubGroupEntries[groups[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        groupToSubGroupEntries[groups[groupPosition]]?.get(childPosition) ?: 0

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    /**
     * Ids are plain positions, so they are declared unstable.
     */
    override fun hasStableIds() = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val groupName = getGroup(groupPosition) as String
        var view: View? = convertView
        // A row is inflated only when the list has no recycled row to offer. A reused row still
        // shows its old content, so every field below is set again on each call.
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.fragment_poi_category_group, null)
        }
        (view?.findViewById(R.id.poi_cat_image_group) as? ImageView)?.setImageResource(
            groupIcons[groupPosition]
        )
        (view?.findViewById(R.id.content_group) as? TextView)?.text = groupName
        (view?.findViewById(R.id.right_arrow) as? ImageView)?.apply {
            // The arrow follows the expanded flag that the list passes in, so it flips whenever
            // the row is redrawn after an expand or collapse.
            val icon =
                if (isExpanded) R.drawable.ic_angle_up else R.drawable.ic_angle_down
            setImageResource(icon)
        }
        return view!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val subGroupName = getChild(groupPosition, childPosition) as String
        var view: View? = convertView
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.fragment_poi_category_item, null)
        }
        (view?.findViewById(R.id.content_detail) as? TextView)?.text = subGroupName
        return view!!
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

}
