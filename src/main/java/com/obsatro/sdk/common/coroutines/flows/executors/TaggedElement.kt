/*
 * Pairs a value with the Source flow that produced it.
 */
package com.obsatro.sdk.common.coroutines.flows.executors

/**
 * As a data class it destructures into (element, source).
 */
data class TaggedElement<Element>(val element: Element, val source: Source)
