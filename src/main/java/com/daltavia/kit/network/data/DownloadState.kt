/*
 * The phases a download can report, from START to ERROR.
 */
package com.daltavia.kit.network.data

enum class DownloadState {
    START, DOWNLOADING, PAUSE, STOP, FINISH, ERROR
}
