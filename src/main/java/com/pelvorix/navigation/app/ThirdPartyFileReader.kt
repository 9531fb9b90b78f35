/*
 * Builds the list of third-party licenses from three CSV assets: it reads the main list, appends
 * extra entries to it, then applies overrides that replace link and license name where the name
 * matches. The licenses property runs this once, lazily, on first access.
 */
package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.fragment.ThirdPartyLicense
import timber.log.Timber
import java.io.IOException

internal class ThirdPartyFileReader {

    val licenses by lazy { readLicenses() }

    private fun readLicenses(): List<ThirdPartyLicense> {
        val licenses = readFile(LicenseFile)
        val overrides = readFile(OverridesFile)
        // Additions go in before overrides are applied, so an override can also change an added
        // entry.
        readFile(AdditionsFile).let { additions -> addLicenses(licenses, additions) }
        updateLicenses(licenses, overrides)
        return licenses
    }

    private fun addLicenses(
        licenses: MutableList<ThirdPartyLicense>,
        additions: MutableList<ThirdPartyLicense>
    ) {
        licenses.addAll(additions)
    }

    private fun updateLicenses(
        licenses: MutableList<ThirdPartyLicense>,
        overrides: MutableList<ThirdPartyLicense>
    ) {
        overrides.forEach { override ->
            val license = licenses.firstOrNull { license -> license.name == override.name }
            if (license != null) {
                license.link = override.link
                license.licenseName = override.licenseName
            }
        }
    }

    private fun readFile(fileName: String): MutableList<ThirdPartyLicense> {
        val lines = mutableListOf<ThirdPartyLicense>()
        try {
            PTVApplication.appInstance().assets.open(fileName).bufferedReader().use { reader ->
                reader.forEachLine { line ->
                    ThirdPartyCSVLicense.parseCSVLine(line)?.let {
                        lines.add(ThirdPartyLicense.fromThirdPartyCSVLicense(it))
                    }
                }
            }
        } catch (ex: IOException) {
            Timber.e("${ex.message}\n${ex.printStackTrace()}")
        }
        // If the open or a read fails, the error is logged and the entries parsed up to that point
        // are still returned.
        return lines
    }
}
