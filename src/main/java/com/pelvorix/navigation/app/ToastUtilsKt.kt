/*
 * Context extensions that forward to ToastUtils; the receiver is unused, since ToastUtils always
 * uses the application context.
 */
@file:JvmName("ToastUtilsKt")

package com.pelvorix.navigation.app

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.show(message, duration)
}

fun Context.showToast(messageResId: Int, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.show(messageResId, duration)
}
