/*
 * Internal feature type keeping the interface default, so it starts implicitly off.
 */
package com.obsatro.sdk.featuretoggle

internal object BackToRouteTrafficFeature : RuntimeFeature.Type
