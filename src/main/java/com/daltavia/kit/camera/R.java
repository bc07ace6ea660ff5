package com.daltavia.kit.camera;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int takePictureTipView = 2131363359;
        public static final int v_control_panel = 2131363793;

        private id() {
        }
    }

    public static final class layout {
        public static final int fos_kit_camera_subview_tip_view = 2131558687;

        private layout() {
        }
    }

    public static final class raw {
        public static final int fos_kit_camera_effect_beauty_smooth_fragment = 2131951628;
        public static final int fos_kit_camera_effect_beauty_white_fragment = 2131951629;
        public static final int fos_kit_camera_effect_vertex = 2131951630;
        public static final int fos_kit_camera_render_camera_fragment = 2131951631;
        public static final int fos_kit_camera_render_camera_vertex = 2131951632;
        public static final int fos_kit_camera_render_capture_fragment = 2131951633;
        public static final int fos_kit_camera_render_capture_vertex = 2131951634;
        public static final int fos_kit_camera_render_encode_fragment = 2131951635;
        public static final int fos_kit_camera_render_encode_vertex = 2131951636;
        public static final int fos_kit_camera_render_screen_fragment = 2131951637;
        public static final int fos_kit_camera_render_screen_vertex = 2131951638;
        public static final int fos_kit_camera_usb_ratio_fragment = 2131951639;
        public static final int fos_kit_camera_usb_ratio_vertex = 2131951640;

        private raw() {
        }
    }

    public static final class xml {
        public static final int fos_kit_camera_default_usb_camera_device_filter = 2132213764;

        private xml() {
        }
    }

    public static final class string {
        public static final int fos_res_cancel = 2132017661;
        public static final int fos_res_sdk_camera_1 = 2132018057;
        public static final int fos_res_sdk_camera_2 = 2132018058;
        public static final int fos_res_sdk_camera_3 = 2132018059;

        private string() {
        }
    }

    public static final class drawable {
        public static final int fos_kit_camera_filter_0 = 2131231424;
        public static final int fos_kit_camera_filter_1 = 2131231425;
        public static final int fos_kit_camera_filter_2 = 2131231426;
        public static final int fos_kit_camera_ic_camera_smooth = 2131231427;
        public static final int fos_kit_camera_ic_camera_white = 2131231428;
        public static final int fos_kit_camera_ic_none = 2131231429;

        private drawable() {
        }
    }
}
