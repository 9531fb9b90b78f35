/*
 * A plain preference that draws its row at half opacity while disabled and at full opacity while
 * enabled, reapplied each time the row is bound.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

class PTVPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Preference(context, attrs) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.alpha = if (isEnabled) 1.0f else 0.5f
    }
}
