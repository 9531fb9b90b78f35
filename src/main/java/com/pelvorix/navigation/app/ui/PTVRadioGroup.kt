/*
 * Makes its PTVRadioButton children act as one exclusive group. After inflation each such child is
 * registered with its index as its group id. A touch on any of them checks that child and unchecks
 * the others, and notifies the listener only when the checked id changes.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PTVRadioGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), RadioButtonClickedListener {

    constructor(context: Context) : this(context, null)

    var checkChangedListener: RadioGroupCheckChangedListener? = null

    private val childRadioButtons = mutableListOf<PTVRadioButton>()

    var checkedButtonId: Int = -1


    override fun onClicked(id: Int) {
        if (checkedButtonId != id) {
            checkedButtonId = id
            checkChangedListener?.onCheckChanged(childRadioButtons.first { it.groupId == id })
        }
        // Runs even when the id is unchanged, so the checked states are reapplied on every touch.
        setChecked(id)

    }

    fun setOnCheckChangedListener(listener: RadioGroupCheckChangedListener) {
        checkChangedListener = listener
    }

    fun setChecked(id: Int) {
        for (item in childRadioButtons) {
            item.isChecked = item.groupId == id
        }
    }

    override fun onFinishInflate() {
        // Indices count every child, not just radio buttons, so a group id equals the child's
        // position in the layout.
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is PTVRadioButton) {
                childRadioButtons.add(child)
                child.setCheckChangedListener(this, index)
            }
        }
        super.onFinishInflate()
    }

}
