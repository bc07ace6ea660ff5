package io.github.tellerel;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int album_bg_btn_disable = 0x7f060226;
        public static final int album_bg_btn_enable = 0x7f060227;
        public static final int album_bg_folder = 0x7f060228;
        public static final int album_black = 0x7f060229;
        public static final int album_dark_transparent = 0x7f06022a;
        public static final int album_divider_color = 0x7f06022b;
        public static final int album_folder_mask = 0x7f06022c;
        public static final int album_gray_28 = 0x7f06022d;
        public static final int album_gray_e8 = 0x7f06022e;
        public static final int album_item_mask = 0x7f06022f;
        public static final int album_preview_btn_select = 0x7f060230;
        public static final int album_primary = 0x7f060231;
        public static final int album_select_n_bg = 0x7f060232;
        public static final int album_selected = 0x7f060233;
        public static final int album_text_color = 0x7f060234;
        public static final int album_text_color_disable = 0x7f060235;
        public static final int album_text_color_gray = 0x7f060236;
        public static final int album_text_color_select = 0x7f060237;
        public static final int album_white = 0x7f060238;
        public static final int album_white_cc = 0x7f060239;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int album_bottom_height = 0x7f070051;
        public static final int album_common_text_size = 0x7f070052;
        public static final int album_header_height = 0x7f070053;
        public static final int album_hide_area_margin_bottom = 0x7f070054;
        public static final int album_select_rv_height = 0x7f070055;
        public static final int album_total_tv_text_size = 0x7f070056;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int album_bg_btn_done = 0x7f0800ab;
        public static final int album_bg_dropdown = 0x7f0800ac;
        public static final int album_bg_folder = 0x7f0800ad;
        public static final int album_bg_original_n = 0x7f0800ae;
        public static final int album_bg_original_p = 0x7f0800af;
        public static final int album_bg_select_n = 0x7f0800b0;
        public static final int album_bg_select_p = 0x7f0800b1;
        public static final int album_bg_select_radio = 0x7f0800b2;
        public static final int album_bg_selected = 0x7f0800b3;
        public static final int album_ic_back = 0x7f0800b4;
        public static final int album_ic_camera = 0x7f0800b5;
        public static final int album_ic_check = 0x7f0800b6;
        public static final int album_ic_close = 0x7f0800b7;
        public static final int album_ic_dropdown = 0x7f0800b8;
        public static final int album_ic_gif = 0x7f0800b9;
        public static final int album_pause = 0x7f0800ba;
        public static final int album_play = 0x7f0800bb;
        public static final int album_play_bg = 0x7f0800bc;
        public static final int album_preview_select_n = 0x7f0800bd;
        public static final int album_preview_select_p = 0x7f0800be;
    }

    public static final class id {
        private id() {
        }

        public static final int album_bottom = 0x7f0a0061;
        public static final int album_camera_iv = 0x7f0a0062;
        public static final int album_close_iv = 0x7f0a0063;
        public static final int album_done_tv = 0x7f0a0064;
        public static final int album_dropdown_iv = 0x7f0a0065;
        public static final int album_duration_tv = 0x7f0a0066;
        public static final int album_gif_iv = 0x7f0a0067;
        public static final int album_header = 0x7f0a0068;
        public static final int album_item_iv = 0x7f0a0069;
        public static final int album_item_photo_view = 0x7f0a006a;
        public static final int album_item_scale_iv = 0x7f0a006b;
        public static final int album_media_rv = 0x7f0a006c;
        public static final int album_original = 0x7f0a006d;
        public static final int album_original_iv = 0x7f0a006e;
        public static final int album_original_tv = 0x7f0a006f;
        public static final int album_preview_back_iv = 0x7f0a0070;
        public static final int album_preview_bottom = 0x7f0a0071;
        public static final int album_preview_container = 0x7f0a0072;
        public static final int album_preview_done_tv = 0x7f0a0073;
        public static final int album_preview_header = 0x7f0a0074;
        public static final int album_preview_original = 0x7f0a0075;
        public static final int album_preview_original_iv = 0x7f0a0076;
        public static final int album_preview_original_tv = 0x7f0a0077;
        public static final int album_preview_select = 0x7f0a0078;
        public static final int album_preview_select_iv = 0x7f0a0079;
        public static final int album_preview_selected_rv = 0x7f0a007a;
        public static final int album_preview_title_tv = 0x7f0a007b;
        public static final int album_preview_total_tv = 0x7f0a007c;
        public static final int album_preview_tv = 0x7f0a007d;
        public static final int album_preview_view_pager = 0x7f0a007e;
        public static final int album_select_tv = 0x7f0a007f;
        public static final int album_select_v = 0x7f0a0080;
        public static final int album_selected_item_camera = 0x7f0a0081;
        public static final int album_selected_item_frame = 0x7f0a0082;
        public static final int album_selected_item_iv = 0x7f0a0083;
        public static final int album_selected_item_mask = 0x7f0a0084;
        public static final int album_selected_mask = 0x7f0a0085;
        public static final int album_total_tv = 0x7f0a0086;
        public static final int check_folder_iv = 0x7f0a00fb;
        public static final int folder_cover_iv = 0x7f0a0239;
        public static final int folder_list_container = 0x7f0a023a;
        public static final int folder_name_tv = 0x7f0a023b;
        public static final int folder_title_tv = 0x7f0a023c;
        public static final int gl_v_5 = 0x7f0a02ff;
        public static final int media_count_tv = 0x7f0a0453;
        public static final int play_view = 0x7f0a0506;
        public static final int select_folder_layout = 0x7f0a05ad;
        public static final int texture_view = 0x7f0a063c;
    }

    public static final class layout {
        private layout() {
        }

        public static final int album_activty = 0x7f0d0021;
        public static final int album_folder = 0x7f0d0022;
        public static final int album_image_item = 0x7f0d0023;
        public static final int album_media_item = 0x7f0d0024;
        public static final int album_preview = 0x7f0d0025;
        public static final int album_selected_media_item = 0x7f0d0026;
        public static final int album_video_item = 0x7f0d0027;
    }

    public static final class string {
        private string() {
        }

        public static final int album_all = 0x7f140021;
        public static final int album_done = 0x7f140022;
        public static final int album_original = 0x7f140023;
        public static final int album_preview = 0x7f140024;
        public static final int album_select = 0x7f140025;
        public static final int album_selected_over_limit = 0x7f140026;
        public static final int all_images = 0x7f140027;
        public static final int all_medias = 0x7f140028;
        public static final int all_videos = 0x7f140029;
    }
}
