/*
 * Declares no members, so implementing it only tags a type.
 */
package com.obsatro.sdk.search.online.internal;

public interface SearchMarker {
}
