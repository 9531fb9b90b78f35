/*
 * An empty abstract class with no members; it can only be subclassed.
 */
package com.obsatro.sdk.search.ui.internal;

public abstract class SearchUiBase {
}
