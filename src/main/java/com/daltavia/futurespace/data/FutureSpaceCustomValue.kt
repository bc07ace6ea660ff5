/*
 * Pairs each constant with an event string, and find maps a string back to its constant.
 */
package com.daltavia.futurespace.data

enum class FutureSpaceCustomValue(val event: String) {
    VIDEO("video"),
    LIKE("likeTrue"),
    UNLIKE("likeFalse"),
    MEDIA_PLAY("play"),
    DOWNLOAD("download"),
    MEDIA_PAUSE("pause"),
    LAST("last"),
    NEXT("next"),
    DANMU("danmu"),
    DANMU_ON("danmu_on"),
    DANMU_OFF("danmu_off"),
    VIDEO_INFO("user_info"),
    MEDIA_MODE("video_mode"),
    MEDIA_SEEK("video_seek")
    ;

    companion object {
        /**
         * Scans every constant in declaration order and returns the first whose event equals the
         * input.
         */
        fun find(event: String): FutureSpaceCustomValue? {
            for (value in FutureSpaceCustomValue.values()) {
                if (value.event == event) {
                    // Matching uses string equality, so it is exact and case-sensitive; all event
                    // strings are distinct.
                    return value;
                }
            }
            // Reached for any string with no matching event, including an empty one.
            return null;
        }
    }
}
