/*
 * Lists the screens the app can be in and ties each one to the map fragment class that shows it.
 * Every class is bounded by BaseMapFragment, so the fragmentClass of any state can be used where a
 * BaseMapFragment subclass is expected.
 */
package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.fragment.AddStopSearchFragment
import com.pelvorix.navigation.app.fragment.BaseMapFragment
import com.pelvorix.navigation.app.fragment.FavoriteOnMapFragment
import com.pelvorix.navigation.app.fragment.NavigationFragment
import com.pelvorix.navigation.app.fragment.NavigationSearchFragment
import com.pelvorix.navigation.app.fragment.PoiCategoryFragment
import com.pelvorix.navigation.app.fragment.RouteOverviewFragment
import com.pelvorix.navigation.app.fragment.StartFragment
import com.pelvorix.navigation.app.fragment.tour.TourDetailsNavigationFragment
import com.pelvorix.navigation.app.fragment.tour.TourSearchFragment

/**
 * fragmentClass holds a Class object, not an instance, so a fragment still has to be created from
 * it.
 */
enum class AppState(val fragmentClass: Class<out BaseMapFragment<*>>) {
    START(StartFragment::class.java),
    ROUTE_OVERVIEW(RouteOverviewFragment::class.java),
    NAVIGATION(NavigationFragment::class.java),
    TOUR_SEARCH(TourSearchFragment::class.java),
    NAVIGATION_SEARCH(NavigationSearchFragment::class.java),
    TOUR_DETAILS(TourDetailsNavigationFragment::class.java),
    FAVORITES_ON_MAP(FavoriteOnMapFragment::class.java),
    ADD_STOP_SEARCH(AddStopSearchFragment::class.java),
    POI_CATEGORY(PoiCategoryFragment::class.java)
}
