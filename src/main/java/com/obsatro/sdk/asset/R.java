package com.obsatro.sdk.asset;

public final class R {

  private R() {}

  public static final class drawable {

    public static final int argentina__360_2_day_black =
        0x7f08007f;

    public static final int argentina__360_2_night_black =
        0x7f080080;

    public static final int argentina__360_3_day_black =
        0x7f080081;

    public static final int argentina__360_3_night_black =
        0x7f080082;

    public static final int argentina__360_4_day_black =
        0x7f080083;

    public static final int argentina__360_4_night_black =
        0x7f080084;

    public static final int australia__420_2_day_black =
        0x7f080085;

    public static final int australia__420_2_night_black =
        0x7f080086;

    public static final int canada__1000_2_night_black =
        0x7f0800a1;

    public static final int canada__1000_3_day_black =
        0x7f0800a2;

    public static final int canada__1000_3_night_black =
        0x7f0800a3;

    public static final int canada_ab_1040_2_day_black =
        0x7f0800a4;

    public static final int canada_ab_1040_2_night_black =
        0x7f0800a5;

    public static final int canada_ab_1045_1_day_white =
        0x7f0800a6;

    public static final int canada_ab_1045_1_night_white =
        0x7f0800a7;

    public static final int canada_ab_1050_2_day_black =
        0x7f0800a8;

    public static final int canada_ab_1050_2_night_black =
        0x7f0800a9;

    public static final int canada_ab_1050_3_day_black =
        0x7f0800aa;

    public static final int canada_ab_1050_3_night_black =
        0x7f0800ab;

    public static final int canada_ab_1055_2_day_black =
        0x7f0800ac;

    public static final int canada_ab_1055_2_night_black =
        0x7f0800ad;

    public static final int canada_ab_1055_3_day_black =
        0x7f0800ae;

    public static final int canada_ab_1055_3_night_black =
        0x7f0800af;

    public static final int canada_ab_1060_2_day_black =
        0x7f0800b0;

    public static final int canada_ab_1060_2_night_black =
        0x7f0800b1;

    public static final int canada_ab_1065_2_day_black =
        0x7f0800b2;

    public static final int canada_ab_1065_2_night_black =
        0x7f0800b3;

    public static final int canada_ab_1651_2_day_black =
        0x7f0800b4;

    public static final int canada_ab_1651_2_night_black =
        0x7f0800b5;

    public static final int canada_bc_1105_2_day_blue2 =
        0x7f0800b6;

    public static final int canada_bc_1105_2_night_blue2 =
        0x7f0800b7;

    public static final int canada_bc_1105_3_day_blue2 =
        0x7f0800b8;

    public static final int canada_bc_1105_3_night_blue2 =
        0x7f0800b9;

    public static final int canada_mb_1150_2_day_black =
        0x7f0800ba;

    public static final int canada_mb_1150_2_night_black =
        0x7f0800bb;

    public static final int canada_mb_1150_3_day_black =
        0x7f0800bc;

    public static final int canada_mb_1150_3_night_black =
        0x7f0800bd;

    public static final int canada_mb_1620_2_day_black =
        0x7f0800be;

    public static final int canada_mb_1620_2_night_black =
        0x7f0800bf;

    public static final int canada_mb_1620_3_day_black =
        0x7f0800c0;

    public static final int canada_mb_1620_3_night_black =
        0x7f0800c1;

    public static final int canada_nb_1200_2_day_black =
        0x7f0800c2;

    public static final int canada_nb_1200_2_night_black =
        0x7f0800c3;

    public static final int canada_nl_1250_2_day_black =
        0x7f0800c4;

    public static final int canada_nl_1250_2_night_black =
        0x7f0800c5;

    public static final int canada_nl_1250_3_day_black =
        0x7f0800c6;

    public static final int canada_nl_1250_3_night_black =
        0x7f0800c7;

    public static final int canada_ns_1255_2_day_white =
        0x7f0800c8;

    public static final int canada_ns_1255_2_night_white =
        0x7f0800c9;

    public static final int canada_ns_1255_3_day_white =
        0x7f0800ca;

    public static final int canada_ns_1255_3_night_white =
        0x7f0800cb;

    public static final int canada_nt_1300_2_day_white =
        0x7f0800cc;

    public static final int canada_nt_1300_2_night_white =
        0x7f0800cd;

    public static final int canada_on_1010_2_day_black =
        0x7f0800ce;

    public static final int canada_on_1010_2_night_black =
        0x7f0800cf;

    public static final int canada_on_1010_3_day_black =
        0x7f0800d0;

    public static final int canada_on_1010_3_night_black =
        0x7f0800d1;

    public static final int canada_on_1350_3_day_black =
        0x7f0800d2;

    public static final int canada_on_1350_3_night_black =
        0x7f0800d3;

    public static final int canada_on_1355_3_day_black =
        0x7f0800d4;

    public static final int canada_on_1355_3_night_black =
        0x7f0800d5;

    public static final int canada_on_1360_3_day_black =
        0x7f0800d6;

    public static final int canada_on_1360_3_night_black =
        0x7f0800d7;

    public static final int canada_on_1600_2_day_black =
        0x7f0800d8;

    public static final int canada_on_1600_2_night_black =
        0x7f0800d9;

    public static final int canada_on_1600_3_day_black =
        0x7f0800da;

    public static final int canada_on_1600_3_night_black =
        0x7f0800db;

    public static final int canada_pe_1400_2_day_black =
        0x7f0800dc;

    public static final int canada_pe_1400_2_night_black =
        0x7f0800dd;

    public static final int canada_pe_1400_3_day_black =
        0x7f0800de;

    public static final int canada_pe_1400_3_night_black =
        0x7f0800df;

    public static final int canada_qc_1455_3_day_white =
        0x7f0800e0;

    public static final int canada_qc_1455_3_night_white =
        0x7f0800e1;

    public static final int canada_sk_1500_2_day_white =
        0x7f0800e2;

    public static final int canada_sk_1500_2_night_white =
        0x7f0800e3;

    public static final int canada_sk_1500_3_day_white =
        0x7f0800e4;

    public static final int canada_sk_1500_3_night_white =
        0x7f0800e5;

    public static final int canada_sk_1505_2_day_black =
        0x7f0800e6;

    public static final int canada_sk_1505_2_night_black =
        0x7f0800e7;

    public static final int canada_sk_1505_3_day_black =
        0x7f0800e8;

    public static final int canada_sk_1505_3_night_black =
        0x7f0800e9;

    public static final int canada_sk_1510_3_day_green2 =
        0x7f0800ea;

    public static final int canada_sk_1510_3_night_green2 =
        0x7f0800eb;

    public static final int circle_blue2_white_2_day_white =
        0x7f0800ef;

    public static final int circle_blue2_white_2_night_white =
        0x7f0800f0;

    public static final int circle_blue2_white_3_day_white =
        0x7f0800f1;

    public static final int circle_blue2_white_3_night_white =
        0x7f0800f2;

    public static final int circle_blue2_white_4_day_white =
        0x7f0800f3;

    public static final int circle_blue2_white_4_night_white =
        0x7f0800f4;

    public static final int circle_green2_white_2_day_white =
        0x7f0800f5;

    public static final int circle_green2_white_2_night_white =
        0x7f0800f6;

    public static final int circle_green2_white_3_day_white =
        0x7f0800f7;

    public static final int circle_green2_white_3_night_white =
        0x7f0800f8;

    public static final int circle_green2_white_4_day_white =
        0x7f0800f9;

    public static final int circle_green2_white_4_night_white =
        0x7f0800fa;

    public static final int colombia__16_2_day_black =
        0x7f0800fb;

    public static final int colombia__16_2_night_black =
        0x7f0800fc;

    public static final int cuba__10_2_day_black =
        0x7f080111;

    public static final int cuba__10_2_night_black =
        0x7f080112;

    public static final int cuba__11_2_day_black =
        0x7f080113;

    public static final int cuba__11_2_night_black =
        0x7f080114;

    public static final int diamond_green3_white_2_day_white =
        0x7f080123;

    public static final int diamond_green3_white_2_night_white =
        0x7f080124;

    public static final int diamond_green3_white_3_day_white =
        0x7f080125;

    public static final int diamond_green3_white_3_night_white =
        0x7f080126;

    public static final int exit_jp_left =
        0x7f08012c;

