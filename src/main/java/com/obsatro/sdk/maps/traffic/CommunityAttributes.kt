package com.obsatro.sdk.maps.traffic

/**
 * What the community of drivers reported about a traffic event; a traffic event carries an empty
 * one unless told otherwise.
 */
public class CommunityAttributes
