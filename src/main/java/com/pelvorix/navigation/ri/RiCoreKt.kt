@file:JvmName("RiCoreKt")

package com.pelvorix.navigation.ri

// Conversion factor between floating-point coordinates and the integer values of the old SDK
const val OLD_SDK_GEOCONVERSION_FACTOR = 1000000
