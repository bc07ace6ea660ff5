/*
 * Single-method callback that receives one int error value per call.
 */
package com.belvonix.bean;

public interface ErrorStatusCallback {

    void onError(int nErrorData);
}
