package com.daltavia.sdk.xr.control;

public final class R {
    private R() {
    }
    public static final class attr {
        private attr() {
        }

        public static final int fosXRButtonAction = 2130969173;
        public static final int fosXRButtonAnimation = 2130969174;
        public static final int fosXRButtonCustomValue = 2130969175;
        public static final int fosXRButtonIcon = 2130969176;
        public static final int fosXRButtonIconDirection = 2130969177;
        public static final int fosXRButtonIconHeight = 2130969178;
        public static final int fosXRButtonIconWidth = 2130969179;
        public static final int fosXRButtonIsSelect = 2130969180;
        public static final int fosXRButtonSelectDrawable = 2130969181;
        public static final int fosXRButtonSpace = 2130969182;
        public static final int fosXRButtonText = 2130969183;
        public static final int fosXRButtonTextColor = 2130969184;
        public static final int fosXRButtonTextSize = 2130969185;
        public static final int fosXRButtonUnSelectDrawable = 2130969186;
        public static final int fosXRTouchBackgroundColor = 2130969187;
        public static final int fosXRTouchLayoutRes = 2130969188;
        public static final int fosXRTouchScreenActor = 2130969189;
    }
    public static final class drawable {
        private drawable() {
        }

        public static final int fos_xr_controller_ic_default_back = 2131231687;
        public static final int fos_xr_controller_ic_reset = 2131231688;
        public static final int fos_xr_controller_select_btn_home = 2131231689;
        public static final int fos_xr_controller_select_btn_lock = 2131231690;
        public static final int fos_xr_controller_select_btn_ring = 2131231691;
        public static final int fos_xr_controller_select_btn_space = 2131231692;
        public static final int fos_xr_controller_shape_default_background = 2131231693;
        public static final int fos_xr_controller_shape_default_feature_background = 2131231694;
        public static final int fos_xr_controller_shape_default_gridview_point = 2131231695;
        public static final int fos_xr_controller_shape_default_gridview_point_high_light = 2131231696;
        public static final int fos_xr_controller_shape_default_gridview_point_mid_light = 2131231697;
        public static final int fos_xr_controller_shape_default_reset_background = 2131231698;
    }
    public static final class mipmap {
        private mipmap() {
        }

        public static final int fos_xr_controller_ic_home = 2131755038;
        public static final int fos_xr_controller_ic_home_press = 2131755039;
        public static final int fos_xr_controller_ic_lock = 2131755040;
        public static final int fos_xr_controller_ic_lock_press = 2131755041;
        public static final int fos_xr_controller_ic_point = 2131755042;
        public static final int fos_xr_controller_ic_ring = 2131755043;
        public static final int fos_xr_controller_ic_ring_press = 2131755044;
        public static final int fos_xr_controller_ic_slider_background = 2131755045;
        public static final int fos_xr_controller_ic_slider_lock = 2131755046;
        public static final int fos_xr_controller_ic_slider_unlock = 2131755047;
        public static final int fos_xr_controller_ic_space = 2131755048;
        public static final int fos_xr_controller_ic_space_press = 2131755049;
    }

    public static final class id {
        private id() {
        }

        public static final int btn_3dof = 2131361986;
        public static final int btn_back = 2131361991;
        public static final int btn_home = 2131361998;
        public static final int btn_lock = 2131362001;
        public static final int btn_reset = 2131362009;
        public static final int btn_ring = 2131362010;
        public static final int custom = 2131362186;
        public static final int content = 2131362166;
        public static final int mode = 2131362918;
        public static final int none = 2131363025;
        public static final int top = 2131363400;
        public static final int left = 2131362829;
        public static final int center = 2131362031;
        public static final int right = 2131363129;
        public static final int bottom = 2131361966;
        public static final int grid_view_touch = 2131362577;
        public static final int up = 2131363781;
        public static final int lock = 2131362854;
        public static final int home = 2131362605;
        public static final int enter = 2131362258;
        public static final int down = 2131362219;
        public static final int touchPanel = 2131363405;
        public static final int back = 2131361951;
        public static final int item_touch_item = 2131362665;
        public static final int lockView = 2131362855;

        public static final int v_background_feature = 2131363790;
        public static final int lockViewContent = 2131362856;
        public static final int ivTouchPoint = 2131362677;
        public static final int v_background_reset = 2131363791;
    }

    public static final class layout {
        private layout() {
        }

        public static final int fos_xr_controller_item_default_touch = 2131558745;
        public static final int fos_xr_controller_lock_view = 2131558746;
        public static final int fos_xr_controller_view_default_touch = 2131558747;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int FosTouchView_fosXRTouchBackgroundColor = 0;
        public static final int FosTouchView_fosXRTouchLayoutRes = 1;
        public static final int FosTouchView_fosXRTouchScreenActor = 2;
        public static final int FosXRButton_fosXRButtonAction = 0;

        public static final int FosXRButton_fosXRButtonAnimation = 1;

        public static final int FosXRButton_fosXRButtonCustomValue = 2;

        public static final int FosXRButton_fosXRButtonIcon = 3;

        public static final int FosXRButton_fosXRButtonIconDirection = 4;

        public static final int FosXRButton_fosXRButtonIconHeight = 5;

        public static final int FosXRButton_fosXRButtonIconWidth = 6;

        public static final int FosXRButton_fosXRButtonIsSelect = 7;

        public static final int FosXRButton_fosXRButtonSelectDrawable = 8;

        public static final int FosXRButton_fosXRButtonSpace = 9;

        public static final int FosXRButton_fosXRButtonText = 10;

        public static final int FosXRButton_fosXRButtonTextColor = 11;

        public static final int FosXRButton_fosXRButtonTextSize = 12;

        public static final int FosXRButton_fosXRButtonUnSelectDrawable = 13;

        public static final int[] FosTouchView = {R.attr.fosXRTouchBackgroundColor, R.attr.fosXRTouchLayoutRes, R.attr.fosXRTouchScreenActor };


        public static final int[] FosXRButton = {
                R.attr.fosXRButtonAction, R.attr.fosXRButtonAnimation, R.attr.fosXRButtonCustomValue, R.attr.fosXRButtonIcon,
                R.attr.fosXRButtonIconDirection, R.attr.fosXRButtonIconHeight, R.attr.fosXRButtonIconWidth, R.attr.fosXRButtonIsSelect,
                R.attr.fosXRButtonSelectDrawable, R.attr.fosXRButtonSpace, R.attr.fosXRButtonText, R.attr.fosXRButtonTextColor,
                R.attr.fosXRButtonTextSize, R.attr.fosXRButtonUnSelectDrawable};

    }
}