    public static final int exit_left =
        0x7f08012d;

    public static final int exit_right =
        0x7f08012e;

    public static final int hexagon2_blue2_white_2_day_white =
        0x7f080137;

    public static final int hexagon2_blue2_white_2_night_white =
        0x7f080138;

    public static final int hexagon2_blue2_white_3_day_white =
        0x7f080139;

    public static final int hexagon2_blue2_white_3_night_white =
        0x7f08013a;

    public static final int hexagon2_blue2_white_4_day_white =
        0x7f08013b;

    public static final int hexagon2_blue2_white_4_night_white =
        0x7f08013c;

    public static final int hexagon_blue2_white_2_day_white =
        0x7f08013d;

    public static final int hexagon_blue2_white_2_night_white =
        0x7f08013e;

    public static final int hexagon_blue2_white_3_day_white =
        0x7f08013f;

    public static final int hexagon_blue2_white_3_night_white =
        0x7f080140;

    public static final int hexagon_blue2_white_4_day_white =
        0x7f080141;

    public static final int hexagon_blue2_white_4_night_white =
        0x7f080142;

    public static final int hexagon_green2_white_2_day_white =
        0x7f080143;

    public static final int hexagon_green2_white_2_night_white =
        0x7f080144;

    public static final int hexagon_green2_white_3_day_white =
        0x7f080145;

    public static final int hexagon_green2_white_3_night_white =
        0x7f080146;

    public static final int hexagon_green2_white_4_day_white =
        0x7f080147;

    public static final int hexagon_green2_white_4_night_white =
        0x7f080148;

    public static final int hexagon_green2_white_5_day_white =
        0x7f080149;

    public static final int hexagon_green2_white_5_night_white =
        0x7f08014a;

    public static final int hexagon_green2_white_6_day_white =
        0x7f08014b;

    public static final int hexagon_green2_white_6_night_white =
        0x7f08014c;

    public static final int hexagon_green3_yellow2_2_day_yellow2 =
        0x7f08014d;

    public static final int hexagon_green3_yellow2_2_night_yellow2 =
        0x7f08014e;

    public static final int hexagon_green3_yellow2_3_day_yellow2 =
        0x7f08014f;

    public static final int hexagon_green3_yellow2_3_night_yellow2 =
        0x7f080150;

    public static final int hexagon_green3_yellow2_4_day_yellow2 =
        0x7f080151;

    public static final int hexagon_green3_yellow2_4_night_yellow2 =
        0x7f080152;

    public static final int hexagon_orange_black_2_day_black =
        0x7f080153;

    public static final int hexagon_orange_black_2_night_black =
        0x7f080154;

    public static final int hexagon_orange_black_3_day_black =
        0x7f080155;

    public static final int hexagon_orange_black_3_night_black =
        0x7f080156;

    public static final int hexagon_orange_black_4_day_black =
        0x7f080157;

    public static final int hexagon_orange_black_4_night_black =
        0x7f080158;

    public static final int hexagon_orange_black_5_day_black =
        0x7f080159;

    public static final int hexagon_orange_black_5_night_black =
        0x7f08015a;

    public static final int hexagon_orange_black_6_day_black =
        0x7f08015b;

    public static final int hexagon_orange_black_6_night_black =
        0x7f08015c;

    public static final int hexagon_red_white_2_day_white =
        0x7f08015d;

    public static final int hexagon_red_white_2_night_white =
        0x7f08015e;

    public static final int hexagon_red_white_3_day_white =
        0x7f08015f;

    public static final int hexagon_red_white_3_night_white =
        0x7f080160;

    public static final int hexagon_red_white_4_day_white =
        0x7f080161;

    public static final int hexagon_red_white_4_night_white =
        0x7f080162;

    public static final int hexagon_yellow2_black_2_day_black =
        0x7f080163;

    public static final int hexagon_yellow2_black_2_night_black =
        0x7f080164;

    public static final int hexagon_yellow2_black_3_day_black =
        0x7f080165;

    public static final int hexagon_yellow2_black_3_night_black =
        0x7f080166;

    public static final int hexagon_yellow2_black_4_day_black =
        0x7f080167;

    public static final int hexagon_yellow2_black_4_night_black =
        0x7f080168;

    public static final int hexagon_yellow2_black_5_day_black =
        0x7f080169;

    public static final int hexagon_yellow2_black_5_night_black =
        0x7f08016a;

    public static final int hexagon_yellow2_black_6_day_black =
        0x7f08016b;

    public static final int hexagon_yellow2_black_6_night_black =
        0x7f08016c;

    public static final int india__110_2_day_black =
        0x7f080325;

    public static final int india__110_2_night_black =
        0x7f080326;

    public static final int india__110_3_day_black =
        0x7f080327;

    public static final int india__110_3_night_black =
        0x7f080328;

    public static final int india__110_4_day_black =
        0x7f080329;

    public static final int india__110_4_night_black =
        0x7f08032a;

    public static final int india__115_2_day_black =
        0x7f08032b;

    public static final int india__115_2_night_black =
        0x7f08032c;

    public static final int india__115_3_day_black =
        0x7f08032d;

    public static final int india__115_3_night_black =
        0x7f08032e;

    public static final int india__115_4_day_black =
        0x7f08032f;

    public static final int india__115_4_night_black =
        0x7f080330;

    public static final int indonesia_550_2_day_black =
        0x7f080331;

    public static final int indonesia_550_2_night_black =
        0x7f080332;

    public static final int indonesia_565_2_day_black =
        0x7f080333;

    public static final int indonesia_565_2_night_black =
        0x7f080334;

    public static final int indonesia__555_2_day_black =
        0x7f080335;

    public static final int indonesia__555_2_night_black =
        0x7f080336;

    public static final int japan_1751_1_day_white =
        0x7f08033a;

    public static final int japan_1751_1_night_white =
        0x7f08033b;

    public static final int japan_1751_2_day_white =
        0x7f08033c;

    public static final int japan_1751_2_night_white =
        0x7f08033d;

    public static final int japan_1751_3_day_white =
        0x7f08033e;

    public static final int japan_1751_3_night_white =
        0x7f08033f;

    public static final int korea__3300_2_day_white =
        0x7f080341;

    public static final int korea__3300_2_night_white =
        0x7f080342;

    public static final int korea__3300_3_day_white =
        0x7f080343;

    public static final int korea__3300_3_night_white =
        0x7f080344;

    public static final int korea__3300_4_day_white =
        0x7f080345;

    public static final int korea__3300_4_night_white =
        0x7f080346;

    public static final int korea__3305_2_day_black =
        0x7f080347;

    public static final int korea__3305_2_night_black =
        0x7f080348;

    public static final int korea__3305_3_day_black =
        0x7f080349;

    public static final int korea__3305_3_night_black =
        0x7f08034a;

    public static final int korea__3305_4_day_black =
        0x7f08034b;

    public static final int korea__3305_4_night_black =
        0x7f08034c;

    public static final int mexico__3650_2_day_black =
        0x7f080378;

    public static final int mexico__3650_2_night_black =
        0x7f080379;

    public static final int mexico__3650_3_day_black =
        0x7f08037a;

    public static final int mexico__3650_3_night_black =
        0x7f08037b;

    public static final int mexico__3650_4_day_black =
        0x7f08037c;

    public static final int mexico__3650_4_night_black =
        0x7f08037d;

    public static final int octagon_blue2_white_2_day_blue2 =
        0x7f0803b2;

    public static final int octagon_blue2_white_2_night_blue2 =
        0x7f0803b3;

    public static final int octagon_blue2_white_3_day_blue2 =
        0x7f0803b4;

    public static final int octagon_blue2_white_3_night_blue2 =
        0x7f0803b5;

    public static final int octagon_blue2_white_4_day_blue2 =
        0x7f0803b6;

    public static final int octagon_blue2_white_4_night_blue2 =
        0x7f0803b7;

    public static final int octagon_green2_white_2_day_white =
        0x7f0803b8;

    public static final int octagon_green2_white_2_night_white =
        0x7f0803b9;

    public static final int octagon_green2_white_3_day_white =
        0x7f0803ba;

    public static final int octagon_green2_white_3_night_white =
        0x7f0803bb;

    public static final int octagon_green2_white_4_day_white =
        0x7f0803bc;

    public static final int octagon_green2_white_4_night_white =
        0x7f0803bd;

