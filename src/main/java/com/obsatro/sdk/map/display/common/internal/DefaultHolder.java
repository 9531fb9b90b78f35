/*
 * Memberless class that exposes one eagerly created shared instance.
 */
package com.obsatro.sdk.map.display.common.internal;

public final class DefaultHolder {
    public static final DefaultHolder instance = new DefaultHolder();
}
