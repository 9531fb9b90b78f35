package com.obsatro.sdk.navigation.ui.view.betterproposal

import com.obsatro.sdk.navigation.ui.ExperimentalBetterRouteProposalPanelApi

/**
 * Told when the better route proposal panel is shown or hidden.
 */
@ExperimentalBetterRouteProposalPanelApi
public fun interface BetterRouteProposalPanelVisibilityChangedListener {
    /**
     * @param isVisible True when the panel was shown, false when it was hidden.
     */
    public fun onVisibilityChange(isVisible: Boolean)
}
