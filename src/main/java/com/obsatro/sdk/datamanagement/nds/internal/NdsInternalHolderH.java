/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.obsatro.sdk.datamanagement.nds.internal;

public final class NdsInternalHolderH {
}
