/*
 * Result envelope carrying nullable ProfileData; data may be null even when isSuccess returns
 * true.
 */
package com.daltavia.signsdk.api.result

import com.daltavia.signsdk.api.data.ProfileData

data class ProfileResult(override val code: Int, override val message: String, override val total: Int, override val result: Boolean, override val data: ProfileData?) : BaseResult<ProfileData?>
