/*
 * Enumerates glass upgrade errors, each with its own display message.
 */
package com.daltavia.service.data.glass_ota

enum class GlassError(val message: String) {
    FILE_NOT_FOUND("文件不存在"),
    UPGRADE_FAILURE("升级失败");
}
