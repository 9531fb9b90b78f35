/*
 * Parses one pipe-separated license report line into a module entry. The first field's
 * colon-separated coordinate gives a readable name and a version, and the third and fourth fields
 * give the license name and URL. Any line that does not fit gives null.
 */
package com.pelvorix.navigation.app

class ThirdPartyCSVLicense {
    var moduleVersion: String = ""
    var moduleName: String = ""
    var moduleLicense: String = ""
    var moduleLicenseUrl: String = ""

    companion object {
        fun parseCSVLine(csvLine: String): ThirdPartyCSVLicense? {
            var values: List<String>? = null
            var versionComponents: List<String>? = null

            // Empty lines and the header row, which starts with a quoted artifact column, give
            // null.
            if (csvLine.isEmpty()) {
                return null
            } else if (csvLine.startsWith("\"artifact\"|")) {
                return null
            } else if (csvLine.contains("\"")) {
                // Removes every double quote, including any inside values, before splitting.
                values = csvLine.replace("\"", "").split("|")
            } else {
                values = csvLine.split("|")
            }

            // Exactly five fields are needed, and the fifth is never read.
            if (values.size != 5) {
                return null
            } else {
                versionComponents = values[0].split(":")
                if (versionComponents.size == 3) {
                    val license = ThirdPartyCSVLicense()
                    val artifactName = versionComponents[1]
                    license.moduleVersion = versionComponents[2]
                    // Capitalizes each dash-separated part, so core-ktx becomes "Core Ktx".
                    val nameComponents = artifactName.split("-").toMutableList()
                    var prettyName = ""
                    nameComponents.forEach {
                        prettyName += it.capitalize() + " "
                    }
                    if (artifactName.startsWith("androidx"))
                        prettyName = "Android $prettyName".trim()
                    license.moduleName = prettyName.trim()
                    license.moduleLicense = values[2]
                    license.moduleLicenseUrl = values[3]
                    return license
                } else {
                    return null
                }
            }
        }
    }
}
