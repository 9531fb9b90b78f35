package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigationCodes;
import com.obsatro.trace.fcd.event.codes.navkit.NavkitCodes;
import com.obsatro.trace.fcd.event.codes.observations.ObservationsCodes;
import com.obsatro.trace.fcd.event.codes.routing.RoutingCodes;

import org.sensoris.types.base.SensorisBaseTypes;
import org.sensoris.types.spatial.SensorisSpatialTypes;

public final class Routing {
    private Routing() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{
                            "\n" + "-tomtom/public/sensorisextension/routing.proto\u0012-com."
                                    + "tomtom.trace.fcd.ingest.sensorisextension\u001a\u001e"
                                    + "google/protobuf/wrappers.proto\u001a\"sensoris/protobuf"
                                    + "/types/base.proto\u001a%sensoris/protobuf/types/spatial"
                                    + ".proto\u001a'tomtom/public/codes/routing_codes.proto"
                                    + "\u001a1tomtom/public/codes/hybrid_navigation_codes.pro"
                                    + "to\u001a&tomtom/public/codes/navkit_codes.proto\u001a"
                                    + ",tomtom/public/codes/observations_codes.proto\"\u00ee"
                                    + "I\n\u0005Route\u0012=\n" + "\benvelope\u0018\u0001 \u0001"
                                    + "(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012"
                                    + "c\n" + "\u0013type_and_confidence\u0018\u0002 \u0001("
                                    + "\u000b2F.com.tomtom.trace.fcd.ingest.sensorisexte"
                                    + "nsion.Route.TypeAndConfidence\u0012U\n"
                                    + "\u0017original_route_fragment\u0018\u0004 \u0001(\u000b"
                                    + "24.sensoris.protobuf.types.spatial.PolylineAndAccuracy"
                                    + "\u00126\n" + "\u000btravel_time\u0018\u0005 \u0001"
                                    + "(\u000b2\u001b.google.protobuf.Int64ValueB\u0004\u0088\u00b5\u0018"
                                    + "\u0000\u0012=\n" + "\u0012ev_energy_required"
                                    + "\u0018\b \u0001(\u000b2\u001b.google.protobuf"
                                    + ".Int64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012S\n"
                                    + "\bdest_geo\u0018\u0006 \u0001"
                                    + "(\u000b2?.sensoris.protobuf.type"
                                    + "s.spatial.PositionAndAccuracy."
                                    + "GeographicH\u0000\u0012X\n" + "\u000edest_waypoints"
                                    + "\u0018\r \u0001(\u000b2>.com.tomtom.t"
                                    + "race.fcd.ingest.sensorisextension"
                                    + ".Route.WaypointsH\u0000\u0012V\n"
                                    + "\u000eprev_waypoints\u0018\u000e \u0001(\u000b2>.com.tom"
                                    + "tom.trace.fcd.ingest.sensorisextension.Route.Waypoints"
                                    + "\u00129\n" + "\u0013charging_park_uuids\u0018\u000f \u0003"
                                    + "(\u000b2\u001c.google.protobuf.StringValue\u0012=\n"
                                    + "\u0012distance_travelled\u0018\u0007 \u0001(\u000b2\u001b.google.protobuf"
                                    + ".Int64ValueB\u0004\u0088\u00b5\u0018\u0000\u00125\n"
                                    + "\u000frouting_options\u0018\t \u0001"
                                    + "(\u000b2\u001c.google.protobuf.StringV"
                                    + "alue\u0012R\n" + "\u000binstruction\u0018\n \u0003(\u000b2"
                                    + "=.com.obsatro.trace.fcd.ingest.se"
                                    + "nsorisextension.Route.Guidance\u0012U\n"
                                    + "\rreplan_reason\u0018\u000b \u0001(\u000e2>.com.tomtom."
                                    + "trace.fcd.event.codes.routing.Routing.ReplanReason\u0012"
                                    + "b\n" + "\u0014route_applied_reason\u0018\u0010"
                                    + " \u0001(\u000e2D.com.tomtom.trace"
                                    + ".fcd.event.codes.routing.Routin"
                                    + "g.RouteAppliedReason\u0012-\n"
                                    + "\u0007trip_id\u0018\f \u0001(\u000b2\u001c.google.prot"
                                    + "obuf.StringValue\u0012!\n"
                                    + "\u0019avoid_charging_park_uuids\u0018\u0011 \u0003(\t\u0012a"
                                    + "\n" + "\u0012manual_replan_data"
                                    + "\u0018\u0012 \u0001(\u000b2E.com.tomtom.t"
                                    + "race.fcd.ingest.sensorisextension"
                                    + ".Route.ManualReplanData\u0012p\n"
                                    + "\u0018active_route_data_source\u0018\u0015 \u0001(\u000e2"
                                    + "N.com.tomtom.trace.fcd.event.codes.hybridnavigation.Hy"
                                    + "bridNavigation.DataSource\u0012s\n"
                                    + "\u001breplanned_route_data_source\u0018\u0016 \u0001(\u000e"
                                    + "2N.com.tomtom.trace.fcd.event.codes.hybridnavigation.Hy"
                                    + "bridNavigati"
                                    + "on.DataSource\u0012d\n" + "\u0015route_rejected_reason"
                                    + "\u0018\u0017 \u0001(\u000e2E.com.tomtom."
                                    + "trace.fcd.event.codes.routing.Ro"
                                    + "uting.RouteRejectedReason\u0012x\n"
                                    + " route_manually_activated_reasons"
                                    + "\u0018\u0018 \u0003(\u000e2N.com.tomtom.trace.fcd.event.codes.r"
                                    + "outing.Routing.RouteManuallyActivatedReason\u0012.\n"
                                    + "\broute_id\u0018\u0019 \u0001(\u000b2\u001c.google.protobuf"
                                    + ".StringValue\u0012e\n"
                                    + "\u0014route_planning_prefs\u0018\u001a \u0001(\u000b2G.co"
                                    + "m.tomtom.trace.fcd.ingest.sensorisextension.Route.Rout"
                                    + "ePlanningPrefs\u0012<\n"
                                    + "\u0018is_lane_level_nav_active\u0018\u001b"
                                    + " \u0001(\u000b2\u001a.google.protobuf.BoolValue\u0012C\n"
                                    + "\u001fis_audible_lane_guidance_active\u0018! \u0001(\u000b"
                                    + "2\u001a.google.protobuf.BoolValue\u0012H\n"
                                    + "$was_realistic_junction_view_involved"
                                    + "\u0018* \u0001(\u000b2\u001a.google.protobuf.BoolValue\u0012\u0080\u0001"
                                    + "\n" + "$better_route_proposal_removed_reason"
                                    + "\u0018\u001c \u0001(\u000e2R.com.tomtom.trace.fcd.eve"
                                    + "nt.codes.routing.Routing.BetterRouteProposalRemovedReas"
                                    + "on\u00128\n" + "\u0013distanceToForkPoint\u0018\u001d"
                                    + " \u0001(\u000b2\u001b.google.protobuf.Int64Value"
                                    + "\u0012q\n" + "\u0019back_to_route_data_source"
                                    + "\u0018\u001e \u0001(\u000e2N.com.tomtom.tra"
                                    + "ce.fcd.event.codes.hybridnavigati"
                                    + "on.HybridNavigation.DataSource\u0012"
                                    + "n\n" + "\u001bback_to_route_failed_reason"
                                    + "\u0018\u001f \u0001(\u000e2I.com.tomtom."
                                    + "trace.fcd.event.codes.routing.R"
                                    + "outing.BackToRouteFailedReason\u0012?\n"
                                    + "\u001blow_arrival_state_of_charge\u0018  \u0001(\u000b2"
                                    + "\u001a.google.protobuf.BoolValue\u0012P\n"
                                    + "%measured_ev_energy_required_along_leg\u0018# \u0001(\u000b2"
                                    + "\u001b.google.protobuf.Int64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012Q\n"
                                    + "&predicted_ev_energy_required_along_leg\u0018\" \u0001(\u000b2\u001b."
                                    + "google.protobuf.Int64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012"
                                    + "`\n" + "\u0011route_differences\u0018$"
                                    + " \u0001(\u000b2E.com.tomtom.trace.f"
                                    + "cd.ingest.sensorisextension.Route"
                                    + ".RouteDifferences\u0012h\n"
                                    + "\u0017replan_requested_reason\u0018% \u0001(" + "\u000e2G.com.tomtom."
                                    + "trace.fcd.event.codes.routing.Ro"
                                    + "uting.ReplanRequestedReason\u0012k\n"
                                    + "\u0017better_route_transition\u0018& \u0001("
                                    + "\u000b2J.com.tomtom.trace.fcd.inge"
                                    + "st.sensorisextension.Route.BetterR"
                                    + "outeTransition\u0012[\n"
                                    + "\rreplan_result\u0018' \u0001(\u000e2D.com.tomtom.t"
                                    + "race.fcd.event.codes.routing.Routing.PlanningResultCod"
                                    + "e\u0012i\n" + "\u0018arrival_detection_method"
                                    + "\u0018( \u0001(\u000e2G.com.tomtom.trac"
                                    + "e.fcd.event.codes.routing.Routing"
                                    + ".WaypointProximityType\u0012O\n"
                                    + "$arrival_detection_waypoint_threshold\u0018) "
                                    + "\u0001(\u000b2\u001b.google.protobuf.Int64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012Q\n"
                                    + "\u000bcomputed_as\u0018+ \u0001(\u000e2<.com.tomtom.t"
                                    + "race.fcd.event.codes.routing.Routing.ComputedAs\u001a`\n"
                                    + "\u0011TypeAndConfidence\u0012K\n" + "\u0004type\u0018\u0001 \u0001"
                                    + "(\u000e2=.com.obsatro.trace.fcd.even"
                                    + "t.codes.routing.Routing.RoutingType\u001a\u00a6"
                                    + "\u0001\n" + "\u0012RoutePlanningPrefs\u0012F\n"
                                    + "\u0005avoid\u0018\u0001 \u0003(\u000e27.com.tomtom.t"
                                    + "race.fcd.event.codes.routing.Routing.Avoid\u0012H\n"
                                    + "\u0006prefer\u0018\u0002 \u0003(\u000e28.com.tomtom.trac"
                                    + "e.fcd.event.codes.routing.Routing.Prefer\u001aE\n" + "\u0010ManualRepl"
                                    + "anData\u00121\n"
                                    + ")replanned_route_avoid_charging_park_uuids\u0018\u0001"
                                    + " \u0003(\t\u001a\u00c5\u0001\n" + "\u0015BetterRouteTransition\u0012"
                                    + "V\n" + "\u0011transitioned_from\u0018\u0001"
                                    + " \u0001(\u000e2;.com.tomtom.trace.f"
                                    + "cd.event.codes.routing.Routing.Ro"
                                    + "uteType\u0012T\n" + "\u000ftransitioned_to\u0018\u0002 \u0001(\u000e2;.com."
                                    + "tomtom.trace.fcd.event.codes.routing.Routing.RouteType"
                                    + "\u001a\u00de\u0005\n" + "\tWaypoints\u0012Y\n" + "\bwaypoint"
                                    + "\u0018\u0001 \u0003(\u000b2G.com.tomtom.trace.fc"
                                    + "d.ingest.sensorisextension.Route"
                                    + ".Waypoints.Waypoint\u001a\u00f5\u0004\n" + "\bWaypoint"
                                    + "\u0012S\n" + "\bdest_geo\u0018\u0001 "
                                    + "\u0001(\u000b2?.sensoris.protobuf.t"
                                    + "ypes.spatial.PositionAndAccuracy.G"
                                    + "eographicH\u0000\u00126\n" + "\u000btravel_time\u0018\u0002 \u0001"
                                    + "(\u000b2\u001b.google.protobuf.Int64ValueB\u0004\u0088\u00b5\u0018\u0000\u00128\n"
                                    + "\rtraffic_delay\u0018\u0003 \u0001"
                                    + "(\u000b2\u001b.google.protobuf.Int64V"
                                    + "alueB\u0004\u0088\u00b5\u0018\u0000\u0012="
                                    + "\n" + "\u0012distance_remaining\u0018\u0004"
                                    + " \u0001(\u000b2\u001b.google.protobuf.In" + "t64ValueB\u0004\u0088\u00b5\u0018\u0000\u0012="
                                    + "\n" + "\u0012ev_energy_required\u0018\u0005"
                                    + " \u0001(\u000b2\u001b.google.protobuf.In" + "t64ValueB\u0004\u0088\u00b5\u0018\u0002\u0012U\n"
                                    + "\rwaypoint_type\u0018\u0006 \u0001(\u000e2>.com.t"
                                    + "omtom.trace.fcd.event.codes.routing.Routing.WaypointTy"
                                    + "pe\u00128\n" + "\u0012charging_park_uuid\u0018\u0007 \u0001(\u000b2"
                                    + "\u001c.google.protobuf.StringValue\u0012=\n"
                                    + "\u0018predicted_charging_power\u0018\b"
                                    + " \u0001(\u000b2\u001b.google.protobuf.Int64V" + "alue\u0012E\n"
                                    + "\u001asuggested_amount_of_charge\u0018\t "
                                    + "\u0001(\u000b2\u001b.google.protobuf.Int64Valu" + "eB\u0004\u0088\u00b5\u0018\u0002B\r\n" + "\u000bdestination\u001a"
                                    + "\u00fe\"\n" + "\bGuidance\u0012:\n"
                                    + "\ttimestamp\u0018\u0001 \u0001(\u000b2"
                                    + "'.sensoris.protobuf.types.base.Timestamp\u0012W\n"
                                    + "\u0007visible\u0018\u0002 \u0001(\u000b2D.com."
                                    + "tomtom.trace.fcd.ingest.sensorise"
                                    + "xtension.Route.Guidance.VisualH\u0000\u0012X\n"
                                    + "\u0007audible\u0018\u0003 \u0001(\u000b2E.com"
                                    + ".tomtom.trace.fcd.ingest.sensoris"
                                    + "extension.Route.Guidance.AudibleH"
                                    + "\u0000\u001a" + "\u0099\u0011\n" + "\u0006Visual\u0012^\n"
                                    + "\u0010instruction_type\u0018\u0001 \u0001(\u000e2D.com"
                                    + ".tomtom.trace.fcd.event.codes.navkit.Instruction.Instru"
                                    + "ctionType\u0012g\n" + "\u0019previous_instruction_type"
                                    + "\u0018\u0002 \u0001(\u000e2D.com.tomtom.trace.fcd.event.codes.navkit"
                                    + ".Instruction.InstructionType\u0012]\n"
                                    + "\u0014instruction_location\u0018\u0003 \u0001(\u000b2?.se"
                                    + "nsoris.protobuf.types.spatial.PositionAndAccuracy.Geogr"
                                    + "aphic\u0012W\n" + "\u000emaneuver_point\u0018\u0004 \u0001"
                                    + "(\u000b2?.sensoris.protobuf.types.sp"
                                    + "atial.PositionAndAccuracy.Geograph"
                                    + "ic\u0012V\n" + "\fdriving_side\u0018\u0005 "
                                    + "\u0001(\u000e2@.com.obsatro.trace.fcd.event.codes.navki"
                                    + "t.NavSdkCodes.DrivingSide\u0012l\n"
                                    + "\u000enext_road_type\u0018\u0006 \u0003(\u000b2T.com."
                                    + "tomtom.trace.fcd.ingest.sensoris"
                                    + "extension.Route.Guidance.Visual."
                                    + "RoadInformation\u0012p\n"
                                    + "\u0012previous_road_type\u0018\u0007 \u0003(\u000b2T.c"
                                    + "om.tomtom.trace.fcd.ingest.sensorisextension.Route.Gu"
                                    + "idance.Visual.RoadInformation\u0012Y\n"
                                    + "\tside_road\u0018\u0014 \u0003(\u000b2F.com.tomtom.t"
                                    + "race.fcd.ingest.sensorisextension.Rout"
                                    + "e.Guidance.SideRoad\u0012]\n" + "\u0004exit\u0018\b"
                                    + " \u0001(\u000b2M.com.tomtom.trace.fcd.in"
                                    + "gest.sensorisextension.Route.Guida"
                                    + "nce.ExitInstructionH\u0000\u0012]\n"
                                    + "\u0004turn\u0018\t \u0001(\u000b2M.com.tomtom.trace"
                                    + ".fcd.ingest.sensorisextension.Rout" + "e.Guidance.TurnInstructionH\u0000"
                                    + "\u0012]\n" + "\u0004fork\u0018\n "
                                    + "\u0001(\u000b2M.com.tomtom.trace.fcd.in"
                                    + "gest.sensorisextension.Route.Guida" + "nce.ForkInstructionH\u0000"
                                    + "\u0012i\n" + "\nroundabout\u0018\u000b "
                                    + "\u0001(\u000b2S.com.tomtom.trace.fcd.in"
                                    + "gest.sensorisextension.Route.Guida"
                                    + "nce.RoundaboutInstructionH\u0000\u0012r\n"
                                    + "\u000fexit_roundabout\u0018\f "
                                    + "\u0001(\u000b2W.com.tomtom.trace.fcd"
                                    + ".ingest.sensorisextension.Route."
                                    + "Guidance.ExitRoundaboutInstructio" + "nH\u0000\u0012p\n"
                                    + "\u000eswitch_highway\u0018\r "
                                    + "\u0001(\u000b2V.com.tomtom.trace.fcd.in"
                                    + "gest.sensorisextension.Route.Guida"
                                    + "nce.SwitchHighwayInstructionH\u0000\u0012"
                                    + "e\n" + "\btollgate\u0018\u000e \u0001(\u000b2Q.com"
                                    + ".tomtom.trace.fcd.ingest.sensorisextension.Rout"
                                    + "e.Guidance.TollgateInstructionH\u0000\u0012"
                                    + "r\n" + "\u000fborder_crossing\u0018"
                                    + "\u000f \u0001(\u000b2W.com.tomtom.trace"
                                    + ".fcd.ingest.sensorisextension.Rou"
                                    + "te.Guidance.BorderCrossingInstruc" + "tionH\u0000\u0012_\n"
                                    + "\u0005merge\u0018\u0010 \u0001(\u000b2N.com.tomtom.tr"
                                    + "ace.fcd.ingest.sensorisextension.Route.Gui"
                                    + "dance.MergeInstructionH\u0000\u0012{\n"
                                    + "\u0014enter_auto_transport\u0018\u0011 \u0001(\u000b2["
                                    + ".com.obsatro.trace.fcd.ingest.sensorisextension.Route."
                                    + "Guidance.EnterAutoTransportInstructionH\u0000\u0012f\n"
                                    + "\tenter_hov\u0018\u0012 "
                                    + "\u0001(\u000b2Q.com.tomtom.trace.fcd.in"
                                    + "gest.sensorisextension.Route.Guida" + "nce.EnterHovInstructionH\u0000"
                                    + "\u0012d\n" + "\bexit_hov\u0018\u0013 \u0001(\u000b2P.co"
                                    + "m.tomtom.trace.fcd.ingest.sensori"
                                    + "sextension.Route.Guidance.ExitHovI" + "nstructionH\u0000\u001aw\n"
                                    + "\u000fRoadInformation\u0012d\n"
                                    + "\u0013road_classification\u0018\u0001 \u0003(\u000e2G.c"
                                    + "om.tomtom.trace.fcd.event.codes.navkit.Instruction.Ro"
                                    + "adClassificationB\r\n" + "\u000binstruction\u001a0\n"
                                    + "\u0007Audible\u0012\u0010\n"
                                    + "\blanguage\u0018\u0001 \u0001(\t\u0012\u0013" + "\n"
                                    + "\u000binstruction\u0018\u0002 \u0001(\t\u001a!\n" + "\u0005An"
                                    + "gle\u0012\u0018\n" + "\nturn_angle\u0018\u0001 \u0001(\u0005B\u0004\u0088"
                                    + "\u00b5\u0018\u0000\u001a\u00ff\u0001\n" + "\nR"
                                    + "oundabout\u0012[\n" + "\tdirection\u0018\u0001 \u0001(\u000e2"
                                    + "H.com.tomtom.trace.fcd.event.codes.n"
                                    + "avkit.Instruction.RoundaboutDirection\u00120\n"
                                    + "\u000bexit_number\u0018\u0002 \u0001(\u000b2"
                                    + "\u001b.google.protobuf.Int32Value\u0012b\n"
                                    + "\u0015turn_angle_in_degrees\u0018\u0003 \u0001(\u000b2C.c"
                                    + "om.tomtom.trace.fcd.ingest.sensorisextension.Route.Gui"
                                    + "dance.Angle\u001a\u00b1\u0001\n" + "\bSideRoad\u0012<\n"
                                    + "\u0017distance_to_instruction\u0018\u0001"
                                    + " \u0001(\u000b2\u001b.google.protobuf.Int64Va" + "lue\u0012g\n"
                                    + "\troad_side\u0018\u0002 \u0001(\u000e2T.com.tom"
                                    + "tom.trace.fcd.event.codes.observati"
                                    + "ons.Observation.PositionRelativeTo"
                                    + "Vehicle\u001ah\n" + "\u000fExitInstruction\u0012U\n"
                                    + "\tdirection\u0018\u0001 \u0001"
                                    + "(\u000e2B.com.tomtom.trace.fcd.event"
                                    + ".codes.navkit.Instruction.ExitDirection\u001a"
                                    + "\u00bc\u0001\n" + "\u000fTurnInstruction\u0012U\n"
                                    + "\tdirection\u0018\u0001 \u0001"
                                    + "(\u000e2B.com.tomtom.trace.fcd.event"
                                    + ".codes.navkit.Instruction.TurnDirection\u0012R\n"
                                    + "\u0005angle\u0018\u0002 \u0001(\u000b2C.com.tomtom.trace.f"
                                    + "cd.ingest.sensorisextension.Route.Guidance.Angle\u001ah"
                                    + "\n" + "\u000fForkInstruction\u0012U\n"
                                    + "\tdirection\u0018\u0001 \u0001"
                                    + "(\u000e2B.com.tomtom.trace.fcd.event"
                                    + ".codes.navkit.Instruction.ForkDirection\u001au\n"
                                    + "\u0015RoundaboutInstruction\u0012\\\n"
                                    + "\n" + "roundabout\u0018\u0001 "
                                    + "\u0001(\u000b2H.com.tomtom.trace.fcd.in" + "gest.sensorisextension.Route"
                                    + ".Guidance.Roundabout\u001ay\n" + "\u0019ExitRoundaboutInstruction"
                                    + "\u0012\\\n" + "\n" + "roundabout\u0018\u0001"
                                    + " \u0001(\u000b2H.com.tomtom.trace.fc" + "d.ingest.sensorisextension"
                                    + ".Route.Guidance.Roundabout" + "\u001av\n" + "\u0018SwitchHighwayInstruction"
                                    + "\u0012Z\n" + "\u000eexit_direction\u0018"
                                    + "\u0001 \u0001(\u000e2B.com.tomtom.tra"
                                    + "ce.fcd.event.codes.navkit.Instruc"
                                    + "tion.ExitDirection\u001a\u00a6\u0001\n"
                                    + "\u0013TollgateInstruction\u0012Z\n" + "\fpayment_type\u0018\u0001 "
                                    + "\u0003(\u000e2D.com.tomtom.trace.fcd.eve"
                                    + "nt.codes.navkit.Instruction.Toll" + "PaymentType\u00123\n"
                                    + "\rtollgate_name\u0018\u0002 \u0001"
                                    + "(\u000b2\u001c.google.protobuf.StringV" + "alue\u001a\u0081\u0001\n" + "\u0019BorderCrossingInstruction\u0012"
                                    + "2\n" + "\ffrom_country\u0018\u0001 \u0001"
                                    + "(\u000b2\u001c.google.protobuf.StringV" + "alue\u00120\n"
                                    + "\nto_country\u0018\u0002 \u0001(\u000b2\u001c.goog"
                                    + "le.protobuf.StringValue\u001a`\n" + "\u0010MergeInstruction\u0012L\n"
                                    + "\u0004side\u0018\u0001 \u0001(\u000e2>.com.tomtom"
                                    + ".trace.fcd.event.codes.navkit.In" + "struction.MergeSide\u001au\n"
                                    + "\u001dEnterAutoTransportInstruction\u0012T\n" + "\u0004type\u0018\u0001 "
                                    + "\u0001(\u000e2F.com.tomtom.trace.fc"
                                    + "d.event.codes.navkit.Instruction."
                                    + "AutoTransportType\u001af\n" + "\u0013EnterHovInstruction"
                                    + "\u0012O\n" + "\u0004type\u0018\u0001 \u0001(\u000e2A.co"
                                    + "m.tomtom.trace.fcd.event.codes.nav" + "kit.Instruction.HovDirection"
                                    + "\u001ae\n" + "\u0012ExitHovInstruction\u0012O\n"
                                    + "\u0004type\u0018\u0001 \u0001(\u000e2A.com.t"
                                    + "omtom.trace.fcd.event.codes.navkit" + ".Instruction.HovDirectionB\n"
                                    + "\n" + "\bguidance\u001a\u0089\u0002\n"
                                    + "\u0010RouteDifferences\u00124\n"
                                    + "\u000ftime_difference\u0018\u0001 \u0001"
                                    + "(\u000b2\u001b.google.protobuf.Int64Value\u00126\n"
                                    + "\u0011length_difference\u0018\u0002"
                                    + " \u0001(\u000b2\u001b.google.protobuf.Int64Va" + "lue\u0012=\n"
                                    + "\u0018traffic_delay_difference\u0018\u0003 \u0001("
                                    + "\u000b2\u001b.google.protobuf.Int64Value\u0012H\n"
                                    + "#number_of_charging_stops_difference\u0018\u0004 \u0001"
                                    + "(\u000b2\u001b.google.protobuf.Int64ValueB\r\n"
                                    + "\u000bdestinationJ\u0004\b\u0013\u0010\u0014J" + "\u0004\b\u0014\u0010\u0015B+\n"
                                    + "$com" + ".tomtom.trace.fcd.ingest.sensorisP\u0001"
                                    + "\u00f8\u0001\u0001b\u0006proto3"},
                    new Descriptors.FileDescriptor[]{
                            WrappersProto.getDescriptor(),
                            SensorisBaseTypes.getDescriptor(),
                            SensorisSpatialTypes.getDescriptor(),
                            RoutingCodes.getDescriptor(),
                            HybridNavigationCodes.getDescriptor(),
                            NavkitCodes.getDescriptor(),
                            ObservationsCodes.getDescriptor()});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor =
            getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor,
                    new String[]{"Envelope", "TypeAndConfidence", "OriginalRouteFragment",
                            "TravelTime", "EvEnergyRequired", "DestGeo", "DestWaypoints",
                            "PrevWaypoints", "ChargingParkUuids", "DistanceTravelled",
                            "RoutingOptions", "Instruction", "ReplanReason", "RouteAppliedReason",
                            "TripId", "AvoidChargingParkUuids", "ManualReplanData",
                            "ActiveRouteDataSource", "ReplannedRouteDataSource",
                            "RouteRejectedReason", "RouteManuallyActivatedReasons", "RouteId",
                            "RoutePlanningPrefs", "IsLaneLevelNavActive",
                            "IsAudibleLaneGuidanceActive", "WasRealisticJunctionViewInvolved",
                            "BetterRouteProposalRemovedReason", "DistanceToForkPoint",
                            "BackToRouteDataSource", "BackToRouteFailedReason",
                            "LowArrivalStateOfCharge", "MeasuredEvEnergyRequiredAlongLeg",
                            "PredictedEvEnergyRequiredAlongLeg", "RouteDifferences",
                            "ReplanRequestedReason", "BetterRouteTransition", "ReplanResult",
                            "ArrivalDetectionMethod", "ArrivalDetectionWaypointThreshold",
                            "ComputedAs", "Destination"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_TypeAndConfidence_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor
                    .getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_TypeAndConfidence_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_TypeAndConfidence_descriptor,
                    new String[]{"Type"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_RoutePlanningPrefs_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor
                    .getNestedTypes().get(1);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_RoutePlanningPrefs_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_RoutePlanningPrefs_descriptor,
                    new String[]{"Avoid", "Prefer"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_ManualReplanData_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor
                    .getNestedTypes().get(2);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_ManualReplanData_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_ManualReplanData_descriptor,
                    new String[]{"ReplannedRouteAvoidChargingParkUuids"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_BetterRouteTransition_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor
                    .getNestedTypes().get(3);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_BetterRouteTransition_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_BetterRouteTransition_descriptor,
                    new String[]{"TransitionedFrom", "TransitionedTo"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Waypoints_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor
                    .getNestedTypes().get(4);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Waypoints_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Waypoints_descriptor,
                    new String[]{"Waypoint"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Waypoints_Waypoint_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Waypoints_descriptor
                    .getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Waypoints_Waypoint_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Waypoints_Waypoint_descriptor,
                    new String[]{"DestGeo", "TravelTime", "TrafficDelay", "DistanceRemaining",
                            "EvEnergyRequired", "WaypointType", "ChargingParkUuid",
                            "PredictedChargingPower", "SuggestedAmountOfCharge", "Destination"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor
                    .getNestedTypes().get(5);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor,
                    new String[]{"Timestamp", "Visible", "Audible", "Guidance"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Visual_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Visual_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Visual_descriptor,
                    new String[]{"InstructionType", "PreviousInstructionType",
                            "InstructionLocation", "ManeuverPoint", "DrivingSide", "NextRoadType",
                            "PreviousRoadType", "SideRoad", "Exit", "Turn", "Fork", "Roundabout",
                            "ExitRoundabout", "SwitchHighway", "Tollgate", "BorderCrossing",
                            "Merge", "EnterAutoTransport", "EnterHov", "ExitHov", "Instruction"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Visual_RoadInformation_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Visual_descriptor
                    .getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Visual_RoadInformation_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Visual_RoadInformation_descriptor,
                    new String[]{"RoadClassification"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Audible_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(1);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Audible_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Audible_descriptor,
                    new String[]{"Language", "Instruction"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Angle_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(2);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Angle_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Angle_descriptor,
                    new String[]{"TurnAngle"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Roundabout_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(3);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Roundabout_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_Roundabout_descriptor,
                    new String[]{"Direction", "ExitNumber", "TurnAngleInDegrees"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_SideRoad_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(4);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_SideRoad_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_SideRoad_descriptor,
                    new String[]{"DistanceToInstruction", "RoadSide"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(5);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitInstruction_descriptor,
                    new String[]{"Direction"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_TurnInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(6);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_TurnInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_TurnInstruction_descriptor,
                    new String[]{"Direction", "Angle"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ForkInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(7);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ForkInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ForkInstruction_descriptor,
                    new String[]{"Direction"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_RoundaboutInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(8);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_RoundaboutInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_RoundaboutInstruction_descriptor,
                    new String[]{"Roundabout"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitRoundaboutInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(9);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitRoundaboutInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitRoundaboutInstruction_descriptor,
                    new String[]{"Roundabout"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_SwitchHighwayInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(10);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_SwitchHighwayInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_SwitchHighwayInstruction_descriptor,
                    new String[]{"ExitDirection"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_TollgateInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(11);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_TollgateInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_TollgateInstruction_descriptor,
                    new String[]{"PaymentType", "TollgateName"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_BorderCrossingInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(12);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_BorderCrossingInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_BorderCrossingInstruction_descriptor,
                    new String[]{"FromCountry", "ToCountry"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_MergeInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(13);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_MergeInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_MergeInstruction_descriptor,
                    new String[]{"Side"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_EnterAutoTransportInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(14);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_EnterAutoTransportInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_EnterAutoTransportInstruction_descriptor,
                    new String[]{"Type"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_EnterHovInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(15);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_EnterHovInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_EnterHovInstruction_descriptor,
                    new String[]{"Type"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitHovInstruction_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_descriptor
                    .getNestedTypes().get(16);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitHovInstruction_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_Guidance_ExitHovInstruction_descriptor,
                    new String[]{"Type"});
    static final Descriptors.Descriptor
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_RouteDifferences_descriptor =
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_descriptor
                    .getNestedTypes().get(6);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_RouteDifferences_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Route_RouteDifferences_descriptor,
                    new String[]{"TimeDifference", "LengthDifference", "TrafficDelayDifference",
                            "NumberOfChargingStopsDifference",});

    static {
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(SensorisBaseTypes.exponent);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
        WrappersProto.getDescriptor();
        SensorisBaseTypes.getDescriptor();
        SensorisSpatialTypes.getDescriptor();
        RoutingCodes.getDescriptor();
        HybridNavigationCodes.getDescriptor();
        NavkitCodes.getDescriptor();
        ObservationsCodes.getDescriptor();
    }
    // @@protoc_insertion_point(outer_class_scope)
}
