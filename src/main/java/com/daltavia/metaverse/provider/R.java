package com.daltavia.metaverse.provider;

public final class R {

    private R() {}

    public static final class xml {
        public static final int fos_meta_file_provider = 2132213766;

        private xml() {}
    }
}
