package com.belvonix.core.sdk.listener;

import com.belvonix.bean.NoLoDevice;

/**
 * Progress of a firmware update; onEnd follows success and every error.
 */
public interface OtaBlockListener {
    void onStart(NoLoDevice device, String name);

    void onProgress(NoLoDevice device, int progress);

    void onOtaSuccess(NoLoDevice device);

    void onOtaError(NoLoDevice device, int code, String message);

    void onEnd(NoLoDevice device);
}
