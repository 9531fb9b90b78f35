/*
 * Holds this class's Kotlin KClass, created once when the class is initialized.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class KClassHolder {

    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(KClassHolder.class);
}
