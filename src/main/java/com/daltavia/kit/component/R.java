package com.daltavia.kit.component;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fos_action_sheet_in = 0x7f01001c;
        public static final int fos_action_sheet_out = 0x7f01001d;

        private anim() {
        }
    }

    public static final class attr {
        public static final int leftBottomRadius = 0x7f04033a;
        public static final int leftTopRadius = 0x7f04033c;
        public static final int radius = 0x7f04044e;
        public static final int rightBottomRadius = 0x7f040462;
        public static final int rightTopRadius = 0x7f040464;
        public static final int tr_autoLoadMore = 0x7f0405a7;
        public static final int tr_bottomView = 0x7f0405a8;
        public static final int tr_bottom_height = 0x7f0405a9;
        public static final int tr_enable_keepIView = 0x7f0405aa;
        public static final int tr_enable_loadmore = 0x7f0405ab;
        public static final int tr_enable_overscroll = 0x7f0405ac;
        public static final int tr_enable_refresh = 0x7f0405ad;
        public static final int tr_floatRefresh = 0x7f0405ae;
        public static final int tr_head_height = 0x7f0405af;
        public static final int tr_headerView = 0x7f0405b0;
        public static final int tr_max_bottom_height = 0x7f0405b1;
        public static final int tr_max_head_height = 0x7f0405b2;
        public static final int tr_overscroll_bottom_show = 0x7f0405b3;
        public static final int tr_overscroll_height = 0x7f0405b4;
        public static final int tr_overscroll_top_show = 0x7f0405b5;
        public static final int tr_pureScrollMode_on = 0x7f0405b6;
        public static final int tr_showLoadingWhenOverScroll = 0x7f0405b7;
        public static final int tr_showRefreshingWhenOverScroll = 0x7f0405b8;

        private attr() {
        }
    }

    public static final class color {
        public static final int Blue = 0x7f060021;
        public static final int Green = 0x7f0600b9;
        public static final int Orange = 0x7f0600ef;
        public static final int Yellow = 0x7f06020a;
        public static final int color_divider = 0x7f060256;

        private color() {
        }
    }

    public static final class drawable {
        public static final int fos_action_sheet_selector_bottom_selector = 0x7f080166;
        public static final int fos_action_sheet_selector_top_selector = 0x7f080167;
        public static final int fos_action_sheet_selector_white_selector = 0x7f080168;
        public static final int fos_action_sheet_shape_bottom_down = 0x7f080169;
        public static final int fos_action_sheet_shape_bottom_up = 0x7f08016a;
        public static final int fos_action_sheet_shape_layout_white_down = 0x7f08016b;
        public static final int fos_action_sheet_shape_layout_white_selector = 0x7f08016c;
        public static final int fos_action_sheet_shape_layout_white_up = 0x7f08016d;
        public static final int fos_action_sheet_shape_top_down = 0x7f08016e;
        public static final int fos_action_sheet_shape_top_up = 0x7f08016f;
        public static final int fos_action_sheet_shape_white_down = 0x7f080170;
        public static final int fos_action_sheet_shape_white_up = 0x7f080171;
        public static final int fos_future_loading = 0x7f0801ba;
        public static final int fos_res_refresh_anim_loading_view = 0x7f0803a7;
        public static final int fos_res_refresh_ic_arrow = 0x7f0803a8;
        public static final int fos_shape_imageloader_default_cover_bg = 0x7f0803be;
        public static final int fos_shape_toast_black_background = 0x7f0803bf;
        public static final int fos_shape_toast_blue_background = 0x7f0803c0;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ex_header = 0x7f0a01e6;
        public static final int iv_arrow = 0x7f0a0386;
        public static final int iv_loading = 0x7f0a03bc;
        public static final int tv = 0x7f0a065f;
        public static final int tv_toast_text = 0x7f0a0765;

        private id() {
        }
    }

    public static final class layout {
        public static final int fos_view_holder_empty = 0x7f0d014c;
        public static final int fos_view_toast_black = 0x7f0d014d;
        public static final int fos_view_toast_blue = 0x7f0d014e;
        public static final int view_sinaheader = 0x7f0d01ee;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int refresh_loading01 = 0x7f100045;
        public static final int refresh_loading02 = 0x7f100046;
        public static final int refresh_loading03 = 0x7f100047;
        public static final int refresh_loading04 = 0x7f100048;
        public static final int refresh_loading05 = 0x7f100049;
        public static final int refresh_loading06 = 0x7f10004a;
        public static final int refresh_loading07 = 0x7f10004b;
        public static final int refresh_loading08 = 0x7f10004c;
        public static final int refresh_loading09 = 0x7f10004d;
        public static final int refresh_loading10 = 0x7f10004e;
        public static final int refresh_loading11 = 0x7f10004f;
        public static final int refresh_loading12 = 0x7f100050;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f14002b;
        public static final int text_1 = 0x7f140537;
        public static final int text_2 = 0x7f140538;
        public static final int text_3 = 0x7f140539;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionSheetAnimation = 0x7f150000;
        public static final int ActionSheetStyle = 0x7f150002;
        public static final int FosKitComponentBottomDialog = 0x7f15017f;
        public static final int FosKitComponentBottomStyleWrapper = 0x7f150180;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RefreshLayout_tr_autoLoadMore = 0;
        public static final int RefreshLayout_tr_bottomView = 1;
        public static final int RefreshLayout_tr_bottom_height = 2;
        public static final int RefreshLayout_tr_enable_keepIView = 3;
        public static final int RefreshLayout_tr_enable_loadmore = 4;
        public static final int RefreshLayout_tr_enable_overscroll = 5;
        public static final int RefreshLayout_tr_enable_refresh = 6;
        public static final int RefreshLayout_tr_floatRefresh = 7;
        public static final int RefreshLayout_tr_head_height = 8;
        public static final int RefreshLayout_tr_headerView = 9;
        public static final int RefreshLayout_tr_max_bottom_height = 10;
        public static final int RefreshLayout_tr_max_head_height = 11;
        public static final int RefreshLayout_tr_overscroll_bottom_show = 12;
        public static final int RefreshLayout_tr_overscroll_height = 13;
        public static final int RefreshLayout_tr_overscroll_top_show = 14;
        public static final int RefreshLayout_tr_pureScrollMode_on = 15;
        public static final int RefreshLayout_tr_showLoadingWhenOverScroll = 16;
        public static final int RefreshLayout_tr_showRefreshingWhenOverScroll = 17;
        public static final int RoundImageView_leftBottomRadius = 0;
        public static final int RoundImageView_leftTopRadius = 1;
        public static final int RoundImageView_radius = 2;
        public static final int RoundImageView_rightBottomRadius = 3;
        public static final int RoundImageView_rightTopRadius = 4;

        private styleable() {
        }

        public static final int[] RefreshLayout = new int[]{
                0x7f0405a7, 0x7f0405a8, 0x7f0405a9, 0x7f0405aa,
                0x7f0405ab, 0x7f0405ac, 0x7f0405ad, 0x7f0405ae,
                0x7f0405af, 0x7f0405b0, 0x7f0405b1, 0x7f0405b2,
                0x7f0405b3, 0x7f0405b4, 0x7f0405b5, 0x7f0405b6,
                0x7f0405b7, 0x7f0405b8
        };

        public static final int[] RoundImageView = new int[]{
                0x7f04033a, 0x7f04033c, 0x7f04044e, 0x7f040462,
                0x7f040464
        };
    }
}
