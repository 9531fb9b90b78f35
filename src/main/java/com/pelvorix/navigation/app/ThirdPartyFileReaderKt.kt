/*
 * Asset paths of the three license CSV files, all in one folder, read by ThirdPartyFileReader.
 */
@file:JvmName("ThirdPartyFileReaderKt")

package com.pelvorix.navigation.app

internal const val ThirdPartyLicenseFolder = "3rdpartylicenses"

internal const val LicenseFile = "$ThirdPartyLicenseFolder/licenses.csv"

internal const val OverridesFile = "$ThirdPartyLicenseFolder/overrides.csv"

internal const val AdditionsFile = "$ThirdPartyLicenseFolder/additions.csv"
