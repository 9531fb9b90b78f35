/*
 * Holds the locked-row swipe cap and the icon inset that PTVItemTouchHelperCallback passes to
 * Utils.getDp2px.
 */
@file:JvmName("PTVItemTouchHelperCallbackKt")

package com.pelvorix.navigation.app.ui

const val maxSwipeOffsetForLockedItems = 120

const val iconOffsetRight = 34
