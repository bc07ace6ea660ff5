package com.welvonia.httplibrary.request

import okhttp3.RequestBody

/**
 * 可取消的 RequestBody
 * @constructor
 */
abstract class CancelableRequestBody : RequestBody(), Cancelable
