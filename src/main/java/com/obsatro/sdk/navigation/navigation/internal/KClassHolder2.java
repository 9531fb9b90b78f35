/*
 * Caches this class's Kotlin KClass once, at class initialization, through Kotlin reflection.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class KClassHolder2 {
    public static final KClass kClass = Reflection.getOrCreateKotlinClass(KClassHolder2.class);
}
