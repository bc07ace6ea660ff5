/*
 * Implements FosResult<AfterData> with a single nullable AfterData payload, alongside a nullable
 * message and non-null count and code.
 */
package com.daltavia.module.api.result.mall

import com.daltavia.kit.network.result.FosResult

data class AfterOrderResult( override val message : String?,
                             override val count : Int,
                             override val data : AfterData?,
                             override val code : Int) :FosResult<AfterData>
