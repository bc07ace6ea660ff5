package com.daltavia.service;

public final class R {
    private R() {}
}
