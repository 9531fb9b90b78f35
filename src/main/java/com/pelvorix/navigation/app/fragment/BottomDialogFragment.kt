package com.pelvorix.navigation.app.fragment

/**
 * Argument bundle keys. Change a value only together with every writer and reader of that key.
 */
private const val TITLE_MESSAGE = "dialogText1"
private const val VEHICLE_TYPE = "dialogText2"
private const val DETAILES_MESSAGE = "dialogText3"
private const val CANCEL_TEXT = "cancelText"
private const val OK_TEXT = "okText"
private const val OK_TEXT_SIZE = "okTextSize"
private const val CANCEL_TEXT_SIZE = "cancelTextSize"
private const val SHOW_ICON = "showFavIcon"
private const val WITH_PROGRESS = "withProgress"
private const val OK_ICON = "okIcon"
private const val CANCEL_ICON = "cancelIcon"
private const val MAIN_ICON = "mainIcon"
private const val OK_ENABLE = "okEnable"