    public static final int octagon_green3_white_2_day_green3 =
        0x7f0803be;

    public static final int octagon_green3_white_2_night_green3 =
        0x7f0803bf;

    public static final int octagon_green3_white_3_day_green3 =
        0x7f0803c0;

    public static final int octagon_green3_white_3_night_green3 =
        0x7f0803c1;

    public static final int octagon_green3_white_4_day_green3 =
        0x7f0803c2;

    public static final int octagon_green3_white_4_night_green3 =
        0x7f0803c3;

    public static final int octagon_red_white_2_day_red =
        0x7f0803c4;

    public static final int octagon_red_white_2_night_red =
        0x7f0803c5;

    public static final int octagon_red_white_3_day_red =
        0x7f0803c6;

    public static final int octagon_red_white_3_night_red =
        0x7f0803c7;

    public static final int octagon_red_white_4_day_red =
        0x7f0803c8;

    public static final int octagon_red_white_4_night_red =
        0x7f0803c9;

    public static final int oval_blue2_white_2_day_white =
        0x7f0803ca;

    public static final int oval_blue2_white_2_night_white =
        0x7f0803cb;

    public static final int oval_blue2_white_3_day_white =
        0x7f0803cc;

    public static final int oval_blue2_white_3_night_white =
        0x7f0803cd;

    public static final int oval_blue2_white_4_day_white =
        0x7f0803ce;

    public static final int oval_blue2_white_4_night_white =
        0x7f0803cf;

    public static final int pentagon_blue2_white_2_day_white =
        0x7f0803d7;

    public static final int pentagon_blue2_white_2_night_white =
        0x7f0803d8;

    public static final int pentagon_brown1_white_2_day_white =
        0x7f0803d9;

    public static final int pentagon_brown1_white_2_night_white =
        0x7f0803da;

    public static final int pentagon_brown1_white_3_day_white =
        0x7f0803db;

    public static final int pentagon_brown1_white_3_night_white =
        0x7f0803dc;

    public static final int pentagon_green3_white_2_day_white =
        0x7f0803dd;

    public static final int pentagon_green3_white_2_night_white =
        0x7f0803de;

    public static final int pentagon_white_black_2_day_black =
        0x7f0803df;

    public static final int pentagon_white_black_2_night_black =
        0x7f0803e0;

    public static final int pentagon_white_black_3_day_black =
        0x7f0803e1;

    public static final int pentagon_white_black_3_night_black =
        0x7f0803e2;

    public static final int pentagon_white_black_4_day_black =
        0x7f0803e3;

    public static final int pentagon_white_black_4_night_black =
        0x7f0803e4;

    public static final int peru__8850_2_day_black =
        0x7f0803e5;

    public static final int peru__8850_2_night_black =
        0x7f0803e6;

    public static final int pill_white_black_2_day_black =
        0x7f0803e7;

    public static final int pill_white_black_2_night_black =
        0x7f0803e8;

    public static final int pill_white_black_3_day_black =
        0x7f0803e9;

    public static final int pill_white_black_3_night_black =
        0x7f0803ea;

    public static final int pill_white_black_4_day_black =
        0x7f0803eb;

    public static final int pill_white_black_4_night_black =
        0x7f0803ec;

    public static final int pill_white_black_5_day_black =
        0x7f0803ed;

    public static final int pill_white_black_5_night_black =
        0x7f0803ee;

    public static final int pill_white_black_6_day_black =
        0x7f0803ef;

    public static final int pill_white_black_6_night_black =
        0x7f0803f0;

    public static final int rectangle_blue1_white_2_day_white =
        0x7f080417;

    public static final int rectangle_blue1_white_2_night_white =
        0x7f080418;

    public static final int rectangle_blue1_white_3_day_white =
        0x7f080419;

    public static final int rectangle_blue1_white_3_night_white =
        0x7f08041a;

    public static final int rectangle_blue1_white_4_day_white =
        0x7f08041b;

    public static final int rectangle_blue1_white_4_night_white =
        0x7f08041c;

    public static final int rectangle_blue1_white_5_day_white =
        0x7f08041d;

    public static final int rectangle_blue1_white_5_night_white =
        0x7f08041e;

    public static final int rectangle_blue1_white_6_day_white =
        0x7f08041f;

    public static final int rectangle_blue1_white_6_night_white =
        0x7f080420;

    public static final int rectangle_blue2_white_2_day_white =
        0x7f080421;

    public static final int rectangle_blue2_white_2_night_white =
        0x7f080422;

    public static final int rectangle_blue2_white_3_day_white =
        0x7f080423;

    public static final int rectangle_blue2_white_3_night_white =
        0x7f080424;

    public static final int rectangle_blue2_white_4_day_white =
        0x7f080425;

    public static final int rectangle_blue2_white_4_night_white =
        0x7f080426;

    public static final int rectangle_blue2_white_5_day_white =
        0x7f080427;

    public static final int rectangle_blue2_white_5_night_white =
        0x7f080428;

    public static final int rectangle_blue2_white_6_day_white =
        0x7f080429;

    public static final int rectangle_blue2_white_6_night_white =
        0x7f08042a;

    public static final int rectangle_blue2_yellow2_2_day_yellow2 =
        0x7f08042b;

    public static final int rectangle_blue2_yellow2_2_night_yellow2 =
        0x7f08042c;

    public static final int rectangle_blue2_yellow2_3_day_yellow2 =
        0x7f08042d;

    public static final int rectangle_blue2_yellow2_3_night_yellow2 =
        0x7f08042e;

    public static final int rectangle_blue2_yellow2_4_day_yellow2 =
        0x7f08042f;

    public static final int rectangle_blue2_yellow2_4_night_yellow2 =
        0x7f080430;

    public static final int rectangle_blue3_white_2_day_white =
        0x7f080431;

    public static final int rectangle_blue3_white_2_night_white =
        0x7f080432;

    public static final int rectangle_blue3_white_3_day_white =
        0x7f080433;

    public static final int rectangle_blue3_white_3_night_white =
        0x7f080434;

    public static final int rectangle_blue3_white_4_day_white =
        0x7f080435;

    public static final int rectangle_blue3_white_4_night_white =
        0x7f080436;

    public static final int rectangle_blue3_white_5_day_white =
        0x7f080437;

    public static final int rectangle_blue3_white_5_night_white =
        0x7f080438;

    public static final int rectangle_blue3_white_6_day_white =
        0x7f080439;

    public static final int rectangle_blue3_white_6_night_white =
        0x7f08043a;

    public static final int rectangle_blue3_white_7_day_white =
        0x7f08043b;

    public static final int rectangle_blue3_white_7_night_white =
        0x7f08043c;

    public static final int rectangle_brown2_white_3_day_white =
        0x7f08043d;

    public static final int rectangle_brown2_white_3_night_white =
        0x7f08043e;

    public static final int rectangle_green2_white_2_day_white =
        0x7f08043f;

    public static final int rectangle_green2_white_2_night_white =
        0x7f080440;

    public static final int rectangle_green2_white_3_day_white =
        0x7f080441;

    public static final int rectangle_green2_white_3_night_white =
        0x7f080442;

    public static final int rectangle_green2_white_4_day_white =
        0x7f080443;

    public static final int rectangle_green2_white_4_night_white =
        0x7f080444;

    public static final int rectangle_green2_white_5_day_white =
        0x7f080445;

    public static final int rectangle_green2_white_5_night_white =
        0x7f080446;

    public static final int rectangle_green2_white_6_day_white =
        0x7f080447;

    public static final int rectangle_green2_white_6_night_white =
        0x7f080448;

    public static final int rectangle_green3_white_2_day_yellow2 =
        0x7f080449;

    public static final int rectangle_green3_white_2_night_yellow2 =
        0x7f08044a;

    public static final int rectangle_green3_white_3_day_yellow2 =
        0x7f08044b;

    public static final int rectangle_green3_white_3_night_yellow2 =
        0x7f08044c;

    public static final int rectangle_green3_white_4_day_yellow2 =
        0x7f08044d;

    public static final int rectangle_green3_white_4_night_yellow2 =
        0x7f08044e;

    public static final int rectangle_green3_white_5_day_yellow2 =
        0x7f08044f;

    public static final int rectangle_green3_white_5_night_yellow2 =
        0x7f080450;

    public static final int rectangle_green3_white_6_day_yellow2 =
        0x7f080451;

