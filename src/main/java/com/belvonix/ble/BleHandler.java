package com.belvonix.ble;

/**
 * 描述：Ble 管理器线程处理模块
 */
public abstract class BleHandler {
}
