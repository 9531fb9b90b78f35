package com.obsatro.sdk.map.display.style.domain

/**
 * The style server refused the style because the API key is not valid.
 */
internal data object InvalidApiKey : StyleEvent
