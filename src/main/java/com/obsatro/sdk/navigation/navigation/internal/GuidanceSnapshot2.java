/*
 * Mutable holder for the current guidance picture: the latest instruction and announcement with
 * their ids, lane guidance in several forms, remaining distance, the announcement list and a
 * speaking flag. Every field starts null except guidanceState, which starts at the shared EMPTY
 * statistic.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.common.UniqueId;
import com.obsatro.sdk.navigation.guidance.FullLaneGuidanceData;
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement;
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList;
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.SetsKt;

public final class GuidanceSnapshot2 {
    public static final LanePathGenerationStatistic EMPTY;
    public LlnTelemetryInfo guidanceData;
    public UniqueId instructionId;
    public UniqueId announcementId;
    public GuidanceInstruction instruction;
    public Pair laneGuidancePair;
    public LaneGuidanceList laneGuidance;
    public FullLaneGuidanceData fullLaneGuidance;
    public GuidanceAnnouncement announcement;
    public Distance distanceRemaining;
    public List announcements;
    public Boolean isSpeaking;
    public LanePathGenerationStatistic guidanceState = EMPTY;

    static {
        // EMPTY is built once from 0 and an empty set, and every new snapshot points at this same
        // instance until guidanceState is reassigned.
        LanePathGenerationStatistic lanePathGenerationStatistic = new LanePathGenerationStatistic(0, SetsKt.emptySet());
        EMPTY = lanePathGenerationStatistic;
    }
}