    public static final int rectangle_green3_white_6_night_yellow2 =
        0x7f080452;

    public static final int rectangle_orange_black_2_day_black =
        0x7f080453;

    public static final int rectangle_orange_black_2_night_black =
        0x7f080454;

    public static final int rectangle_orange_black_3_day_black =
        0x7f080455;

    public static final int rectangle_orange_black_3_night_black =
        0x7f080456;

    public static final int rectangle_orange_black_4_day_black =
        0x7f080457;

    public static final int rectangle_orange_black_4_night_black =
        0x7f080458;

    public static final int rectangle_orange_black_5_day_black =
        0x7f080459;

    public static final int rectangle_orange_black_5_night_black =
        0x7f08045a;

    public static final int rectangle_orange_black_6_day_black =
        0x7f08045b;

    public static final int rectangle_orange_black_6_night_black =
        0x7f08045c;

    public static final int rectangle_red_white_2_day_white =
        0x7f08045d;

    public static final int rectangle_red_white_2_night_white =
        0x7f08045e;

    public static final int rectangle_red_white_3_day_white =
        0x7f08045f;

    public static final int rectangle_red_white_3_night_white =
        0x7f080460;

    public static final int rectangle_red_white_4_day_white =
        0x7f080461;

    public static final int rectangle_red_white_4_night_white =
        0x7f080462;

    public static final int rectangle_red_white_5_day_white =
        0x7f080463;

    public static final int rectangle_red_white_5_night_white =
        0x7f080464;

    public static final int rectangle_red_white_6_day_white =
        0x7f080465;

    public static final int rectangle_red_white_6_night_white =
        0x7f080466;

    public static final int rectangle_white_black_2_day_black =
        0x7f080467;

    public static final int rectangle_white_black_2_night_black =
        0x7f080468;

    public static final int rectangle_white_black_3_day_black =
        0x7f080469;

    public static final int rectangle_white_black_3_night_black =
        0x7f08046a;

    public static final int rectangle_white_black_4_day_black =
        0x7f08046b;

    public static final int rectangle_white_black_4_night_black =
        0x7f08046c;

    public static final int rectangle_white_black_5_day_black =
        0x7f08046d;

    public static final int rectangle_white_black_5_night_black =
        0x7f08046e;

    public static final int rectangle_white_black_6_day_black =
        0x7f08046f;

    public static final int rectangle_white_black_6_night_black =
        0x7f080470;

    public static final int rectangle_white_black_7_day_black =
        0x7f080471;

    public static final int rectangle_white_black_7_night_black =
        0x7f080472;

    public static final int rectangle_white_green2_2_day_green2 =
        0x7f080473;

    public static final int rectangle_white_green2_2_night_green2 =
        0x7f080474;

    public static final int rectangle_white_green2_3_day_green2 =
        0x7f080475;

    public static final int rectangle_white_green2_3_night_green2 =
        0x7f080476;

    public static final int rectangle_white_green2_4_day_green2 =
        0x7f080477;

    public static final int rectangle_white_green2_4_night_green2 =
        0x7f080478;

    public static final int rectangle_white_green2_5_day_green2 =
        0x7f080479;

    public static final int rectangle_white_green2_5_night_green2 =
        0x7f08047a;

    public static final int rectangle_white_red_2_day_red =
        0x7f08047b;

    public static final int rectangle_white_red_2_night_red =
        0x7f08047c;

    public static final int rectangle_white_red_3_day_red =
        0x7f08047d;

    public static final int rectangle_white_red_3_night_red =
        0x7f08047e;

    public static final int rectangle_white_red_4_day_red =
        0x7f08047f;

    public static final int rectangle_white_red_4_night_red =
        0x7f080480;

    public static final int rectangle_white_red_5_day_red =
        0x7f080481;

    public static final int rectangle_white_red_5_night_red =
        0x7f080482;

    public static final int rectangle_yellow2_black_2_day_black =
        0x7f080483;

    public static final int rectangle_yellow2_black_2_night_black =
        0x7f080484;

    public static final int rectangle_yellow2_black_3_day_black =
        0x7f080485;

    public static final int rectangle_yellow2_black_3_night_black =
        0x7f080486;

    public static final int rectangle_yellow2_black_4_day_black =
        0x7f080487;

    public static final int rectangle_yellow2_black_4_night_black =
        0x7f080488;

    public static final int rectangle_yellow2_black_5_day_black =
        0x7f080489;

    public static final int rectangle_yellow2_black_5_night_black =
        0x7f08048a;

    public static final int rectangle_yellow2_black_6_day_black =
        0x7f08048b;

    public static final int rectangle_yellow2_black_6_night_black =
        0x7f08048c;

    public static final int rectangle_yellow2_white_2_day_indigo =
        0x7f08048d;

    public static final int rectangle_yellow2_white_2_night_indigo =
        0x7f08048e;

    public static final int rectangle_yellow2_white_3_day_indigo =
        0x7f08048f;

    public static final int rectangle_yellow2_white_3_night_indigo =
        0x7f080490;

    public static final int rectangle_yellow2_white_4_day_indigo =
        0x7f080491;

    public static final int rectangle_yellow2_white_4_night_indigo =
        0x7f080492;

    public static final int rectangle_yellow2_white_5_day_indigo =
        0x7f080493;

    public static final int rectangle_yellow2_white_5_night_indigo =
        0x7f080494;

    public static final int rectangle_yellow2_white_6_day_indigo =
        0x7f080495;

    public static final int rectangle_yellow2_white_6_night_indigo =
        0x7f080496;

    public static final int saudiarabia__4755_2_day_black =
        0x7f0804a3;

    public static final int saudiarabia__4755_2_night_black =
        0x7f0804a4;

    public static final int saudiarabia__4760_2_day_black =
        0x7f0804a5;

    public static final int saudiarabia__4760_2_night_black =
        0x7f0804a6;

    public static final int saudiarabia__4760_3_day_black =
        0x7f0804a7;

    public static final int saudiarabia__4760_3_night_black =
        0x7f0804a8;

    public static final int shield01_blue2_white_2_day_white =
        0x7f0804ac;

    public static final int shield01_blue2_white_2_night_white =
        0x7f0804ad;

    public static final int shield01_blue2_white_3_day_white =
        0x7f0804ae;

    public static final int shield01_blue2_white_3_night_white =
        0x7f0804af;

    public static final int shield01_blue2_white_4_day_white =
        0x7f0804b0;

    public static final int shield01_blue2_white_4_night_white =
        0x7f0804b1;

    public static final int shield02_white_black_2_day_black =
        0x7f0804b2;

    public static final int shield02_white_black_2_night_black =
        0x7f0804b3;

    public static final int shield02_white_black_3_day_black =
        0x7f0804b4;

    public static final int shield02_white_black_3_night_black =
        0x7f0804b5;

    public static final int shield02_white_black_4_day_black =
        0x7f0804b6;

    public static final int shield02_white_black_4_night_black =
        0x7f0804b7;

    public static final int shield03_blue2_white_2_day_white =
        0x7f0804b8;

    public static final int shield03_blue2_white_2_night_white =
        0x7f0804b9;

    public static final int shield03_blue2_white_3_day_white =
        0x7f0804ba;

    public static final int shield03_blue2_white_3_night_white =
        0x7f0804bb;

    public static final int shield03_blue2_white_4_day_white =
        0x7f0804bc;

    public static final int shield03_blue2_white_4_night_white =
        0x7f0804bd;

    public static final int shield03_green2_white_2_day_white =
        0x7f0804be;

    public static final int shield03_green2_white_2_night_white =
        0x7f0804bf;

    public static final int shield03_green2_white_3_day_white =
        0x7f0804c0;

    public static final int shield03_green2_white_3_night_white =
        0x7f0804c1;

    public static final int shield03_green2_white_4_day_white =
        0x7f0804c2;

    public static final int shield03_green2_white_4_night_white =
        0x7f0804c3;

    public static final int shield04_white_black_2_day_black =
        0x7f0804c4;

    public static final int shield04_white_black_2_night_black =
        0x7f0804c5;

    public static final int shield04_white_black_3_day_black =
        0x7f0804c6;

    public static final int shield04_white_black_3_night_black =
        0x7f0804c7;

    public static final int shield04_white_black_4_day_black =
        0x7f0804c8;

    public static final int shield04_white_black_4_night_black =
        0x7f0804c9;

