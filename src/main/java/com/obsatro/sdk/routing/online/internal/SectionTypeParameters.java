package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.options.RouteInformationMode;

import com.obsatro.sdk.routing.options.description.SectionType;
import java.util.Set;

import okhttp3.HttpUrl;

public abstract class SectionTypeParameters {

    /**
     * Holds RoadShields and Lanes boxed, because a Set stores objects rather than the raw int
     * form.
     */
    public static final Set<SectionType> roadShieldAndLaneSections = SectionTypeSets.roadShieldAndLaneSections;

    /**
     * sectionType is the route information mode the parameter is written for.
     */
    public abstract void addSectionTypeParameter(HttpUrl.Builder urlBuilder, RouteInformationMode sectionType);
}
