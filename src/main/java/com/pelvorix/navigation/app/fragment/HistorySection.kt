/*
 * One headed group of entries within a version; entries are untyped.
 */
package com.pelvorix.navigation.app.fragment

class HistorySection(val heading: String, val entries: Array<Any>)
