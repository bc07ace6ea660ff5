/*
 * Names five app states: success, update, download, continued download and install.
 */
package com.daltavia.module.apkcore.constants

enum class AppState {
    SUCCESS, UPDATE, DOWNLOAD, CONTINUE_DOWNLOAD, INSTALL
}
