/*
 * Creates LaneLevelRouteStep messages with the step DSL: laneLevelRouteStep starts from an empty
 * builder, while copy starts from toBuilder, so fields the block leaves alone keep their values
 * and the receiver is unchanged.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.protos

@kotlin.jvm.JvmName("_initializelaneLevelRouteStep")
public inline fun laneLevelRouteStep(block: LaneLevelRouteStepKt.Dsl.() -> Unit):
        LaneGuidanceListOuterClass.LaneLevelRouteStep =
    LaneLevelRouteStepKt.Dsl._create(LaneGuidanceListOuterClass.LaneLevelRouteStep.newBuilder()).apply {
        block()
    }._build()

public inline fun LaneGuidanceListOuterClass.LaneLevelRouteStep.copy(block: LaneLevelRouteStepKt.Dsl.() -> Unit):
        LaneGuidanceListOuterClass.LaneLevelRouteStep =
    LaneLevelRouteStepKt.Dsl._create(this.toBuilder()).apply { block() }._build()
