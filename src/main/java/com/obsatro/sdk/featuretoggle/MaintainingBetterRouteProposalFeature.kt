package com.obsatro.sdk.featuretoggle

/**
 * Inherits default false, so the search stays off unless explicitly enabled.
 */
@AlphaMaintainingBetterRouteProposalApi
/**
 * UI feature toggle that is used to define if maintaining better route proposal search should be started or not
 */
public object MaintainingBetterRouteProposalFeature : RuntimeFeature.Type