    public static final int shield05_red_white_2_day_white =
        0x7f0804ca;

    public static final int shield05_red_white_2_night_white =
        0x7f0804cb;

    public static final int shield05_red_white_3_day_white =
        0x7f0804cc;

    public static final int shield05_red_white_3_night_white =
        0x7f0804cd;

    public static final int shield05_red_white_4_day_white =
        0x7f0804ce;

    public static final int shield05_red_white_4_night_white =
        0x7f0804cf;

    public static final int shield06_blue2_white_2_day_white =
        0x7f0804d0;

    public static final int shield06_blue2_white_2_night_white =
        0x7f0804d1;

    public static final int shield06_blue2_white_3_day_white =
        0x7f0804d2;

    public static final int shield06_blue2_white_3_night_white =
        0x7f0804d3;

    public static final int shield06_blue2_white_4_day_white =
        0x7f0804d4;

    public static final int shield06_blue2_white_4_night_white =
        0x7f0804d5;

    public static final int shield06_green2_white_2_day_white =
        0x7f0804d6;

    public static final int shield06_green2_white_2_night_white =
        0x7f0804d7;

    public static final int shield06_green2_white_3_day_white =
        0x7f0804d8;

    public static final int shield06_green2_white_3_night_white =
        0x7f0804d9;

    public static final int shield06_green2_white_4_day_white =
        0x7f0804da;

    public static final int shield06_green2_white_4_night_white =
        0x7f0804db;

    public static final int shield07_green3_black_2_day_yellow2 =
        0x7f0804dc;

    public static final int shield07_green3_black_2_night_yellow2 =
        0x7f0804dd;

    public static final int shield07_green3_black_3_day_yellow2 =
        0x7f0804de;

    public static final int shield07_green3_black_3_night_yellow2 =
        0x7f0804df;

    public static final int shield07_green3_black_4_day_yellow2 =
        0x7f0804e0;

    public static final int shield07_green3_black_4_night_yellow2 =
        0x7f0804e1;

    public static final int shield07_green3_yellow2_2_day_yellow2 =
        0x7f0804e2;

    public static final int shield07_green3_yellow2_2_night_yellow2 =
        0x7f0804e3;

    public static final int shield07_green3_yellow2_3_day_yellow2 =
        0x7f0804e4;

    public static final int shield07_green3_yellow2_3_night_yellow2 =
        0x7f0804e5;

    public static final int shield07_green3_yellow2_4_day_yellow2 =
        0x7f0804e6;

    public static final int shield07_green3_yellow2_4_night_yellow2 =
        0x7f0804e7;

    public static final int shield07_white_black_2_day_black =
        0x7f0804e8;

    public static final int shield07_white_black_2_night_black =
        0x7f0804e9;

    public static final int shield07_white_black_3_day_black =
        0x7f0804ea;

    public static final int shield07_white_black_3_night_black =
        0x7f0804eb;

    public static final int shield07_white_black_4_day_black =
        0x7f0804ec;

    public static final int shield07_white_black_4_night_black =
        0x7f0804ed;

    public static final int shield07_yellow2_black_2_day_black =
        0x7f0804ee;

    public static final int shield07_yellow2_black_2_night_black =
        0x7f0804ef;

    public static final int shield07_yellow2_black_3_day_black =
        0x7f0804f0;

    public static final int shield07_yellow2_black_3_night_black =
        0x7f0804f1;

    public static final int shield07_yellow2_black_4_day_black =
        0x7f0804f2;

    public static final int shield07_yellow2_black_4_night_black =
        0x7f0804f3;

    public static final int shield08_green2_white_2_day_white =
        0x7f0804f4;

    public static final int shield08_green2_white_2_night_white =
        0x7f0804f5;

    public static final int shield09_blue2_white_2_day_white =
        0x7f0804f6;

    public static final int shield09_blue2_white_2_night_white =
        0x7f0804f7;

    public static final int shield09_green3_white_2_day_white =
        0x7f0804f8;

    public static final int shield09_green3_white_2_night_white =
        0x7f0804f9;

    public static final int shield09_green3_white_3_day_white =
        0x7f0804fa;

    public static final int shield09_green3_white_3_night_white =
        0x7f0804fb;

    public static final int shield10_blue2_white_2_day_white =
        0x7f0804fc;

    public static final int shield10_blue2_white_2_night_white =
        0x7f0804fd;

    public static final int shield10_blue2_white_3_day_white =
        0x7f0804fe;

    public static final int shield10_blue2_white_3_night_white =
        0x7f0804ff;

    public static final int shield10_blue2_white_4_day_white =
        0x7f080500;

    public static final int shield10_blue2_white_4_night_white =
        0x7f080501;

    public static final int shield10_red_white_2_day_white =
        0x7f080502;

    public static final int shield10_red_white_2_night_white =
        0x7f080503;

    public static final int shield10_red_white_3_day_white =
        0x7f080504;

    public static final int shield10_red_white_3_night_white =
        0x7f080505;

    public static final int shield10_red_white_4_day_white =
        0x7f080506;

    public static final int shield10_red_white_4_night_white =
        0x7f080507;

    public static final int shield11_white_black_2_day_black =
        0x7f080508;

    public static final int shield11_white_black_2_night_black =
        0x7f080509;

    public static final int shield11_yellow2_black_2_day_black =
        0x7f08050a;

    public static final int shield11_yellow2_black_2_night_black =
        0x7f08050b;

    public static final int shield12_blue2_white_2_day_white =
        0x7f08050c;

    public static final int shield12_blue2_white_2_night_white =
        0x7f08050d;

    public static final int shield12_blue2_white_3_day_white =
        0x7f08050e;

    public static final int shield12_blue2_white_3_night_white =
        0x7f08050f;

    public static final int shield12_blue2_white_4_day_white =
        0x7f080510;

    public static final int shield12_blue2_white_4_night_white =
        0x7f080511;

    public static final int southafrica__9510_2_day_yellow1 =
        0x7f080512;

    public static final int southafrica__9510_2_night_yellow1 =
        0x7f080513;

    public static final int special01_white_blue2_2_day_blue2 =
        0x7f080514;

    public static final int special01_white_blue2_2_night_blue2 =
        0x7f080515;

    public static final int special01_white_blue2_3_day_blue2 =
        0x7f080516;

    public static final int special01_white_blue2_3_night_blue2 =
        0x7f080517;

    public static final int special01_white_blue2_4_day_blue2 =
        0x7f080518;

    public static final int special01_white_blue2_4_night_blue2 =
        0x7f080519;

    public static final int special02_white_green3_2_day_green3 =
        0x7f08051a;

    public static final int special02_white_green3_2_night_green3 =
        0x7f08051b;

    public static final int special02_white_green3_3_day_green3 =
        0x7f08051c;

    public static final int special02_white_green3_3_night_green3 =
        0x7f08051d;

    public static final int special02_white_green3_4_day_green3 =
        0x7f08051e;

    public static final int special02_white_green3_4_night_green3 =
        0x7f08051f;

    public static final int special02_yellow2_green3_2_day_green3 =
        0x7f080520;

    public static final int special02_yellow2_green3_2_night_green3 =
        0x7f080521;

    public static final int special02_yellow2_green3_3_day_green3 =
        0x7f080522;

    public static final int special02_yellow2_green3_3_night_green3 =
        0x7f080523;

    public static final int special02_yellow2_green3_4_day_green3 =
        0x7f080524;

    public static final int special02_yellow2_green3_4_night_green3 =
        0x7f080525;

    public static final int special03_green2_white_2_day_white =
        0x7f080526;

    public static final int special03_green2_white_2_night_white =
        0x7f080527;

    public static final int special03_green2_white_3_day_white =
        0x7f080528;

    public static final int special03_green2_white_3_night_white =
        0x7f080529;

    public static final int special03_green2_white_4_day_white =
        0x7f08052a;

    public static final int special03_green2_white_4_night_white =
        0x7f08052b;

    public static final int special03_green2_white_5_day_white =
        0x7f08052c;

    public static final int special03_green2_white_5_night_white =
        0x7f08052d;

    public static final int special03_green2_white_6_day_white =
        0x7f08052e;

    public static final int special03_green2_white_6_night_white =
        0x7f08052f;

    public static final int special04_green2_white_2_day_white =
        0x7f080530;

