/*
 * Holds the names of system-control intents. SysCtrlIntent.dispatch compares them, by exact
 * equality, with the "intent" field of a semantic result to pick a handler. Each value is its
 * constant's name without the ACTION_ prefix, and no two values are equal, so every matching
 * branch in dispatch can be reached. Because these are const vals, Kotlin inlines the strings
 * where they are used, so changing one means recompiling every user.
 */
package com.wx.actionlib.ctrl

/**
 * The start and end marker comments name each command in camelCase, and that name often differs
 * from the value: getPlayList marks COLLECT_ITEMS, setPlayItemTime marks PLAYTIME_SET and
 * orderStop marks ORDER_CANCEL, so search by value when tracing a command. Adding a constant alone
 * changes nothing; dispatch needs a matching branch, or the intent falls through its when and is
 * ignored.
 */
object CtrlContent {
    //     playListOpen指令------start
    const val ACTION_PLAYLIST_OPEN = "PLAYLIST_OPEN"
    //     playListOpen指令------end

    //     playListClose指令------start
    const val ACTION_PLAYLIST_CLOSE = "PLAYLIST_CLOSE"
    //     playListClose指令------end


    //     chooseLast指令------start
    const val ACTION_CHOOSE_LAST = "CHOOSE_LAST"
    //     chooseLast指令------end

    //     chooseNext指令------start
    const val ACTION_CHOOSE_NEXT = "CHOOSE_NEXT"
    //     chooseNext指令------end

    //     chooseWhich指令------start
    const val ACTION_CHOOSE_WHICH = "CHOOSE_WHICH"
    //     chooseWhich指令------end

    //     chooseLocation指令------start
    const val ACTION_CHOOSE_LOCATION = "CHOOSE_LOCATION"
    //     chooseLocation指令------end

    //     chooseBackwardsWhich指令------start
    const val ACTION_CHOOSE_BACKWARDS_WHICH = "CHOOSE_BACKWARDS_WHICH"
    //     chooseBackwardsWhich指令------end

    //     pause指令------start
    const val ACTION_PAUSE = "PAUSE"
    //     pause指令------end

    //     playResume指令------start
    const val ACTION_RESUME_PLAY = "RESUME_PLAY"
    //     playResume指令------end

    //     playFastForward指令------start
    const val ACTION_FAST_FORWARD = "FAST_FORWARD"
    //     playFastForward指令------end

    //     playRewind指令------start
    const val ACTION_REWIND = "REWIND"
    //     playRewind指令------end

    //     setPlayItemTime指令------start
    const val ACTION_PLAYTIME_SET = "PLAYTIME_SET"
    //     setPlayItemTime指令------end

    //     orderPlay指令------start
    const val ACTION_ORDER_PLAY = "ORDER_PLAY"
    //     orderPlay指令------end

    //     orderStop指令------start
    const val ACTION_ORDER_CANCEL = "ORDER_CANCEL"
    //     orderStop指令------end

    //     loopPlay指令------start
    const val ACTION_LOOP_PLAY = "LOOP_PLAY"
    //     loopPlay指令------end

    //     loopStop指令------start
    const val ACTION_LOOP_CANCEL = "LOOP_CANCEL"
    //     loopStop指令------end

    //     singleCyclePlay指令------start
    const val ACTION_SINGLE_CYCLE_PLAY = "SINGLE_CYCLE_PLAY"
    //     singleCyclePlay指令------end

    //     singleCycleStop指令------start
    const val ACTION_SINGLE_CYCLE_CANCEL = "SINGLE_CYCLE_CANCEL"
    //     singleCycleStop指令------end

    //     randomPlay指令------start
    const val ACTION_RANDOM_PLAY = "RANDOM_PLAY"
    //     randomPlay指令------end

    //     randomStop指令------start
    const val ACTION_RANDOM_CANCEL = "RANDOM_CANCEL"
    //     randomStop指令------end

    //     getPlayMode指令------start
    const val ACTION_PLAY_MODE_QUERY = "PLAY_MODE_QUERY"
    //     getPlayMode指令------end

    //     getPlayList指令------start
    const val ACTION_COLLECT_ITEMS = "COLLECT_ITEMS"
    //     getPlayList指令------end

    //     setPlaySpeedAdaptive指令------start
    const val ACTION_SPEED_SET = "SPEED_SET"
    //     setPlaySpeedAdaptive指令------end

    //     listSortAnyway指令------start
    const val ACTION_LISTSORT_ORDER = "LISTSORT_ORDER"
    //     listSortAnyway指令------end

