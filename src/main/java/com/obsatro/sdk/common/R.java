package com.obsatro.sdk.common;

public final class R {
    private R() {
        // Default constructor is private
        // Exist only defeat instantiation.
    }

    public static final class string {
        public static final int distance_unit_short_feet = 2131886224;

        public static final int distance_unit_short_kilometers = 2131886225;

        public static final int distance_unit_short_meters = 2131886226;

        public static final int distance_unit_short_miles = 2131886227;

        public static final int distance_unit_short_yards = 2131886228;

        private string() {
            // Default constructor is private
            // Exist only defeat instantiation.
        }
    }
}
