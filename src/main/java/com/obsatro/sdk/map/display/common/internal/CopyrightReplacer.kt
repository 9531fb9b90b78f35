package com.obsatro.sdk.map.display.common.internal

/**
 * Names the placeholder of the licence template that the map copyrights replace.
 */
internal class CopyrightReplacer(val replaceableText: String)