    public static final int special04_green2_white_2_night_white =
        0x7f080531;

    public static final int special04_green2_white_3_day_white =
        0x7f080532;

    public static final int special04_green2_white_3_night_white =
        0x7f080533;

    public static final int special04_green2_white_4_day_white =
        0x7f080534;

    public static final int special04_green2_white_4_night_white =
        0x7f080535;

    public static final int taiwan__5300_2_day_black =
        0x7f08053b;

    public static final int taiwan__5300_2_night_black =
        0x7f08053c;

    public static final int taiwan__5305_2_day_white =
        0x7f08053d;

    public static final int taiwan__5305_2_night_white =
        0x7f08053e;

    public static final int uae__300_2_day_yellow3 =
        0x7f0805b3;

    public static final int uae__300_2_night_yellow3 =
        0x7f0805b4;

    public static final int uae__300_3_day_yellow3 =
        0x7f0805b5;

    public static final int uae__300_3_night_yellow3 =
        0x7f0805b6;

    public static final int uae__305_2_day_yellow1 =
        0x7f0805b7;

    public static final int uae__305_2_night_yellow1 =
        0x7f0805b8;

    public static final int us1_white_black_2_day_black =
        0x7f0805ba;

    public static final int us1_white_black_2_night_black =
        0x7f0805bb;

    public static final int us1_white_black_3_day_black =
        0x7f0805bc;

    public static final int us1_white_black_3_night_black =
        0x7f0805bd;

    public static final int us1_white_black_4_day_black =
        0x7f0805be;

    public static final int us1_white_black_4_night_black =
        0x7f0805bf;

    public static final int us2_white_black_2_day_black =
        0x7f0805c0;

    public static final int us2_white_black_2_night_black =
        0x7f0805c1;

    public static final int us2_white_black_3_day_black =
        0x7f0805c2;

    public static final int us2_white_black_3_night_black =
        0x7f0805c3;

    public static final int us2_white_black_4_day_black =
        0x7f0805c4;

    public static final int us2_white_black_4_night_black =
        0x7f0805c5;

    public static final int us3_blue2_white_2_day_white =
        0x7f0805c6;

    public static final int us3_blue2_white_2_night_white =
        0x7f0805c7;

    public static final int us3_blue2_white_3_day_white =
        0x7f0805c8;

    public static final int us3_blue2_white_3_night_white =
        0x7f0805c9;

    public static final int us3_blue2_white_4_day_white =
        0x7f0805ca;

    public static final int us3_blue2_white_4_night_white =
        0x7f0805cb;

    public static final int usa__8225_2_day_black =
        0x7f0805cc;

    public static final int usa__8225_2_night_black =
        0x7f0805cd;

    public static final int usa_ak_5550_2_day_black =
        0x7f0805ce;

    public static final int usa_ak_5550_2_night_black =
        0x7f0805cf;

    public static final int usa_al_5500_2_day_black =
        0x7f0805d0;

    public static final int usa_al_5500_2_night_black =
        0x7f0805d1;

    public static final int usa_al_5500_3_day_black =
        0x7f0805d2;

    public static final int usa_al_5500_3_night_black =
        0x7f0805d3;

    public static final int usa_ar_5650_2_day_black =
        0x7f0805d4;

    public static final int usa_ar_5650_2_night_black =
        0x7f0805d5;

    public static final int usa_ar_5650_3_day_black =
        0x7f0805d6;

    public static final int usa_ar_5650_3_night_black =
        0x7f0805d7;

    public static final int usa_arbus_5660_2_day_black =
        0x7f0805d8;

    public static final int usa_arbus_5660_2_night_black =
        0x7f0805d9;

    public static final int usa_arbus_5660_3_day_black =
        0x7f0805da;

    public static final int usa_arbus_5660_3_night_black =
        0x7f0805db;

    public static final int usa_arbus_5660_4_day_black =
        0x7f0805dc;

    public static final int usa_arbus_5660_4_night_black =
        0x7f0805dd;

    public static final int usa_az_5600_2_day_black =
        0x7f0805de;

    public static final int usa_az_5600_2_night_black =
        0x7f0805df;

    public static final int usa_az_5600_3_day_black =
        0x7f0805e0;

    public static final int usa_az_5600_3_day_black_1 =
        0x7f0805e1;

    public static final int usa_az_5600_3_night_black =
        0x7f0805e2;

    public static final int usa_az_5600_4_day_black =
        0x7f0805e3;

    public static final int usa_az_5600_4_night_black =
        0x7f0805e4;

    public static final int usa_ca_5700_2_day_white =
        0x7f0805e5;

    public static final int usa_ca_5700_2_night_white =
        0x7f0805e6;

    public static final int usa_ca_5700_3_day_white =
        0x7f0805e7;

    public static final int usa_ca_5700_3_night_white =
        0x7f0805e8;

    public static final int usa_co_5750_2_day_black =
        0x7f0805e9;

    public static final int usa_co_5750_2_night_black =
        0x7f0805ea;

    public static final int usa_co_5750_3_day_black =
        0x7f0805eb;

    public static final int usa_co_5750_3_night_black =
        0x7f0805ec;

    public static final int usa_county_8200_2_day_yellow2 =
        0x7f0805ed;

    public static final int usa_county_8200_2_night_yellow2 =
        0x7f0805ee;

    public static final int usa_county_8200_3_day_yellow2 =
        0x7f0805ef;

    public static final int usa_county_8200_3_night_yellow2 =
        0x7f0805f0;

    public static final int usa_county_8200_4_day_yellow2 =
        0x7f0805f1;

    public static final int usa_county_8200_4_night_yellow2 =
        0x7f0805f2;

    public static final int usa_dc_5900_2_day_black =
        0x7f0805f3;

    public static final int usa_dc_5900_2_night_black =
        0x7f0805f4;

    public static final int usa_dc_5900_3_day_black =
        0x7f0805f5;

    public static final int usa_dc_5900_3_night_black =
        0x7f0805f6;

    public static final int usa_fl_5950_2_day_black =
        0x7f0805f7;

    public static final int usa_fl_5950_2_night_black =
        0x7f0805f8;

    public static final int usa_fl_5950_3_day_black =
        0x7f0805f9;

    public static final int usa_fl_5950_3_night_black =
        0x7f0805fa;

    public static final int usa_fl_5950_4_day_black =
        0x7f0805fb;

    public static final int usa_fl_5950_4_night_black =
        0x7f0805fc;

    public static final int usa_ga_6000_2_day_black =
        0x7f0805fd;

    public static final int usa_ga_6000_2_night_black =
        0x7f0805fe;

    public static final int usa_ga_6000_3_day_black =
        0x7f0805ff;

    public static final int usa_ga_6000_3_night_black =
        0x7f080600;

    public static final int usa_ga_6000_4_day_black =
        0x7f080601;

    public static final int usa_ga_6000_4_night_black =
        0x7f080602;

    public static final int usa_hi_6050_2_day_black =
        0x7f080603;

    public static final int usa_hi_6050_2_night_black =
        0x7f080604;

    public static final int usa_hi_6050_3_day_black =
        0x7f080605;

    public static final int usa_hi_6050_3_night_black =
        0x7f080606;

    public static final int usa_hi_6050_4_day_black =
        0x7f080607;

    public static final int usa_hi_6050_4_night_black =
        0x7f080608;

    public static final int usa_highway_5450_2_day_black =
        0x7f080609;

    public static final int usa_highway_5450_2_night_black =
        0x7f08060a;

    public static final int usa_highway_5450_3_day_black =
        0x7f08060b;

    public static final int usa_highway_5450_3_night_black =
        0x7f08060c;

    public static final int usa_highwaybus_5460_2_day_black =
        0x7f08060d;

    public static final int usa_highwaybus_5460_2_night_black =
        0x7f08060e;

    public static final int usa_highwaybus_5460_3_day_black =
        0x7f08060f;

    public static final int usa_highwaybus_5460_3_night_black =
        0x7f080610;

    public static final int usa_highwaybus_5460_4_day_black =
        0x7f080611;

    public static final int usa_highwaybus_5460_4_night_black =
        0x7f080612;

    public static final int usa_id_6100_2_day_white =
        0x7f080613;

    public static final int usa_id_6100_2_night_white =
        0x7f080614;

    public static final int usa_id_6100_3_day_white =
        0x7f080615;

