/*
 * Holds a response whose data is a MyCrosserInfosData or null, plus a total field beyond the
 * members FosResult declares.
 */
package com.daltavia.module.api.result.me

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.me.MyCrosserInfosData

data class MyCrosserInfosResult(

        override val message: String?,

        override val count: Int,

        override val code: Int,

        val total: Int,

        override val data: MyCrosserInfosData?

) : FosResult<MyCrosserInfosData>
