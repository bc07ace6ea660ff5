package com.daltavia.ym.sdk;

/**
 * Where a transfer's file is read from, told by the prefix of its uri ("file://…", "assets://…").
 */
enum SourceScheme {
    FILE("file"), ASSETS("assets"), UNKNOWN("");

    private final String uriPrefix;

    SourceScheme(String scheme) {
        uriPrefix = scheme + "://";
    }

    static SourceScheme ofUri(String uri) {
        if (uri != null) {
            for (SourceScheme scheme : new SourceScheme[]{FILE, ASSETS}) {
                if (uri.startsWith(scheme.uriPrefix)) return scheme;
            }
        }
        return UNKNOWN;
    }

    /**
     * The uri without its scheme prefix.
     */
    String crop(String uri) {
        return uri.startsWith(uriPrefix) ? uri.substring(uriPrefix.length()) : uri;
    }
}