    public static final int usa_id_6100_3_night_white =
        0x7f080616;

    public static final int usa_il_6150_2_day_black =
        0x7f080617;

    public static final int usa_il_6150_2_night_black =
        0x7f080618;

    public static final int usa_il_6150_3_day_black =
        0x7f080619;

    public static final int usa_il_6150_3_night_black =
        0x7f08061a;

    public static final int usa_il_6150_4_day_black =
        0x7f08061b;

    public static final int usa_il_6150_4_night_black =
        0x7f08061c;

    public static final int usa_in_6200_2_day_black =
        0x7f08061d;

    public static final int usa_in_6200_2_night_black =
        0x7f08061e;

    public static final int usa_in_6200_3_day_black =
        0x7f08061f;

    public static final int usa_in_6200_3_night_black =
        0x7f080620;

    public static final int usa_interbus_5405_2_day_white =
        0x7f080621;

    public static final int usa_interbus_5405_2_night_white =
        0x7f080622;

    public static final int usa_interbus_5405_3_day_white =
        0x7f080623;

    public static final int usa_interbus_5405_3_night_white =
        0x7f080624;

    public static final int usa_interbus_5405_4_day_white =
        0x7f080625;

    public static final int usa_interbus_5405_4_night_white =
        0x7f080626;

    public static final int usa_interbus_5410_2_day_white =
        0x7f080627;

    public static final int usa_interbus_5410_2_night_white =
        0x7f080628;

    public static final int usa_interbus_5410_3_day_white =
        0x7f080629;

    public static final int usa_interbus_5410_3_night_white =
        0x7f08062a;

    public static final int usa_interbus_5410_4_day_white =
        0x7f08062b;

    public static final int usa_interbus_5410_4_night_white =
        0x7f08062c;

    public static final int usa_interbus_5415_2_day_white =
        0x7f08062d;

    public static final int usa_interbus_5415_2_night_white =
        0x7f08062e;

    public static final int usa_interbus_5415_3_day_white =
        0x7f08062f;

    public static final int usa_interbus_5415_3_night_white =
        0x7f080630;

    public static final int usa_interbus_5415_4_day_white =
        0x7f080631;

    public static final int usa_interbus_5415_4_night_white =
        0x7f080632;

    public static final int usa_ks_6300_2_day_black =
        0x7f080633;

    public static final int usa_ks_6300_2_night_black =
        0x7f080634;

    public static final int usa_ks_6300_3_day_black =
        0x7f080635;

    public static final int usa_ks_6300_3_night_black =
        0x7f080636;

    public static final int usa_la_6400_2_day_black =
        0x7f080637;

    public static final int usa_la_6400_2_night_black =
        0x7f080638;

    public static final int usa_la_6400_3_day_black =
        0x7f080639;

    public static final int usa_la_6400_3_night_black =
        0x7f08063a;

    public static final int usa_la_6400_4_day_black =
        0x7f08063b;

    public static final int usa_la_6400_4_night_black =
        0x7f08063c;

    public static final int usa_mainebus_6455_2_day_black =
        0x7f08063d;

    public static final int usa_mainebus_6455_2_night_black =
        0x7f08063e;

    public static final int usa_mainebus_6455_3_day_black =
        0x7f08063f;

    public static final int usa_mainebus_6455_3_night_black =
        0x7f080640;

    public static final int usa_mainebus_6455_4_day_black =
        0x7f080641;

    public static final int usa_mainebus_6455_4_night_black =
        0x7f080642;

    public static final int usa_md_6500_2_day_black =
        0x7f080643;

    public static final int usa_md_6500_2_night_black =
        0x7f080644;

    public static final int usa_md_6500_3_day_black =
        0x7f080645;

    public static final int usa_md_6500_3_night_black =
        0x7f080646;

    public static final int usa_mi_6600_2_day_black =
        0x7f080647;

    public static final int usa_mi_6600_2_night_black =
        0x7f080648;

    public static final int usa_mi_6600_3_day_black =
        0x7f080649;

    public static final int usa_mi_6600_3_night_black =
        0x7f08064a;

    public static final int usa_mibus_6605_2_day_black =
        0x7f08064b;

    public static final int usa_mibus_6605_2_night_black =
        0x7f08064c;

    public static final int usa_mibus_6605_3_day_black =
        0x7f08064d;

    public static final int usa_mibus_6605_3_night_black =
        0x7f08064e;

    public static final int usa_mibus_6605_4_day_black =
        0x7f08064f;

    public static final int usa_mibus_6605_4_night_black =
        0x7f080650;

    public static final int usa_mn_6650_2_day_white =
        0x7f080651;

    public static final int usa_mn_6650_2_night_white =
        0x7f080652;

    public static final int usa_mn_6650_3_day_white =
        0x7f080653;

    public static final int usa_mn_6650_3_night_white =
        0x7f080654;

    public static final int usa_mo_6750_2_day_black =
        0x7f080655;

    public static final int usa_mo_6750_2_night_black =
        0x7f080656;

    public static final int usa_mo_6750_3_day_black =
        0x7f080657;

    public static final int usa_mo_6750_3_night_black =
        0x7f080658;

    public static final int usa_mobus_6755_2_day_black =
        0x7f080659;

    public static final int usa_mobus_6755_2_night_black =
        0x7f08065a;

    public static final int usa_mobus_6755_3_day_black =
        0x7f08065b;

    public static final int usa_mobus_6755_3_night_black =
        0x7f08065c;

    public static final int usa_mobus_6755_4_day_black =
        0x7f08065d;

    public static final int usa_mobus_6755_4_night_black =
        0x7f08065e;

    public static final int usa_mt_6800_2_day_black =
        0x7f08065f;

    public static final int usa_mt_6800_2_night_black =
        0x7f080660;

    public static final int usa_mt_6800_3_day_black =
        0x7f080661;

    public static final int usa_mt_6800_3_night_black =
        0x7f080662;

    public static final int usa_mt_6800_4_day_black =
        0x7f080663;

    public static final int usa_mt_6800_4_night_black =
        0x7f080664;

    public static final int usa_mt_6806_3_day_black =
        0x7f080665;

    public static final int usa_mt_6806_3_night_black =
        0x7f080666;

    public static final int usa_nc_7150_2_day_black =
        0x7f080667;

    public static final int usa_nc_7150_2_night_black =
        0x7f080668;

    public static final int usa_nc_7150_3_day_black =
        0x7f080669;

    public static final int usa_nc_7150_3_night_black =
        0x7f08066a;

    public static final int usa_nd_7200_2_day_black =
        0x7f08066b;

    public static final int usa_nd_7200_2_night_black =
        0x7f08066c;

    public static final int usa_nd_7200_3_day_black =
        0x7f08066d;

    public static final int usa_nd_7200_3_night_black =
        0x7f08066e;

    public static final int usa_nd_7200_4_day_black =
        0x7f08066f;

    public static final int usa_nd_7200_4_night_black =
        0x7f080670;

    public static final int usa_ne_6850_2_day_black =
        0x7f080671;

    public static final int usa_ne_6850_2_night_black =
        0x7f080672;

    public static final int usa_ne_6850_3_day_black =
        0x7f080673;

    public static final int usa_ne_6850_3_night_black =
        0x7f080674;

    public static final int usa_nh_6950_2_day_black =
        0x7f080675;

    public static final int usa_nh_6950_2_night_black =
        0x7f080676;

    public static final int usa_nh_6950_3_day_black =
        0x7f080677;

    public static final int usa_nh_6950_3_night_black =
        0x7f080678;

    public static final int usa_nh_6950_4_day_black =
        0x7f080679;

    public static final int usa_nh_6950_4_night_black =
        0x7f08067a;

    public static final int usa_njbus_7010_2_day_black =
        0x7f08067b;

    public static final int usa_njbus_7010_2_night_black =
        0x7f08067c;

    public static final int usa_njbus_7010_3_day_black =
        0x7f08067d;

    public static final int usa_njbus_7010_3_night_black =
        0x7f08067e;

    public static final int usa_njbus_7010_4_day_black =
        0x7f08067f;

    public static final int usa_njbus_7010_4_night_black =
        0x7f080680;

    public static final int usa_nm_7050_2_day_black =
        0x7f080681;

    public static final int usa_nm_7050_2_night_black =
        0x7f080682;

    public static final int usa_nm_7050_3_day_black =
        0x7f080683;

