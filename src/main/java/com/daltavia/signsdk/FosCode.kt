package com.daltavia.signsdk

/**
 * 错误枚举，
 * 调用[findFosCode]寻找对应code的值
 * 找不到时，则会返回[API_UNKNOWN_ERROR]，code仍为-1
 */
enum class FosCode(
    var code: Int,
    var message: String
) {
    UNAUTHORIZED(100, "尚未授权"),


    /**
     * 一般api请求错误，【当请求成功时】
     */
    SUCCESS(200, "请求成功"),
    API_PARAMETER_ERROR(201, "参数异常"),
    API_FAILURE(202, "请求失败"),
    API_SEND_TO_OFTEN(203, "频繁呼叫"),
    API_UNBIND_DEVICE(204, "未榜定装置"),
    API_AUTHORIZATION_FAILED(401, "校验失败"),
    API_EMPTY_TOKEN(402, "缺少验证"),
    API_AUTHORIZATION_TIMEOUT(403, "Token 验证失效"),
    API_AUTHORIZATION_DROP(405, "重新登入"),

    /**
     * 特殊
     */
    API_UNKNOWN_ERROR(-1, "未知错误"),

    /**
     * 对于SDK本身的处理
     */
    API_EMPTY(1100, "空数据"),
    NO_CORE_APP(1200, "尚未安装未来中心"),
    NEED_LOGIN(1300, "请先登入"),
    NO_NETWORK(1400, "无网路"),
    LOGIN_NOW(1500, "当前已登入未来中心"),
    NOT_APPLY_AUTH(1600,"尚未授权"),

    ;

    companion object {

        /**
         * 根据code查找错误枚举字段
         */
        internal fun findFosCode(code: Int, fosMessage: String?): FosCode {
            FosCode.values().forEach {
                if (code == it.code) {
                    if (!fosMessage.isNullOrEmpty()) {
                        it.message = fosMessage
                    }
                    return it
                }
            }
            // The fallback constant keeps its code -1; only its message is set. A null message
            // becomes "系统错误", but an empty one is kept.
            return API_UNKNOWN_ERROR.apply {
                this.message = fosMessage ?: "系统错误"
            }
        }
    }

}
