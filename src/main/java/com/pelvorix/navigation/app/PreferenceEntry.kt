/*
 * Holds one preference key with its value or default and its type, in a form Gson can serialize.
 * Gson skips transient fields by default, so the three flags are left out.
 */
package com.pelvorix.navigation.app

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import kotlin.jvm.Transient

data class PreferenceEntry(
    @SerializedName("keyName")
    @Since(1.0)
    val keyName: String,
    @SerializedName("defaultOrValue") @Since(1.0) val defaultOrValue: Any,
    @SerializedName("type") @Since(1.0) val type: PreferenceType,
    @SerializedName("doExport") @Since(1.0) @Transient val doExport: Boolean,
    @SerializedName("doImport") @Since(1.1) @Transient val doImport: Boolean,
    @SerializedName("crashLog") @Since(1.5) @Transient val crashLog: Boolean,
) {
    /**
     * Because T is reified, the cast is checked at the call site and throws ClassCastException
     * when the stored value is not a T.
     */
    inline fun <reified T> getValue(): T = defaultOrValue as T
}
