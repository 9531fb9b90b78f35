package com.obsatro.sdk.map.display.style.domain

/**
 * The style server refused the style because the API key's quota is used up.
 */
internal data object QuotaOverLimit : StyleEvent
