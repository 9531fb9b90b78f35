/*
 * Holds one third-party module's display data (name, version, license name and link), built from a
 * CSV license record by the companion factory.
 */
package com.pelvorix.navigation.app.fragment

import com.pelvorix.navigation.app.ThirdPartyCSVLicense

data class ThirdPartyLicense(
    var name: String = "",
    var version: String = "",
    var licenseName: String = "",
    var link: String = "",
) {
    companion object {

        fun fromThirdPartyCSVLicense(license: ThirdPartyCSVLicense): ThirdPartyLicense {
            val thirdPartyLicense = ThirdPartyLicense()
            thirdPartyLicense.name = license.moduleName
            thirdPartyLicense.version = license.moduleVersion
            // A missing license name or URL becomes an empty string, which the details screen
            // treats as no template page and no link.
            thirdPartyLicense.licenseName = license.moduleLicense ?: ""
            thirdPartyLicense.link = license.moduleLicenseUrl ?: ""
            return thirdPartyLicense
        }
    }
}
