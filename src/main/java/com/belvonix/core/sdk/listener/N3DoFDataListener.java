package com.belvonix.core.sdk.listener;

import com.belvonix.bean.NControllerData;

/**
 * Controller data (3DoF pose, buttons, touch, battery) parsed from each data packet.
 */
public interface N3DoFDataListener {
    void on3DoFData(NControllerData controllerData);
}
