package com.obsatro.sdk.map.display;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int tomtom_gl_map_view = 2131493116;
        public static final int tomtom_map_view_renderer = 2131493118;
        public static final int tomtom_michi_map_renderer_view = 2131493119;

        private layout() {
        }
    }

    public static final class id {
        public static final int gl_map_view_surface_view = 2131296750;
        public static final int gl_map_view_texture_view = 2131296751;
        public static final int map_surface_view = 2131296889;

        private id() {
        }
    }
}
