package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import com.pelvorix.navigation.app.R

/**
 * Switch preference with a custom layout. An onCheckedChangeListener on the switch keeps the
 * preference state and the summary text in sync with the switch.
 */
class PtvSwitchPreferenceCompat(context: Context, attrs: AttributeSet) : SwitchPreferenceCompat(context, attrs) {
    init {
        layoutResource = R.layout.switch_item
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        holder.findViewById(R.id.switch_text).apply {
            (this as TextView).text = title
        }

        val description = holder.findViewById(R.id.switch_description) as TextView

        val icon = holder.findViewById(R.id.switch_icon) as ImageView
        if (this.icon != null) {
            icon.setImageDrawable(this.icon)
        }

        val switch = holder.findViewById(R.id.switch_temp) as SwitchCompat
        // The recycled row's old listener is removed and the state set before this bind's listener
        // is attached, so neither listener reacts to the initial state.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isChecked
        switch.setOnCheckedChangeListener { _, b ->
            if (b != isChecked) {
                isChecked = b
                callChangeListener(isChecked)
            }
            description.text = if (b) {
                summaryOn
            } else {
                summaryOff
            }
        }

        // Summary for the bound state; the listener above only updates it on later toggles.
        description.apply {
            text = if (isChecked) {
                summaryOn
            } else {
                summaryOff
            }
        }
    }
}
