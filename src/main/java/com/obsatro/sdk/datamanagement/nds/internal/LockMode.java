/*
 * Lists three lock modes: no lock, reader and writer.
 */
package com.obsatro.sdk.datamanagement.nds.internal;

public enum LockMode {
    NO_LOCK,
    READER,
    WRITER,
}