    public static final int usa_nm_7050_3_night_black =
        0x7f080684;

    public static final int usa_nm_7050_4_day_black =
        0x7f080685;

    public static final int usa_nm_7050_4_night_black =
        0x7f080686;

    public static final int usa_nv_6900_2_day_black =
        0x7f080687;

    public static final int usa_nv_6900_2_night_black =
        0x7f080688;

    public static final int usa_nv_6900_3_day_black =
        0x7f080689;

    public static final int usa_nv_6900_3_night_black =
        0x7f08068a;

    public static final int usa_ny_7100_2_day_black =
        0x7f08068b;

    public static final int usa_ny_7100_2_night_black =
        0x7f08068c;

    public static final int usa_ny_7100_3_day_black =
        0x7f08068d;

    public static final int usa_ny_7100_3_night_black =
        0x7f08068e;

    public static final int usa_ny_7100_4_day_black =
        0x7f08068f;

    public static final int usa_ny_7100_4_night_black =
        0x7f080690;

    public static final int usa_oh_7250_2_day_black =
        0x7f080691;

    public static final int usa_oh_7250_2_night_black =
        0x7f080692;

    public static final int usa_oh_7250_3_day_black =
        0x7f080693;

    public static final int usa_oh_7250_3_night_black =
        0x7f080694;

    public static final int usa_ok_7300_2_day_black =
        0x7f080695;

    public static final int usa_ok_7300_2_night_black =
        0x7f080696;

    public static final int usa_ok_7300_3_day_black =
        0x7f080697;

    public static final int usa_ok_7300_3_night_black =
        0x7f080698;

    public static final int usa_or_7350_2_day_black =
        0x7f080699;

    public static final int usa_or_7350_2_night_black =
        0x7f08069a;

    public static final int usa_or_7350_3_day_black =
        0x7f08069b;

    public static final int usa_or_7350_3_night_black =
        0x7f08069c;

    public static final int usa_pa_7400_2_day_black =
        0x7f08069d;

    public static final int usa_pa_7400_2_night_black =
        0x7f08069e;

    public static final int usa_pa_7400_3_day_black =
        0x7f08069f;

    public static final int usa_pa_7400_3_night_black =
        0x7f0806a0;

    public static final int usa_pa_7446_2_day_white =
        0x7f0806a1;

    public static final int usa_pa_7446_2_night_white =
        0x7f0806a2;

    public static final int usa_ri_7450_2_day_black =
        0x7f0806a3;

    public static final int usa_ri_7450_2_night_black =
        0x7f0806a4;

    public static final int usa_ri_7450_3_day_black =
        0x7f0806a5;

    public static final int usa_ri_7450_3_night_black =
        0x7f0806a6;

    public static final int usa_sc_7500_2_day_blue2 =
        0x7f0806a7;

    public static final int usa_sc_7500_2_night_blue2 =
        0x7f0806a8;

    public static final int usa_sc_7500_3_day_blue2 =
        0x7f0806a9;

    public static final int usa_sc_7500_3_night_blue2 =
        0x7f0806aa;

    public static final int usa_sd_7550_2_day_black =
        0x7f0806ab;

    public static final int usa_sd_7550_2_night_black =
        0x7f0806ac;

    public static final int usa_sd_7550_3_day_black =
        0x7f0806ad;

    public static final int usa_sd_7550_3_night_black =
        0x7f0806ae;

    public static final int usa_sd_7550_4_day_black =
        0x7f0806af;

    public static final int usa_sd_7550_4_night_black =
        0x7f0806b0;

    public static final int usa_tn_7600_2_day_black =
        0x7f0806b1;

    public static final int usa_tn_7600_2_night_black =
        0x7f0806b2;

    public static final int usa_tn_7600_3_day_black =
        0x7f0806b3;

    public static final int usa_tn_7600_3_night_black =
        0x7f0806b4;

    public static final int usa_tn_7610_2_day_black =
        0x7f0806b5;

    public static final int usa_tn_7610_2_night_black =
        0x7f0806b6;

    public static final int usa_tn_7610_3_day_black =
        0x7f0806b7;

    public static final int usa_tn_7610_3_night_black =
        0x7f0806b8;

    public static final int usa_tx_7650_2_day_black =
        0x7f0806b9;

    public static final int usa_tx_7650_2_night_black =
        0x7f0806ba;

    public static final int usa_tx_7650_3_day_black =
        0x7f0806bb;

    public static final int usa_tx_7650_3_night_black =
        0x7f0806bc;

    public static final int usa_tx_8300_2_day_black =
        0x7f0806bd;

    public static final int usa_tx_8300_2_night_black =
        0x7f0806be;

    public static final int usa_tx_8300_3_day_black =
        0x7f0806bf;

    public static final int usa_tx_8300_3_night_black =
        0x7f0806c0;

    public static final int usa_tx_8300_4_day_black =
        0x7f0806c1;

    public static final int usa_tx_8300_4_night_black =
        0x7f0806c2;

    public static final int usa_tx_8303_2_day_black =
        0x7f0806c3;

    public static final int usa_tx_8303_2_night_black =
        0x7f0806c4;

    public static final int usa_tx_8303_3_day_black =
        0x7f0806c5;

    public static final int usa_tx_8303_3_night_black =
        0x7f0806c6;

    public static final int usa_txbus_7660_2_day_black =
        0x7f0806c7;

    public static final int usa_txbus_7660_2_night_black =
        0x7f0806c8;

    public static final int usa_txbus_7660_3_day_black =
        0x7f0806c9;

    public static final int usa_txbus_7660_3_night_black =
        0x7f0806ca;

    public static final int usa_txbus_7660_4_day_black =
        0x7f0806cb;

    public static final int usa_txbus_7660_4_night_black =
        0x7f0806cc;

    public static final int usa_ut_7700_2_day_black =
        0x7f0806cd;

    public static final int usa_ut_7700_2_night_black =
        0x7f0806ce;

    public static final int usa_ut_7700_3_day_black =
        0x7f0806cf;

    public static final int usa_ut_7700_3_night_black =
        0x7f0806d0;

    public static final int usa_va_7800_2_day_black =
        0x7f0806d1;

    public static final int usa_va_7800_2_night_black =
        0x7f0806d2;

    public static final int usa_va_7800_3_day_black =
        0x7f0806d3;

    public static final int usa_va_7800_3_night_black =
        0x7f0806d4;

    public static final int usa_vt_7750_2_day_green2 =
        0x7f0806d5;

    public static final int usa_vt_7750_2_night_green2 =
        0x7f0806d6;

    public static final int usa_vt_7750_3_day_green2 =
        0x7f0806d7;

    public static final int usa_vt_7750_3_night_green2 =
        0x7f0806d8;

    public static final int usa_vt_7750_4_day_green2 =
        0x7f0806d9;

    public static final int usa_vt_7750_4_night_green2 =
        0x7f0806da;

    public static final int usa_wa_7850_2_day_black =
        0x7f0806db;

    public static final int usa_wa_7850_2_night_black =
        0x7f0806dc;

    public static final int usa_wa_7850_3_day_black =
        0x7f0806dd;

    public static final int usa_wa_7850_3_night_black =
        0x7f0806de;

    public static final int usa_wi_7950_2_day_black =
        0x7f0806df;

    public static final int usa_wi_7950_2_night_black =
        0x7f0806e0;

    public static final int usa_wi_7950_3_day_black =
        0x7f0806e1;

    public static final int usa_wi_7950_3_night_black =
        0x7f0806e2;

    public static final int usa_wy_8000_2_day_black =
        0x7f0806e3;

    public static final int usa_wy_8000_2_night_black =
        0x7f0806e4;

    public static final int usa_wy_8000_3_day_black =
        0x7f0806e5;

    public static final int usa_wy_8000_3_night_black =
        0x7f0806e6;

    public static final int venezuela__961_2_day_black =
        0x7f0806e7;

    public static final int venezuela__961_2_night_black =
        0x7f0806e8;

    public static final int venezuela__961_3_day_black =
        0x7f0806e9;

    public static final int venezuela__961_3_night_black =
        0x7f0806ea;

    public static final int venezuela__961_4_day_black =
        0x7f0806eb;

    public static final int venezuela__961_4_night_black =
        0x7f0806ec;

    public static final int canada__1000_2_day_black =
        0x7f0800a0;

    private drawable() {}

  }

}
