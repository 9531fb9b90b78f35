package com.obsatro.sdk.search.ui;

public final class R {
   private R() {
   }

   public static final class array {
      public static final int geographical_filter_type_options = 2130903042;

      private array() {
      }
   }

   public static final class color {
      public static final int black = 2131099715;
      public static final int dark_20 = 2131099771;
      public static final int dark_blue = 2131099772;
      public static final int ev_search_inner_background = 2131099825;
      public static final int ev_status_available = 2131099826;
      public static final int ev_status_occupied = 2131099827;
      public static final int ev_status_unknown = 2131099828;
      public static final int grey = 2131099837;
      public static final int light_grey = 2131099844;
      public static final int search_box_background = 2131100560;
      public static final int search_view_hint_color = 2131100561;
      public static final int search_view_text_color = 2131100562;
      public static final int secondary_grey = 2131100563;
      public static final int steel_grey = 2131100573;
      public static final int white = 2131100654;

      private color() {
      }
   }

   public static final class dimen {
      public static final int default_margin = 2131165380;
      public static final int large_margin = 2131165452;
      public static final int medium_margin = 2131165880;
      public static final int search_back_icon_size = 2131166114;
      public static final int search_box_cancel_btn_size = 2131166115;
      public static final int search_box_corner_radius = 2131166116;
      public static final int search_box_stroke_width = 2131166117;
      public static final int search_edit_box_size = 2131166118;
      public static final int search_recent_list_item_icon_size = 2131166119;
      public static final int search_result_list_item_height = 2131166120;
      public static final int search_result_list_item_icon_size = 2131166121;
      public static final int search_result_title_text_size = 2131166122;
      public static final int search_view_prev_button_height = 2131166123;
      public static final int search_view_prev_button_width = 2131166124;
      public static final int small_margin = 2131166126;
      public static final int subtitle_text_size = 2131166133;
      public static final int title_text_size = 2131166134;
      public static final int x2_small_margin = 2131166231;
      public static final int x_large_margin = 2131166232;
      public static final int x_small_margin = 2131166233;
      public static final int x_small_text_size = 2131166234;
      public static final int zero_dp = 2131166235;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int battery_charging = 2131230857;
      public static final int battery_charging_drawable = 2131230858;
      public static final int charging_station = 2131230958;
      public static final int ev_inner_item_background = 2131231015;
      public static final int ev_search_no_results = 2131231016;
      public static final int ev_secondary_item_background = 2131231017;
      public static final int ev_station = 2131231018;
      public static final int ev_ternary_item_background = 2131231019;
      public static final int expand_less = 2131231023;
      public static final int expand_more = 2131231024;
      public static final int ic_delete = 2131231133;
      public static final int ic_pin = 2131231460;
      public static final int ic_previous = 2131231464;
      public static final int search_box_shape = 2131231913;
      public static final int visibility_off = 2131232494;
      public static final int visibility_on = 2131232495;

      private drawable() {
      }
   }