    //     listSortReverse指令------start
    const val ACTION_LISTSORT_REVERSE = "LISTSORT_REVERSE"
    //     listSortReverse指令------end

    //     replayQueue指令------start
    const val ACTION_REPLAY_ANSWER = "REPLAY_ANSWER"
    //     replayQueue指令------end

    //     setPlaySkipTime指令------start
    const val ACTION_SKIP_SET = "SKIP_SET"
    //     setPlaySkipTime指令------end

    //     replay指令------start
    const val ACTION_REPLAY = "REPLAY"
    //     replay指令------end

    //     choosePrevious指令------start
    const val ACTION_CHOOSE_PREVIOUS = "CHOOSE_PREVIOUS"
    //     choosePrevious指令------end

    //     screenFull指令------start
    const val ACTION_SCREEN_FULL = "SCREEN_FULL"
    //     screenFull指令------end

    //     exitScreenFull指令------start
    const val ACTION_EXIT_SCREEN_FULL = "EXIT_SCREEN_FULL"
    //     exitScreenFull指令------end

    //     launch指令------start
    const val ACTION_LAUNCH = "LAUNCH"
    //     launch指令------end

    //     exit指令------start
    const val ACTION_EXIT = "EXIT"
    //     exit指令------end

    //     mute指令------start
    const val ACTION_MUTE = "MUTE"
    //     mute指令------end

    //     unMute指令------start
    const val ACTION_UNMUTE = "UNMUTE"
    //     unMute指令------end

    //     openSetting指令------start
    const val ACTION_SETTING_OPEN = "SETTING_OPEN"
    //     openSetting指令------end

    //     closeSetting指令------start
    const val ACTION_SETTING_CLOSE = "SETTING_CLOSE"
    //     closeSetting指令------end

    //     volumeMax指令------start
    const val ACTION_VOLUME_MAX = "VOLUME_MAX"
    //     volumeMax指令------end

    //     volumeMin指令------start
    const val ACTION_VOLUME_MIN = "VOLUME_MIN"
    //     volumeMin指令------end

    //     volumeMid指令------start
    const val ACTION_VOLUME_MID = "VOLUME_MID"
    //     volumeMid指令------end

    //     brightMax指令------start
    const val ACTION_BRIGHT_MAX = "BRIGHT_MAX"
    //     brightMax指令------end

    //     brightMin指令------start
    const val ACTION_BRIGHT_MIN = "BRIGHT_MIN"
    //     brightMin指令------end

    //     brightMid指令------start
    const val ACTION_BRIGHT_MID = "BRIGHT_MID"
    //     brightMid指令------end

    //     shutdown指令------start
    const val ACTION_SHUTDOWN = "SHUTDOWN"
    //     shutdown指令------end

    //     sleep指令------start
    const val ACTION_SLEEP = "SLEEP"
    //     sleep指令------end

    //     reset指令------start
    const val ACTION_RESET = "RESET"
    //     reset指令------end

    //     setVolume指令------start
    const val ACTION_VOLUME_SET = "VOLUME_SET"
    //     setVolume指令------end

    //     setBright指令------start
    const val ACTION_BRIGHT_SET = "BRIGHT_SET"
    //     setBright指令------end

    //     getVolume指令------start
    const val ACTION_VOLUME_QUERY = "VOLUME_QUERY"
    //     getVolume指令------end

    //     getBright指令------start
    const val ACTION_BRIGHT_QUERY = "BRIGHT_QUERY"
    //     getBright指令------end

    //     volumeAdaptive指令------start
    const val ACTION_VOLUME_PLUS = "VOLUME_PLUS"

    /**
     * Shares the volumeAdaptive block with VOLUME_PLUS. dispatch sends the two to volumeMinus and
     * volumePlus, and both only forward the semantic array, so this class itself raises or lowers
     * nothing.
     */
    const val ACTION_VOLUME_MINUS ="VOLUME_MINUS"
    //     volumeAdaptive指令------end

    //     brightAdaptive指令------start
    const val ACTION_BRIGHT_UP = "BRIGHT_UP"

    /**
     * Paired with BRIGHT_UP inside the brightAdaptive block; brightDown and brightUp both forward
     * the result unchanged, so the two constants differ here only in which dispatch branch they
     * select.
     */
    const val ACTION_BRIGHT_DOWN = "BRIGHT_DOWN"
    //     brightAdaptive指令------end

    //     backHome指令------start
    const val ACTION_BACK_HOME = "BACK_HOME"
    //     backHome指令------end

    //     backPage指令------start
    const val ACTION_BACK_PAGE = "BACK_PAGE"
    //     backPage指令------end

}
