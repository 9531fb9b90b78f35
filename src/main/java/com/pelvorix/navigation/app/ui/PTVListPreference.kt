/*
 * A ListPreference that stays in step with its key in the default SharedPreferences and carries an
 * extra additionalText string read from its XML attributes. It registers itself as a change
 * listener at construction, and whenever its own key changes elsewhere it reselects the matching
 * entry.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.R

class PTVListPreference(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.dialogPreferenceStyle,
        defStyleRes: Int = defStyleAttr) : ListPreference(context, attrs, defStyleAttr,  defStyleRes), SharedPreferences.OnSharedPreferenceChangeListener {

    var additionalText: String? = null

    /**
     * The two-argument constructor used for XML inflation passes the same theme attribute as both
     * style attribute and style resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.dialogPreferenceStyle, R.attr.dialogPreferenceStyle)

    init {
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.PTVListPreference, 0, 0
        )
        try {
            additionalText = typedArray.getString(R.styleable.PTVListPreference_additionalText)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The stored string is mapped back to an entry index. A missing key reads as an empty string,
     * and a value not among the entry values gives -1, which leaves the selection unchanged.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == this.key) { // Listen for changes only to this preference
            val entry = sharedPreferences?.getString(key, "") ?: ""
            val newIndex = findIndexOfValue(entry)
            if (newIndex != -1) {
                setValueIndex(newIndex)
            }
        }
    }
}
