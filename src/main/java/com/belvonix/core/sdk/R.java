package com.belvonix.core.sdk;

public final class R {

    public static final class drawable {
        public static final int app_banner = 2131230911;
        private drawable() {
        }
    }

    public static final class raw {
        public static final int confcv1 = 2131951622;
        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017195;
        private string() {
        }
    }

    private R() {
    }
}