   public static final class id {
      public static final int accessTypeTextView = 2131296283;
      public static final int activate_ev_search_button = 2131296383;
      public static final int addressDetailsLinearLayout = 2131296388;
      public static final int addressTextView = 2131296389;
      public static final int availableChargersTextView = 2131296415;
      public static final int bounding_box_options_linear_layout = 2131296441;
      public static final int chargePointOperatorsLinearLayout = 2131296486;
      public static final int chargePointOperatorsRecyclerView = 2131296487;
      public static final int chargePointOperatorsTextView = 2131296488;
      public static final int chargingPointRecyclerView = 2131296489;
      public static final int chargingPointsTextView = 2131296490;
      public static final int chargingStationIdTextView = 2131296491;
      public static final int chargingStationsImageButton = 2131296492;
      public static final int chargingStationsLinearLayout = 2131296493;
      public static final int chargingStationsRecyclerView = 2131296494;
      public static final int chargingStationsTextView = 2131296495;
      public static final int check_parameters_button = 2131296499;
      public static final int connectorDetailsLinearLayout = 2131296532;
      public static final int connectorIdTextView = 2131296533;
      public static final int connectorRecyclerView = 2131296534;
      public static final int connectorTypeTextView = 2131296535;
      public static final int connector_type_recycler_view = 2131296536;
      public static final int connector_type_switch = 2131296537;
      public static final int connectorsImageButton = 2131296538;
      public static final int connectorsTextView = 2131296539;
      public static final int currentATextView = 2131296559;
      public static final int currentTypeTextView = 2131296561;
      public static final int custom_view_container = 2131296565;
      public static final int distance_tv = 2131296594;
      public static final int eMobilityServiceProvidersLinearLayout = 2131296631;
      public static final int eMobilityServiceProvidersRecyclerView = 2131296632;
      public static final int eMobilityServiceProvidersTextView = 2131296633;
      public static final int emailLayout = 2131296645;
      public static final int emailTextView = 2131296646;
      public static final int emsps_with_pnc_support_recycler_view = 2131296648;
      public static final int endTime = 2131296650;
      public static final int errorsTextView = 2131296656;
      public static final int evDetailsImageButton = 2131296660;
      public static final int evDetailsLinearLayout = 2131296661;
      public static final int evDetailsTextView = 2131296662;
      public static final int evPlugAndChargeTextView = 2131296663;
      public static final int evPoiIdTextView = 2131296664;
      public static final int evStatusAvailableSwitch = 2131296665;
      public static final int evStatusOccupiedSwitch = 2131296666;
      public static final int evStatusOutOfServiceSwitch = 2131296667;
      public static final int evStatusRadioGroup = 2131296668;
      public static final int evStatusReservedSwitch = 2131296669;
      public static final int evStatusTextView = 2131296670;
      public static final int ev_access_type_recycler_view = 2131296671;
      public static final int ev_access_type_switch = 2131296672;
      public static final int ev_search_no_result_icon = 2131296673;
      public static final int ev_search_no_results_view = 2131296674;
      public static final int ev_search_options_view = 2131296675;
      public static final int ev_search_result_message = 2131296676;
      public static final int ev_search_result_rv = 2131296677;
      public static final int ev_search_results_view = 2131296678;
      public static final int ev_status_recycler_view = 2131296679;
      public static final int ev_status_switch = 2131296680;
      public static final int evseIdTextView = 2131296681;
      public static final int filtered_cpos_recycler_view = 2131296718;
      public static final int filtered_cpos_switch = 2131296719;
      public static final int filtered_emsps_recycler_view = 2131296720;
      public static final int filtered_emsps_switch = 2131296721;
      public static final int geo_point_edit_text = 2131296742;
      public static final int geo_point_linear_layout = 2131296743;
      public static final int geo_point_switch = 2131296744;
      public static final int geographical_filter_linear_layout = 2131296745;
      public static final int geographical_filter_type_linear_layout = 2131296746;
      public static final int geographical_filter_type_spinner = 2131296747;
      public static final int height_edit_text = 2131296769;
      public static final int limit_edit_text = 2131296860;
      public static final int limit_seek_bar = 2131296861;
      public static final int max_power_edit_text = 2131296922;
      public static final int min_power_edit_text = 2131296931;
      public static final int nameLinearLayout = 2131296967;
      public static final int nameTextView = 2131296968;
      public static final int nearbyPoiCategoriesLinearLayout = 2131297039;
      public static final int nearbyPoiCategoriesTextView = 2131297040;
      public static final int nearby_poi_categories_recycler_view = 2131297041;
      public static final int nearby_poi_categories_switch = 2131297042;
      public static final int openingHoursImageButton = 2131297091;
      public static final int openingHoursLayout = 2131297092;
      public static final int openingHoursModeLayout = 2131297093;
      public static final int openingHoursModeTextView = 2131297094;
      public static final int openingHoursRecyclerView = 2131297095;
      public static final int openingHoursTextView = 2131297096;
      public static final int optionTextView = 2131297097;
      public static final int phoneLayout = 2131297119;
      public static final int phoneTextView = 2131297120;
      public static final int physicalReferenceLinearLayout = 2131297121;
      public static final int physicalReferenceTextView = 2131297122;
      public static final int plug_and_charge_filter_switch = 2131297126;
      public static final int plug_and_charge_linear_layout = 2131297127;
      public static final int plug_and_charge_switch = 2131297128;
      public static final int positionTextView = 2131297136;
      public static final int preferred_cpos_recycler_view = 2131297141;
      public static final int preferred_cpos_switch = 2131297142;
      public static final int preferred_emsps_recycler_view = 2131297143;
      public static final int preferred_emsps_switch = 2131297144;
      public static final int primary_address_tv = 2131297147;
      public static final int radius_edit_text = 2131297173;
      public static final int radius_linear_layout = 2131297174;
      public static final int radius_seek_bar = 2131297175;
      public static final int ratedPowerTextView = 2131297176;
      public static final int searchLayout = 2131297227;
      public static final int search_box_delete_btn = 2131297230;
      public static final int search_box_edit_field = 2131297231;
      public static final int search_previous_button = 2131297238;
      public static final int search_result_message = 2131297239;
      public static final int search_result_rv = 2131297240;
      public static final int search_results_view = 2131297242;
      public static final int search_suggestion_icon = 2131297244;
      public static final int search_suggestion_subtitle = 2131297245;
      public static final int search_suggestion_title = 2131297246;
      public static final int search_suggestion_view = 2131297247;
      public static final int search_view = 2131297248;
      public static final int secondary_address_tv = 2131297250;
      public static final int showEvDetailsFrameLayout = 2131297267;
      public static final int spread_results_switch = 2131297298;
      public static final int startTime = 2131297308;
      public static final int switchItem = 2131297337;
      public static final int timeZoneLayout = 2131297409;
      public static final int timezoneTextView = 2131297411;
      public static final int trigger_ev_search_button = 2131297458;
      public static final int use_viewport_bounding_box_switch = 2131297481;
      public static final int user_input_bounding_box_height_linear_layout = 2131297483;
      public static final int user_input_bounding_box_width_linear_layout = 2131297484;
      public static final int voltageVTextView = 2131297502;
      public static final int width_edit_text = 2131297511;

