package com.obsatro.sdk.map.display.common;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int renderToTexture = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int cameraBoundsBottomRightLatitude = 2130968742;
        public static final int cameraBoundsBottomRightLongitude = 2130968743;
        public static final int cameraBoundsTopLeftLatitude = 2130968744;
        public static final int cameraBoundsTopLeftLongitude = 2130968745;
        public static final int cameraPositionLatitude = 2130968746;
        public static final int cameraPositionLongitude = 2130968747;
        public static final int cameraPositionZoom = 2130968748;
        public static final int cameraRotation = 2130968749;
        public static final int cameraTilt = 2130968750;
        public static final int compassButton_visibilityPolicy = 2130968905;
        public static final int currentLocationButton_visibilityPolicy = 2130968952;
        public static final int icon = 2130969188;
        public static final int mapKey = 2130969368;
        public static final int mapPaddingBottom = 2130969369;
        public static final int mapPaddingLeft = 2130969370;
        public static final int mapPaddingRight = 2130969371;
        public static final int mapPaddingTop = 2130969372;
        public static final int northUpIcon = 2130969510;
        public static final int renderToTexture = 2130969607;
        public static final int scale_text_stroke_color = 2130969622;
        public static final int scale_text_stroke_width = 2130969623;
        public static final int scale_text_unit_font_size = 2130969624;
        public static final int scale_text_value_font_size = 2130969625;
        public static final int scale_view_units = 2130969626;
        public static final int styleDarkLayerMappingUri = 2130969727;
        public static final int styleDarkUri = 2130969728;
        public static final int styleLayerMappingUri = 2130969729;
        public static final int styleMode = 2130969730;
        public static final int styleUri = 2130969731;
        public static final int zoom_controls_zoomInIcon = 2130969987;
        public static final int zoom_controls_zoomOutIcon = 2130969988;

        private attr() {
        }
    }

    public static final class color {
        public static final int maps_light_gray = 2131100281;
        public static final int maps_neutral_black = 2131100282;
        public static final int maps_neutral_black_13 = 2131100283;
        public static final int maps_neutral_dark_100 = 2131100284;
        public static final int maps_neutral_dark_40 = 2131100285;
        public static final int maps_neutral_white_95 = 2131100286;
        public static final int maps_transparent = 2131100287;
        public static final int maps_white_alpha_40 = 2131100288;

        private color() {
        }
    }

    public static final class dimen {
        public static final int balloon_margin = 2131165354;
        public static final int balloon_min_height = 2131165355;
        public static final int balloon_min_width = 2131165356;
        public static final int compass_horizontal_padding = 2131165362;
        public static final int compass_margin = 2131165363;
        public static final int compass_margin_end = 2131165364;
        public static final int compass_radius = 2131165365;
        public static final int compass_vertical_padding = 2131165366;
        public static final int current_location_horizontal_padding = 2131165374;
        public static final int current_location_margin_bottom = 2131165375;
        public static final int current_location_margin_start = 2131165376;
        public static final int current_location_radius = 2131165377;
        public static final int current_location_vertical_padding = 2131165378;
        public static final int default_move_threshold = 2131165381;
        public static final int default_quick_scale_start_span_threshold = 2131165382;
        public static final int default_rotation_span_threshold = 2131165383;
        public static final int default_scale_span_threshold = 2131165384;
        public static final int default_scale_start_span_threshold = 2131165385;
        public static final int default_scale_text_stroke_width = 2131165386;
        public static final int default_shove_threshold = 2131165387;
        public static final int logo_margin_bottom = 2131165453;
        public static final int logo_margin_left = 2131165454;
        public static final int move_threshold_multi_pointer_disabled = 2131165881;
        public static final int navigation_visualization_title_font_size = 2131166080;
        public static final int offset_default_small = 2131166096;
        public static final int offset_dot = 2131166097;
        public static final int offset_double_dot = 2131166098;
        public static final int offset_triple_dot = 2131166099;
        public static final int scale_height = 2131166107;
        public static final int scale_margin_bottom = 2131166108;
        public static final int scale_margin_end = 2131166109;
        public static final int scale_outline_height = 2131166110;
        public static final int scale_unit_font_size = 2131166111;
        public static final int scale_value_font_size = 2131166112;
        public static final int scale_width = 2131166113;
        public static final int zoom_controls_button_corner_radius = 2131166236;
        public static final int zoom_controls_button_height = 2131166237;
        public static final int zoom_controls_height = 2131166238;
        public static final int zoom_controls_margin_bottom = 2131166239;
        public static final int zoom_controls_margin_end = 2131166240;
        public static final int zoom_controls_width = 2131166241;

        private dimen() {
        }
    }

    public static final class style {
        public static final int BaseCompassButton = 2131951907;
        public static final int BaseCurrentLocationButton = 2131951908;
        public static final int BaseLogoView = 2131951909;
        public static final int BaseScaleTextView = 2131951911;
        public static final int BaseScaleView = 2131951912;
        public static final int BaseZoomControlsView = 2131951913;
        public static final int CompassButton = 2131951918;
        public static final int CurrentLocationButton = 2131951919;
        public static final int LogoView = 2131951921;
        public static final int ScaleTextView = 2131952030;
        public static final int ScaleView = 2131952031;
        public static final int ZoomControlsView = 2131952865;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CompassButton_compassButton_visibilityPolicy = 0;
        public static final int CompassButton_icon = 1;
        public static final int CompassButton_northUpIcon = 2;
        public static final int CurrentLocationButton_android_clickable = 0;
        public static final int CurrentLocationButton_android_src = 1;
        public static final int CurrentLocationButton_currentLocationButton_visibilityPolicy = 2;
        public static final int MapFragment_cameraBoundsBottomRightLatitude = 0;
        public static final int MapFragment_cameraBoundsBottomRightLongitude = 1;
        public static final int MapFragment_cameraBoundsTopLeftLatitude = 2;
        public static final int MapFragment_cameraBoundsTopLeftLongitude = 3;
        public static final int MapFragment_cameraPositionLatitude = 4;
        public static final int MapFragment_cameraPositionLongitude = 5;
        public static final int MapFragment_cameraPositionZoom = 6;
        public static final int MapFragment_cameraRotation = 7;
        public static final int MapFragment_cameraTilt = 8;
        public static final int MapFragment_mapKey = 9;
        public static final int MapFragment_mapPaddingBottom = 10;
        public static final int MapFragment_mapPaddingLeft = 11;
        public static final int MapFragment_mapPaddingRight = 12;
        public static final int MapFragment_mapPaddingTop = 13;
        public static final int MapFragment_renderToTexture = 14;
        public static final int MapFragment_styleDarkLayerMappingUri = 15;
        public static final int MapFragment_styleDarkUri = 16;
        public static final int MapFragment_styleLayerMappingUri = 17;
        public static final int MapFragment_styleMode = 18;
        public static final int MapFragment_styleUri = 19;
        public static final int MapView_cameraBoundsBottomRightLatitude = 0;
        public static final int MapView_cameraBoundsBottomRightLongitude = 1;
        public static final int MapView_cameraBoundsTopLeftLatitude = 2;
        public static final int MapView_cameraBoundsTopLeftLongitude = 3;
        public static final int MapView_cameraPositionLatitude = 4;
        public static final int MapView_cameraPositionLongitude = 5;
        public static final int MapView_cameraPositionZoom = 6;
        public static final int MapView_cameraRotation = 7;
        public static final int MapView_cameraTilt = 8;
        public static final int MapView_mapKey = 9;
        public static final int MapView_mapPaddingBottom = 10;
        public static final int MapView_mapPaddingLeft = 11;
        public static final int MapView_mapPaddingRight = 12;
        public static final int MapView_mapPaddingTop = 13;
        public static final int MapView_renderToTexture = 14;
        public static final int MapView_styleDarkLayerMappingUri = 15;
        public static final int MapView_styleDarkUri = 16;
        public static final int MapView_styleLayerMappingUri = 17;
        public static final int MapView_styleMode = 18;
        public static final int MapView_styleUri = 19;
        public static final int ScaleViewText_scale_text_stroke_color = 0;
        public static final int ScaleViewText_scale_text_stroke_width = 1;
        public static final int ScaleViewText_scale_text_unit_font_size = 2;
        public static final int ScaleViewText_scale_text_value_font_size = 3;
        public static final int ScaleView_scale_view_units = 0;
        public static final int ZoomControlsView_zoom_controls_zoomInIcon = 0;
        public static final int ZoomControlsView_zoom_controls_zoomOutIcon = 1;
        public static final int[] CompassButton = {attr.compassButton_visibilityPolicy, attr.icon, attr.northUpIcon};
        public static final int[] CurrentLocationButton = {android.R.attr.clickable, android.R.attr.src, attr.currentLocationButton_visibilityPolicy};
        public static final int[] MapFragment = {attr.cameraBoundsBottomRightLatitude, attr.cameraBoundsBottomRightLongitude, attr.cameraBoundsTopLeftLatitude, attr.cameraBoundsTopLeftLongitude, attr.cameraPositionLatitude, attr.cameraPositionLongitude, attr.cameraPositionZoom, attr.cameraRotation, attr.cameraTilt, attr.mapKey, attr.mapPaddingBottom, attr.mapPaddingLeft, attr.mapPaddingRight, attr.mapPaddingTop, attr.renderToTexture, attr.styleDarkLayerMappingUri, attr.styleDarkUri, attr.styleLayerMappingUri, attr.styleMode, attr.styleUri};
        public static final int[] MapView = {attr.cameraBoundsBottomRightLatitude, attr.cameraBoundsBottomRightLongitude, attr.cameraBoundsTopLeftLatitude, attr.cameraBoundsTopLeftLongitude, attr.cameraPositionLatitude, attr.cameraPositionLongitude, attr.cameraPositionZoom, attr.cameraRotation, attr.cameraTilt, attr.mapKey, attr.mapPaddingBottom, attr.mapPaddingLeft, attr.mapPaddingRight, attr.mapPaddingTop, attr.renderToTexture, attr.styleDarkLayerMappingUri, attr.styleDarkUri, attr.styleLayerMappingUri, attr.styleMode, attr.styleUri};
        public static final int[] ScaleView = {attr.scale_view_units};
        public static final int[] ScaleViewText = {attr.scale_text_stroke_color, attr.scale_text_stroke_width, attr.scale_text_unit_font_size, attr.scale_text_value_font_size};
        public static final int[] ZoomControlsView = {attr.zoom_controls_zoomInIcon, attr.zoom_controls_zoomOutIcon};

        private styleable() {
        }
    }

    public static final class drawable {
        public static final int center_balloon_bg = 2131230956;
        public static final int compass_background_drawable = 2131230992;
        public static final int current_location_background_drawable = 2131230997;
        public static final int ic_map_route_departure = 2131231430;
        public static final int ic_sdk_tt_compass = 2131231474;
        public static final int ic_sdk_tt_compass_north_up = 2131231475;
        public static final int ic_sdk_tt_watermark = 2131231476;
        public static final int mapui_ic_current_location = 2131231577;
        public static final int mapui_ic_scale = 2131231578;
        public static final int mapui_ic_zoom_minus = 2131231579;
        public static final int mapui_ic_zoom_plus = 2131231580;
        public static final int pin_destination = 2131231729;
        public static final int zoom_controls_background = 2131232498;
        public static final int zoom_controls_button_minus_background = 2131232499;
        public static final int zoom_controls_button_plus_background = 2131232500;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int balloon_layout = 2131492895;
        public static final int scale_view = 2131493096;
        public static final int tomtom_map_view = 2131493117;
        public static final int tomtom_map_view_renderer = 2131493118;
        public static final int ui_components_view = 2131493140;
        public static final int zoom_controls = 2131493147;

        private layout() {
        }
    }

    public static final class string {
        public static final int unit_feet = 2131887331;
        public static final int unit_kilometers = 2131887332;
        public static final int unit_meters = 2131887333;
        public static final int unit_miles = 2131887334;

        private string() {
        }
    }

    public static final class id {
        public static final int Dark = 2131296260;
        public static final int ImperialUk = 2131296264;
        public static final int ImperialUs = 2131296265;
        public static final int Main = 2131296267;
        public static final int Metric = 2131296268;
        public static final int balloon_items_container = 2131296418;
        public static final int balloon_text = 2131296419;
        public static final int compass_view = 2131296527;
        public static final int current_location_button = 2131296562;
        public static final int invisible = 2131296829;
        public static final int invisible_when_north_up = 2131296830;
        public static final int invisible_when_recentered = 2131296831;
        public static final int logo_view = 2131296880;
        public static final int map_view_root = 2131296890;
        public static final int marker_balloon_layer = 2131296891;
        public static final int minus_button = 2131296933;
        public static final int plus_button = 2131297129;
        public static final int scale = 2131297216;
        public static final int scale_view = 2131297217;
        public static final int ui_components_view = 2131297468;
        public static final int visible = 2131297500;
        public static final int zoom_controls_view = 2131297520;

        private id() {
        }
    }
}
