package com.daltavia.sdk.media.ffmpeg;

public final class R {

    private R() {
    }
}
