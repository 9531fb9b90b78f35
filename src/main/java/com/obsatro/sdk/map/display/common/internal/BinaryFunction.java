/*
 * Abstract base for Kotlin two-argument functions; it adds nothing, so subclasses supply invoke.
 */
package com.obsatro.sdk.map.display.common.internal;

import kotlin.jvm.functions.Function2;

public abstract class BinaryFunction implements Function2 {
}
