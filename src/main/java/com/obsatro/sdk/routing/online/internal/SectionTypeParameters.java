package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.options.description.SectionType;

import java.util.Set;

import kotlin.collections.SetsKt;

import okhttp3.HttpUrl;

public abstract class SectionTypeParameters {

    /**
     * Holds RoadShields and Lanes boxed, because a Set stores objects rather than the raw int
     * form.
     */
    public static final Set roadShieldAndLaneSections = SetsKt.setOf(new SectionType[]{SectionType.box_impl(SectionType.Companion.getRoadShields_CKml8Rk()), SectionType.box_impl(SectionType.Companion.getLanes_CKml8Rk())});

    /**
     * sectionType is the raw int form of a SectionType, not the boxed value.
     */
    public abstract void addSectionTypeParameter(HttpUrl.Builder urlBuilder, int sectionType);
}
