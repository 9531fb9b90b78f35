package com.obsatro.sdk.map.visualization.navigation;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_map_danger_zone = 2131231423;
        public static final int ic_map_danger_zone_end = 2131231424;
        public static final int ic_map_mobile_speed_camera = 2131231428;
        public static final int ic_map_speed_camera = 2131231431;
        public static final int ic_map_speed_camera_end = 2131231432;
        public static final int marker_better_route = 2131231582;
        public static final int marker_traffic_danger_zone_bg_base = 2131231588;
        public static final int marker_traffic_mobile_speed_camera_bg_base = 2131231591;
        public static final int marker_traffic_mobile_speed_camera_speed_limit_bg_base = 2131231592;
        public static final int marker_traffic_speed_camera_bg_base = 2131231595;
        public static final int marker_traffic_speed_camera_speed_limit_bg_base = 2131231596;
        public static final int navigation_better_route_marker_degraded = 2131231651;

        private drawable() {
        }
    }
}
