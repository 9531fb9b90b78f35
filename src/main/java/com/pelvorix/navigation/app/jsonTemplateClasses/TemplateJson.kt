package com.pelvorix.navigation.app.jsonTemplateClasses

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the app's JSON files (tours, profiles, preferences, POI categories, the update
 * check): the content under "data" and the file format version under "version". The version is
 * declared after the data, so Gson writes it last and it is the last "version" line that
 * FileVersionChecker finds in the file.
 */
data class TemplateJson<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("version")
    override val version: Double
) : VersionableClass
