/*
 * Pairs each section type constant with the camelCase string kept in its apiName field, so code
 * can turn a constant into that string without a lookup table.
 */
package com.obsatro.sdk.routing.online.internal;

public enum JsonSectionType {
    CAR_TRAIN("carTrain"),
    COUNTRY("country"),
    FERRY("ferry"),
    MOTORWAY("motorway"),
    PEDESTRIAN("pedestrian"),
    TOLL_ROAD("tollRoad"),
    TOLL("toll"),
    TOLL_VIGNETTE("tollVignette"),
    TRAFFIC("traffic"),
    TRAVEL_MODE("travelMode"),
    TUNNEL("tunnel"),
    CARPOOL("carpool"),
    URBAN("urban"),
    LANES("lanes"),
    SPEED_LIMIT("speedLimit"),
    ROAD_SHIELDS("roadShields"),
    UNPAVED("unpaved"),
    LOW_EMISSION_ZONE("lowEmissionZone"),
    IMPORTANT_ROAD_STRETCH("importantRoadStretch");

    /**
     * apiName is each constant's camelCase string. TOLL, TOLL_ROAD and TOLL_VIGNETTE map to three
     * distinct strings.
     */
    public final String apiName;

    /**
     * Each constant passes its string here once, and the field is final, so the string cannot
     * change later.
     */
    JsonSectionType(String apiName) {
        this.apiName = apiName;
    }
}
