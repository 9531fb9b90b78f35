/*
 * Kotlin DSL entry points for StructuredSearch.Candidate: candidate edits a fresh builder, copy
 * edits one seeded from an existing message, and both build a new message.
 */
package com.obsatro.sdk.search.structuredsearch.offline.proto

@JvmName("_initializecandidate")
public inline fun candidate(block: CandidateKt.Dsl.() -> Unit): StructuredSearch.Candidate =
  CandidateKt.Dsl._create(StructuredSearch.Candidate.newBuilder()).apply { block() }._build()
public inline fun StructuredSearch.Candidate.copy(block: CandidateKt.Dsl.() -> Unit): StructuredSearch.Candidate =
  CandidateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null when the field is unset, whereas the plain getter would give the default Address instance.
 */
public inline val StructuredSearch.CandidateOrBuilder.addressOrNull: StructuredSearch.Address?
  get() = if (hasAddress()) getAddress() else null
public inline val StructuredSearch.CandidateOrBuilder.locationOrNull: StructuredSearch.Location?
  get() = if (hasLocation()) getLocation() else null
