/*
 * Builds StructuredSearch.CriterionId messages with a CriterionIdKt.Dsl block, either from an
 * empty builder or, in copy, from the receiver's values, leaving the receiver unchanged.
 */
package com.obsatro.sdk.search.structuredsearch.offline.proto

@JvmName("_initializecriterionId")
public inline fun criterionId(block: CriterionIdKt.Dsl.() -> Unit): StructuredSearch.CriterionId =
  CriterionIdKt.Dsl._create(StructuredSearch.CriterionId.newBuilder()).apply { block() }._build()
public inline fun StructuredSearch.CriterionId.copy(block: CriterionIdKt.Dsl.() -> Unit): StructuredSearch.CriterionId =
  CriterionIdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
