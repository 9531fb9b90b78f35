package com.obsatro.sdk.map.display.common.internal;

/**
 * Extended object that can be closed using a parameterless close().
 */
public interface ResourceHandle2 extends AutoCloseable {
}
