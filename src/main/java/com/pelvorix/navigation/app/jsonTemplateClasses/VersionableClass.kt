package com.pelvorix.navigation.app.jsonTemplateClasses

/**
 * A JSON document that names its own format version. Utils.writeJsonFile hands the version to
 * Gson's setVersion, so fields annotated @Since with a higher version are left out of the file.
 */
interface VersionableClass {
    val version: Double
}
