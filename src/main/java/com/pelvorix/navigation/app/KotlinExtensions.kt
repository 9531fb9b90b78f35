package com.pelvorix.navigation.app

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * This file contains extension functions for Kotlin
 */
/*
 * ##### Preferences #####
 */


/**
 * Get a preference of some data type
 * @receiver SharedPreferences
 * @param pref PreferenceEntry
 */
fun SharedPreferences.getBooleanPTV(pref: PreferenceEntry): Boolean = getBoolean(pref.keyName, pref.defaultOrValue as Boolean)
/**
 * These getters cast defaultOrValue to the requested type, so an entry whose default has another
 * type throws ClassCastException.
 */
fun SharedPreferences.getIntPTV(pref: PreferenceEntry): Int = getInt(pref.keyName, pref.defaultOrValue as Int)
fun SharedPreferences.getLongPTV(pref: PreferenceEntry): Long = getLong(pref.keyName, pref.defaultOrValue as Long)
fun SharedPreferences.getFloatPTV(pref: PreferenceEntry): Float = getFloat(pref.keyName, pref.defaultOrValue as Float)
/**
 * A stored null or a null default both come back as "", so callers never get null.
 */
fun SharedPreferences.getStringPTV(pref: PreferenceEntry): String = getString(pref.keyName, pref.defaultOrValue as String?) ?: ""
fun SharedPreferences.getStringSetPTV(pref: PreferenceEntry): Set<String> {
    return try {
        getStringSet(pref.keyName, pref.defaultOrValue as MutableSet<String>?) ?: pref.defaultOrValue as Set<String>
    } catch (e: ClassCastException) {
        // A plain String stored under the key makes getStringSet throw; that value is returned as
        // a one-element set.
        getString(pref.keyName, null)?.let { setOf(it) } ?: pref.defaultOrValue as Set<String>
    }
}

/**
 * Get a preference of some data type
 * @receiver SharedPreferences
 * @param pref PreferenceEntry
 * @param default String,Int,Float,Boolean,Long,StringSet
 */
fun SharedPreferences.getBooleanPTV(pref: PreferenceEntry, default:Boolean): Boolean = getBoolean(pref.keyName, default)
fun SharedPreferences.getIntPTV(pref: PreferenceEntry, default:Int): Int = getInt(pref.keyName, default)
fun SharedPreferences.getLongPTV(pref: PreferenceEntry, default:Long): Long = getLong(pref.keyName, default)
fun SharedPreferences.getFloatPTV(pref: PreferenceEntry, default:Float): Float = getFloat(pref.keyName, default)
fun SharedPreferences.getStringPTV(pref: PreferenceEntry, default:String): String {
    var string = getString(pref.keyName, default) ?: ""
    // Fall back to the upper-case key when nothing was found
    if (string == "" && default == "") {
        // Runs only with an empty default, because a non-empty default already comes back for a
        // missing key. A stored empty string also triggers this second lookup.
        string = getString(pref.keyName.uppercase(), default) ?: ""
    }
    return string
}
fun SharedPreferences.getStringSetPTV(pref: PreferenceEntry, default: Set<String>): Set<String> {
    return try {
        getStringSet(pref.keyName, default) ?: default
    } catch (e: ClassCastException) {
        getString(pref.keyName, null)?.let { setOf(it) } ?: default
    }
}

/**
 * Writes defaultOrValue with the putter chosen by pref.type; a value of another type throws
 * ClassCastException. Nothing is saved until the caller applies or commits.
 */
fun SharedPreferences.Editor.putPreference(pref: PreferenceEntry): SharedPreferences.Editor {

    return when (pref.type) {
        PreferenceType.BOOLEAN -> { putBoolean(pref.keyName, pref.defaultOrValue as Boolean) }
        PreferenceType.INT -> { putInt(pref.keyName, pref.defaultOrValue as Int) }
        PreferenceType.FLOAT -> { putFloat(pref.keyName, pref.defaultOrValue as Float) }
        PreferenceType.LONG -> { putLong(pref.keyName, pref.defaultOrValue as Long) }
        PreferenceType.STRING -> { putString(pref.keyName, pref.defaultOrValue as String?) }
        PreferenceType.STRINGSET -> { putStringSet(pref.keyName, pref.defaultOrValue as MutableSet<String>?) }
    }
}

fun SharedPreferences.Editor.putStringPTV(pref: PreferenceEntry, value: String): SharedPreferences.Editor {
    return putString(pref.keyName, value)
}

fun SharedPreferences.Editor.putStringSetPTV(pref: PreferenceEntry, value: Set<String>): SharedPreferences.Editor {
    return putStringSet(pref.keyName, value)
}

fun SharedPreferences.Editor.putBooleanPTV(pref: PreferenceEntry, value: Boolean): SharedPreferences.Editor {
    return putBoolean(pref.keyName, value)
}

fun SharedPreferences.Editor.putLongPTV(pref: PreferenceEntry, value: Long): SharedPreferences.Editor {
    return putLong(pref.keyName, value)
}

fun SharedPreferences.Editor.putIntPTV(pref: PreferenceEntry, value: Int): SharedPreferences.Editor {
    return putInt(pref.keyName, value)
}

fun SharedPreferences.Editor.putFloatPTV(pref: PreferenceEntry, value: Float): SharedPreferences.Editor {
    return putFloat(pref.keyName, value)
}

/*
 * ##### Mutable Lists #####
 */

/**
 * Swaps elements of one list
 * @receiver MutableList
 * @param index1 Int
 * @param index2 Int
 */
fun <T> MutableList<T>.swap(index1:Int, index2: Int)
{
    // Both reads happen before any write, so a bad index throws with the list unchanged.
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}

/*
 * ########## Conversions ##########
 */

/**
 * Converts byte to giga byte
 * @receiver byte as long
 * @return byte as int converted to giga byte
 */
fun Long.byteToGigaByteInt():Int
{
    // Integer division truncates, e.g. 1610612736 bytes (1.5 GiB) gives 1.
    return ((this/(1024*1024*1024)).toInt())
}

/*
 * ########## Permissions ##########
 */
fun Context.hasLocationPermission(): Boolean {
    // Both coarse and fine location must be granted; approximate-only access returns false.
    return (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
            == PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
            == PackageManager.PERMISSION_GRANTED)
}

/*
 * #### LiveData ####
 */
/**
 * Executes an action when the data is ready.
 * If the data is already available the action is performed. Otherwise, an observer is set to wait for the data.
 */
fun <T> LiveData<T>.executeWhenReady(owner: LifecycleOwner, action: () -> Unit) {
    // The action runs at most once, either right away or on the first true value.
    if (this.value == true) {
        action()
    } else {
        // An object expression rather than a lambda, so that "this" in onChanged is the observer
        // itself and can be removed.
        this.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                if(value == true) {
                    action()
                    removeObserver(this)
                }
            }
        })
    }
}
