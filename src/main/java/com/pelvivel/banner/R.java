package com.pelvivel.banner;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int banner_url = 2130903044;

        private array() {
        }
    }

    public static final class attr {
        public static final int banner_auto_play = 2130968644;
        public static final int banner_default_image = 2130968646;
        public static final int banner_expose_width = 2130968647;
        public static final int banner_interval_time = 2130968649;
        public static final int banner_multi_anim = 2130968652;
        public static final int banner_mz_anim = 2130968653;
        public static final int banner_mz_overlap = 2130968654;
        public static final int banner_page_spacing = 2130968659;
        public static final int banner_scroll_time = 2130968668;
        public static final int banner_show_indicator = 2130968669;
        public static final int banner_show_model = 2130968670;
        public static final int banner_single_anim = 2130968671;
        public static final int indicator_default_drawable = 2130968983;
        public static final int indicator_default_height = 2130968984;
        public static final int indicator_default_width = 2130968985;
        public static final int indicator_margin_bottom = 2130968986;
        public static final int indicator_select_drawable = 2130968987;
        public static final int indicator_select_height = 2130968988;
        public static final int indicator_select_width = 2130968989;
        public static final int indicator_space = 2130968990;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int no_banner = 2131231164;
        public static final int shape_banner_default_indicator = 2131231251;
        public static final int shape_banner_select_indicator = 2131231252;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Accordion = 2131296257;
        public static final int Alpha = 2131296258;
        public static final int BackgroundToForeground = 2131296263;
        public static final int CubeIn = 2131296270;
        public static final int CubeOut = 2131296271;
        public static final int Default = 2131296272;
        public static final int DepthPage = 2131296273;
        public static final int FlipHorizontal = 2131296278;
        public static final int FlipVertical = 2131296279;
        public static final int ForegroundToBackground = 2131296280;
        public static final int MZ_EFFECT = 2131296285;
        public static final int Multi = 2131296287;
        public static final int Non = 2131296290;
        public static final int RotateDown = 2131296294;
        public static final int RotateUp = 2131296295;
        public static final int RotateY = 2131296296;
        public static final int ScaleIn = 2131296303;
        public static final int ScaleInOut = 2131296304;
        public static final int ScaleY = 2131296305;
        public static final int Single = 2131296309;
        public static final int Stack = 2131296310;
        public static final int Tablet = 2131296320;
        public static final int ZoomIn = 2131296325;
        public static final int ZoomOut = 2131296326;
        public static final int ZoomOutSlide = 2131296327;
        public static final int banner_vp = 2131296423;
        public static final int default_iv = 2131296536;
        public static final int indicator_ll = 2131296763;
        public static final int only_one_pager = 2131297423;

        private id() {
        }
    }

    public static final class layout {
        public static final int merge_banner = 2131493548;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int[] Banner;
        public static final int Banner_banner_auto_play = 0x00000000;
        public static final int Banner_banner_default_image = 0x00000001;
        public static final int Banner_banner_expose_width = 0x00000002;
        public static final int Banner_banner_interval_time = 0x00000003;
        public static final int Banner_banner_multi_anim = 0x00000004;
        public static final int Banner_banner_mz_anim = 0x00000005;
        public static final int Banner_banner_mz_overlap = 0x00000006;
        public static final int Banner_banner_page_spacing = 0x00000007;
        public static final int Banner_banner_scroll_time = 0x00000008;
        public static final int Banner_banner_show_indicator = 0x00000009;
        public static final int Banner_banner_show_model = 0x0000000a;
        public static final int Banner_banner_single_anim = 0x0000000b;
        public static final int Banner_indicator_default_drawable = 0x0000000c;
        public static final int Banner_indicator_default_height = 0x0000000d;
        public static final int Banner_indicator_default_width = 0x0000000e;
        public static final int Banner_indicator_margin_bottom = 0x0000000f;
        public static final int Banner_indicator_select_drawable = 0x00000010;
        public static final int Banner_indicator_select_height = 0x00000011;
        public static final int Banner_indicator_select_width = 0x00000012;
        public static final int Banner_indicator_space = 0x00000013;

        static {
            Banner = new int[]{R.attr.banner_auto_play, R.attr.banner_default_image, R.attr.banner_expose_width, R.attr.banner_interval_time, R.attr.banner_multi_anim, R.attr.banner_mz_anim, R.attr.banner_mz_overlap, R.attr.banner_page_spacing, R.attr.banner_scroll_time, R.attr.banner_show_indicator, R.attr.banner_show_model, R.attr.banner_single_anim, R.attr.indicator_default_drawable, R.attr.indicator_default_height, R.attr.indicator_default_width, R.attr.indicator_margin_bottom, R.attr.indicator_select_drawable, R.attr.indicator_select_height, R.attr.indicator_select_width, R.attr.indicator_space};
        }

        private styleable() {
        }
    }
}
