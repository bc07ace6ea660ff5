package com.daltavia.security;

public final class R {
    private R() {}
}
