package com.obsatro.sdk.navigation.ui

import android.os.Parcelable
import com.obsatro.sdk.navigation.UnitSystemType
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Navigation UI Options.
 * @param unitSystemType Unit system for units displayed in the UI. Default is a system default.
 * @param isSoundEnabled Enables sound. Default is true.
 * @param keepInBackground Whether to keep navigation in the background. Default is false.
 * @param voiceLanguage Language for guidance instructions. Default is US English.
 * @param adaptVoiceLanguage Whether to adapt the voice language. Default is false.
 * @param showWaypointArrivalPanel Enables waypoint arrival panel. Default is false.
 * @param showBetterRouteProposalPanel Enables better route proposal panel. Default is false.
 * @param showRoadShieldsAsImages Enables to display road shields as images. Default is false.
 * @param isDarkTheme Sets the dark theme for the navigation UI. Default is false.
 */
@Parcelize
class NavigationUiOptions(
    val unitSystemType: UnitSystemType = UnitSystemType.default,
    val isSoundEnabled: Boolean = true,
    val keepInBackground: Boolean = false,
    val voiceLanguage: Locale = Locale.US,
    val adaptVoiceLanguage: Boolean = false,
    @Suppress("ExperimentalAnnotationRetention")
    @property: ExperimentalWaypointArrivalPanelApi
    val showWaypointArrivalPanel: Boolean = false,
    @Suppress("ExperimentalAnnotationRetention")
    @property: ExperimentalBetterRouteProposalPanelApi
    val showBetterRouteProposalPanel: Boolean = false,
    val showRoadShieldsAsImages: Boolean = false,
    val isDarkTheme: Boolean = false,
) : Parcelable
