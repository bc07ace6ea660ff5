package com.daltavia.kit.crash;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int fos_kit_crash_ic_back = 2131231430;
        public static final int fos_kit_crash_ic_copy = 2131231431;
        public static final int fos_kit_crash_ic_file = 2131231432;
        public static final int fos_kit_crash_ic_folder = 2131231433;
        public static final int fos_kit_crash_ic_home = 2131231434;
        public static final int fos_kit_crash_selector_button = 2131231435;

        private drawable() {
        }
    }

    public static final class id {
        public static final int etLogTxt = 2131362261;
        public static final int ivCopy = 2131362672;
        public static final int ivFeature = 2131362673;
        public static final int ivIcon = 2131362674;
        public static final int listFile = 2131362840;
        public static final int loadingView = 2131362852;
        public static final int tv0 = 2131363424;
        public static final int tv1 = 2131363425;
        public static final int tv2 = 2131363426;
        public static final int tv3 = 2131363427;
        public static final int tv4 = 2131363428;
        public static final int tv5 = 2131363429;
        public static final int tv6 = 2131363430;
        public static final int tv7 = 2131363431;
        public static final int tv8 = 2131363432;
        public static final int tv9 = 2131363433;
        public static final int tvCurrentPath = 2131363434;
        public static final int tvFileName = 2131363435;

        private id() {
        }
    }

    public static final class layout {
        public static final int fos_kit_crash_activity_fos_log = 2131558688;
        public static final int fos_kit_crash_activity_fos_read_log = 2131558689;
        public static final int fos_kit_crash_dialog = 2131558690;
        public static final int fos_kit_crash_holder = 2131558691;

        private layout() {
        }
    }

    public static final class style {
        public static final int fos_kit_crash_LogTheme = 2132083934;

        private style() {
        }
    }

    public static final class xml {
        public static final int fos_kit_crash_file_provider = 2132213765;

        private xml() {
        }
    }
}
