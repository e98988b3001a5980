package com.game.kungfucombat;

public final class R {

    public static final class anim {
        public static final int fade = 2130968576;
        public static final int fadeout = 2130968577;
        public static final int progress_anim = 2130968578;
        public static final int rope_pendulum = 2130968579;
        public static final int slide_down = 2130968580;
        public static final int slide_up = 2130968581;
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int about_us_logo = 2130837504;
        public static final int arrows_1 = 2130837505;
        public static final int arrows_2 = 2130837506;
        public static final int button = 2130837507;
        public static final int effects = 2130837508;
        public static final int effects1 = 2130837509;
        public static final int f = 2130837510;
        public static final int f_selected = 2130837511;
        public static final int f_strip = 2130837512;
        public static final int fighter_strip = 2130837513;
        public static final int figter2_h_def_1 = 2130837514;
        public static final int figter2_h_die_1 = 2130837515;
        public static final int figter2_h_jump_1 = 2130837516;
        public static final int figter2_h_kick_1_1 = 2130837517;
        public static final int figter2_h_kick_1_2 = 2130837518;
        public static final int figter2_h_punch_1_1 = 2130837519;
        public static final int figter2_h_punch_1_2 = 2130837520;
        public static final int figter2_h_st_run_1 = 2130837521;
        public static final int figter2_hurt = 2130837522;
        public static final int figter2_powerup = 2130837523;
        public static final int figter2_win_1 = 2130837524;
        public static final int figter3_h_def_1 = 2130837525;
        public static final int figter3_h_die_1 = 2130837526;
        public static final int figter3_h_jump_1 = 2130837527;
        public static final int figter3_h_kick_1_1 = 2130837528;
        public static final int figter3_h_kick_1_2 = 2130837529;
        public static final int figter3_h_punch_1_1 = 2130837530;
        public static final int figter3_h_punch_1_2 = 2130837531;
        public static final int figter3_h_st_run_1 = 2130837532;
        public static final int figter3_hurt = 2130837533;
        public static final int figter3_powerup = 2130837534;
        public static final int figter3_win_1 = 2130837535;
        public static final int figter4_h_def_1 = 2130837536;
        public static final int figter4_h_die_1 = 2130837537;
        public static final int figter4_h_jump_1 = 2130837538;
        public static final int figter4_h_kick_1_1 = 2130837539;
        public static final int figter4_h_kick_1_2 = 2130837540;
        public static final int figter4_h_punch_1_1 = 2130837541;
        public static final int figter4_h_punch_1_2 = 2130837542;
        public static final int figter4_h_st_run_1 = 2130837543;
        public static final int figter4_hurt = 2130837544;
        public static final int figter4_powerup = 2130837545;
        public static final int figter4_win_1 = 2130837546;
        public static final int figter5_h_def_1 = 2130837547;
        public static final int figter5_h_die_1 = 2130837548;
        public static final int figter5_h_jump_1 = 2130837549;
        public static final int figter5_h_kick_1_1 = 2130837550;
        public static final int figter5_h_kick_1_2 = 2130837551;
        public static final int figter5_h_punch_1_1 = 2130837552;
        public static final int figter5_h_punch_1_2 = 2130837553;
        public static final int figter5_h_st_run_1 = 2130837554;
        public static final int figter5_hurt = 2130837555;
        public static final int figter5_powerup = 2130837556;
        public static final int figter5_win_1 = 2130837557;
        public static final int fill = 2130837558;
        public static final int h1 = 2130837559;
        public static final int h2 = 2130837560;
        public static final int h3 = 2130837561;
        public static final int h4 = 2130837562;
        public static final int h_def_1 = 2130837563;
        public static final int h_die_1 = 2130837564;
        public static final int h_hurt = 2130837565;
        public static final int h_st_run_1 = 2130837566;
        public static final int help_img2 = 2130837567;
        public static final int ho = 2130837568;
        public static final int hud = 2130837569;
        public static final int hud_icons = 2130837570;
        public static final int icon = 2130837571;
        public static final int jump = 2130837572;
        public static final int jump_1 = 2130837573;
        public static final int jumpglow = 2130837574;
        public static final int kick = 2130837575;
        public static final int kick_1_1 = 2130837576;
        public static final int kick_1_2 = 2130837577;
        public static final int kickglow = 2130837578;
        public static final int l1 = 2130837579;
        public static final int l2 = 2130837580;
        public static final int l3 = 2130837581;
        public static final int l_arrowglow = 2130837582;
        public static final int lady = 2130837583;
        public static final int lady1_h_def_1 = 2130837584;
        public static final int lady1_h_die_1 = 2130837585;
        public static final int lady1_h_hurt = 2130837586;
        public static final int lady1_h_st_run_1 = 2130837587;
        public static final int lady1_jump_1 = 2130837588;
        public static final int lady1_kick_1_1 = 2130837589;
        public static final int lady1_kick_1_2 = 2130837590;
        public static final int lady1_powerup = 2130837591;
        public static final int lady1_punch_1_1 = 2130837592;
        public static final int lady1_punch_1_2 = 2130837593;
        public static final int lady1_win_1 = 2130837594;
        public static final int level = 2130837595;
        public static final int loadingglow = 2130837596;
        public static final int loadingsword = 2130837597;
        public static final int lock = 2130837598;
        public static final int logo = 2130837599;
        public static final int lt_arrow = 2130837600;
        public static final int lt_arrowglow = 2130837601;
        public static final int m_arr = 2130837602;
        public static final int m_bar = 2130837603;
        public static final int m_bg = 2130837604;
        public static final int m_text = 2130837605;
        public static final int messages = 2130837606;
        public static final int pause_1 = 2130837607;
        public static final int pause_1_glow = 2130837608;
        public static final int pause_1glow = 2130837609;
        public static final int platform = 2130837610;
        public static final int power_punch = 2130837611;
        public static final int power_punchglow = 2130837612;
        public static final int powerpunch = 2130837613;
        public static final int powerpunchglow = 2130837614;
        public static final int powerup = 2130837615;
        public static final int punch = 2130837616;
        public static final int punch_1_1 = 2130837617;
        public static final int punch_1_2 = 2130837618;
        public static final int punchglow = 2130837619;
        public static final int r_arrowglow = 2130837620;
        public static final int roundimg = 2130837621;
        public static final int rt_arrow = 2130837622;
        public static final int rt_arrowglow = 2130837623;
        public static final int sel_green = 2130837624;
        public static final int sel_red = 2130837625;
        public static final int shild = 2130837626;
        public static final int splashscreen = 2130837627;
        public static final int time = 2130837628;
        public static final int timefont = 2130837629;
        public static final int vs = 2130837630;
        public static final int you_loose = 2130837631;
        public static final int you_win = 2130837632;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int activity_splash = 2130903041;
    }

    public static final class raw {
        public static final int jump = 2131034112;
        public static final int kick = 2131034113;
        public static final int levelup = 2131034114;
        public static final int menu = 2131034115;
        public static final int powerpunch = 2131034116;
        public static final int punch = 2131034117;
    }

    public static final class string {
        public static final int action_settings = 2131165185;
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165186;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
    }
}
