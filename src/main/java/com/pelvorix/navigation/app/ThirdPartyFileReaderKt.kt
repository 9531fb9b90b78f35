@file:JvmName("ThirdPartyFileReaderKt")

package com.pelvorix.navigation.app

/**
 * Asset paths are relative to the assets root and sit under ThirdPartyLicenseFolder.
 */
private const val LicenseFile = "$ThirdPartyLicenseFolder/licenses.csv"

private const val OverridesFile = "$ThirdPartyLicenseFolder/overrides.csv"

private const val AdditionsFile = "$ThirdPartyLicenseFolder/additions.csv"

internal const val ThirdPartyLicenseFolder = "3rdpartylicenses"