      private id() {
      }
   }

   public static final class layout {
      public static final int adapter_switch = 2131492893;
      public static final int charging_point_list_item = 2131492910;
      public static final int charging_station_list_item = 2131492911;
      public static final int connector_list_item = 2131492912;
      public static final int ev_options_view = 2131492932;
      public static final int ev_result_list_item = 2131492933;
      public static final int ev_search_fragment = 2131492934;
      public static final int ev_search_results_view = 2131492935;
      public static final int ev_status_list_item = 2131492936;
      public static final int opening_hours_list_item = 2131493068;
      public static final int option_list_item = 2131493069;
      public static final int search_fragment = 2131493097;
      public static final int search_result_list_item = 2131493098;
      public static final int search_results_view = 2131493102;
      public static final int search_suggestion_view = 2131493103;
      public static final int search_view = 2131493104;

      private layout() {
      }
   }

   public static final class string {
      public static final int app_name = 2131886114;
      public static final int ev_access_type = 2131886281;
      public static final int ev_access_type_company = 2131886282;
      public static final int ev_access_type_private = 2131886283;
      public static final int ev_access_type_public = 2131886284;
      public static final int ev_access_type_restricted = 2131886285;
      public static final int ev_access_type_unknown = 2131886286;
      public static final int ev_address_details = 2131886287;
      public static final int ev_available_chargers = 2131886288;
      public static final int ev_available_chargers_text = 2131886289;
      public static final int ev_capabilities = 2131886290;
      public static final int ev_charge_point_operators = 2131886291;
      public static final int ev_charger_icon = 2131886292;
      public static final int ev_charging_point_id = 2131886293;
      public static final int ev_charging_station_id = 2131886294;
      public static final int ev_closing_time = 2131886295;
      public static final int ev_connector_id = 2131886296;
      public static final int ev_current_a = 2131886297;
      public static final int ev_current_type = 2131886298;
      public static final int ev_email = 2131886299;
      public static final int ev_emobility_service_providers = 2131886300;
      public static final int ev_mode = 2131886301;
      public static final int ev_name = 2131886302;
      public static final int ev_nearby_poi_categories = 2131886303;
      public static final int ev_opening_time = 2131886304;
      public static final int ev_phone = 2131886305;
      public static final int ev_physical_reference = 2131886306;
      public static final int ev_plug_and_charge = 2131886307;
      public static final int ev_poi = 2131886308;
      public static final int ev_position_lat_lon = 2131886309;
      public static final int ev_rated_power_kw = 2131886310;
      public static final int ev_results_not_found_with_set_options_message = 2131886311;
      public static final int ev_search_charging_stations = 2131886312;
      public static final int ev_search_connectors = 2131886313;
      public static final int ev_search_opening_hours = 2131886314;
      public static final int ev_show_hide_charging_stations = 2131886315;
      public static final int ev_show_hide_ev_details = 2131886316;
      public static final int ev_show_hide_opening_hours = 2131886317;
      public static final int ev_status = 2131886318;
      public static final int ev_status_available = 2131886319;
      public static final int ev_status_occupied = 2131886320;
      public static final int ev_status_out_of_service = 2131886321;
      public static final int ev_status_reserved = 2131886322;
      public static final int ev_time_zone_ianaid = 2131886323;
      public static final int ev_type = 2131886324;
      public static final int ev_voltage_v = 2131886325;
      public static final int hide_ev_details = 2131886498;
      public static final int no_results = 2131886700;
      public static final int no_results_yet = 2131886701;
      public static final int plug_and_charge_capable = 2131886725;
      public static final int plug_and_charge_not_capable = 2131886726;
      public static final int search_edit_box_hint = 2131886819;
      public static final int search_no_data_connection = 2131886825;
      public static final int show_ev_details = 2131887167;
      public static final int trigger_ev_search = 2131887319;
      public static final int trigger_ev_search_along_route = 2131887320;

      private string() {
      }
   }

   public static final class style {
      public static final int SearchBoxEditFieldStyle = 2131952032;
      public static final int SearchBoxStyle = 2131952033;
      public static final int SearchRecentFirstLineTextStyle = 2131952034;
      public static final int SearchRecentSecondLineTextStyle = 2131952035;
      public static final int SearchResultFirstLineTextStyle = 2131952036;
      public static final int SearchResultIconStyle = 2131952037;
      public static final int SearchResultRightInfoTextStyle = 2131952038;
      public static final int SearchResultSecondLineTextStyle = 2131952039;
      public static final int SearchResultStyle = 2131952040;
      public static final int SearchStyle = 2131952041;
      public static final int SearchSuggestionFirstLineTextStyle = 2131952042;
      public static final int SearchSuggestionSecondLineTextStyle = 2131952043;
      public static final int SearchSuggestionStyle = 2131952044;

      private style() {
      }
   }
}
