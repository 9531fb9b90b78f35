/*
 * Memberless class that exposes one eagerly created shared instance.
 */
package com.obsatro.sdk.map.display.common.internal;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}
