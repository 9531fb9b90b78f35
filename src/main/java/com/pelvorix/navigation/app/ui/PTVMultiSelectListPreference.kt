/*
 * A multi-select list preference that reads an optional additionalText string from the
 * PTVListPreference styleable. It keeps its selected values in step with the default shared
 * preferences through a change listener registered at construction. Its summary lists the labels
 * of the selected values. Its default and initial values also accept a comma-separated string or a
 * single stored string in place of a string set.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.MultiSelectListPreference
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.R

class PTVMultiSelectListPreference(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.dialogPreferenceStyle,
    defStyleRes: Int = defStyleAttr
) : MultiSelectListPreference(context, attrs, defStyleAttr, defStyleRes), SharedPreferences.OnSharedPreferenceChangeListener {

    var additionalText: String? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.dialogPreferenceStyle, R.attr.dialogPreferenceStyle)

    init {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.registerOnSharedPreferenceChangeListener(this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PTVListPreference, 0,0)
        try {
            additionalText = typedArray.getString(R.styleable.PTVListPreference_additionalText)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Only changes to this preference's own key are applied, and a missing set becomes the
        // empty set, so the selection is never null.
        if (key == getKey()) {
            val list = prefs?.getStringSet(key, emptySet()) ?: emptySet()
            setValues(list)
        }
    }

    override fun getSummary(): CharSequence? {
        val vals = getValues().toList()
        return if (vals.isEmpty()) {
            "-"
        } else {
            // Each value is looked up by its position in entryValues and shown as the entry at
            // that position, and values with no matching entry are dropped. For example, values
            // {a, c} with entryValues [a, b, c] and entries [A, B, C] give "A, C", while no
            // selection gives "-".
            vals.mapNotNull { value ->
                val index = entryValues.indexOf(value)
                if (index < 0 || index >= entries.size) null else entries[index]
            }.joinToString(", ")
        }
    }



    override fun onGetDefaultValue(a: TypedArray, index: Int): Any {
        val raw = a.getString(index) ?: ""
        return if (raw.isNotEmpty()) {
            // A default of "a, b" becomes the set {a, b} with each part trimmed, and a missing or
            // empty attribute gives an empty set.
            raw.split(",").map { it.trim() }.toSet()
        } else {
            emptySet<String>()
        }
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        val defaultSet = defaultValue as? Set<String> ?: emptySet()
        try {
            setValues(getPersistedStringSet(defaultSet))
        } catch (e: ClassCastException) {
            val persisted = getSharedPreferences()?.getString(key, null)
            if (persisted != null) {
                setValues(setOf(persisted))
            } else {
                setValues(defaultSet)
            }
        }
    }

}
