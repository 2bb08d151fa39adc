package com.drateria.sdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int jump_from_down = 2130771985;
        public static final int jump_to_down = 2130771986;

        private anim() {}
    }

    public static final class color {
        public static final int accent = 2131099672;
        public static final int accent_pressed = 2131099675;
        public static final int action_bar_blue = 2131099676;
        public static final int creme = 2131099717;
        public static final int dark_blue = 2131099718;
        public static final int dark_yellow = 2131099719;
        public static final int light_gray = 2131099793;
        public static final int mask_color = 2131099794;
        public static final int material_blue_500 = 2131099795;
        public static final int primary = 2131099854;
        public static final int primary_dark = 2131099855;
        public static final int ripple = 2131099870;
        public static final int transparent = 2131099895;

        private color() {}
    }

    public static final class drawable {
        public static final int fab_label_background = 2131230877;
        public static final int ic_undo = 2131230927;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 2131755085;
        public static final int itemdeleted = 2131755215;
        public static final int newly_added_item = 2131755235;
        public static final int row_number = 2131755282;
        public static final int taptoundo = 2131755315;

        private string() {}
    }
}
