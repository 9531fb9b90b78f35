package com.obsatro.sdk.map.visualization.routing;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_map_info = 2131231425;
        public static final int ic_map_minor_info = 2131231426;
        public static final int ic_map_minor_roadworks = 2131231427;
        public static final int ic_map_road_closed = 2131231429;
        public static final int ic_map_white_info = 2131231433;
        public static final int ic_map_white_roadworks = 2131231434;
        public static final int map_generic_marker = 2131231576;
        public static final int marker_ic_generic = 2131231583;
        public static final int marker_map_destination = 2131231584;
        public static final int marker_map_end_of_range = 2131231585;
        public static final int marker_map_generic = 2131231586;
        public static final int marker_map_starting_point = 2131231587;
        public static final int marker_traffic_major_bg_base = 2131231589;
        public static final int marker_traffic_minor_bg_base = 2131231590;
        public static final int marker_traffic_moderate_bg_base = 2131231593;
        public static final int marker_traffic_roadworks_bg_base = 2131231594;
        public static final int marker_traffic_speed_camera_bg_base = 2131231595;
        public static final int marker_traffic_white_bg_base = 2131231597;
        public static final int pattern_dotted_line = 2131231696;
        public static final int pattern_traffic_major = 2131231697;
        public static final int pattern_traffic_minor = 2131231698;
        public static final int pattern_traffic_moderate = 2131231699;
        public static final int pattern_traffic_road_closed = 2131231700;
        public static final int pattern_traffic_roadworks = 2131231701;
        public static final int pattern_vehiclerestriction = 2131231702;
        public static final int route_destination = 2131231897;
        public static final int route_pill_marker = 2131231898;
        public static final int route_unreachable_destination = 2131231899;
        public static final int route_unreachable_waypoint_generic = 2131231900;
        public static final int route_waypoint_generic = 2131231901;
        public static final int waypoint_ev = 2131232496;

        private drawable() {
        }
    }
}
