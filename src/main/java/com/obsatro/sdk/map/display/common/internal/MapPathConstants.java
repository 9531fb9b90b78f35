/*
 * Fixed path segments used to recognise map paths.
 */
package com.obsatro.sdk.map.display.common.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MapPathConstants {
    /**
     * One primary prefix and two aliases, each held in a read-only list.
     */
    public static final List<String> mapPathPrefixes = CollectionsKt.listOf("map");
    public static final List<String> mapPathAliases = CollectionsKt.listOf(new String[]{"maps", "orbis"});
}
