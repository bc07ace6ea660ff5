package com.daltavia.pay;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int fos_metaverse_pay_title = 2132017545;
        private string() {
        }
    }
}
