package com.daltavia.kit.network.data.livedata

/**
 * Status of a resource that is provided to the UI.
 */
enum class Status {
    /**
     * Also used by the empty initial state, whose data is null.
     */
    SUCCESS,
    ERROR,
    LOADING
}
