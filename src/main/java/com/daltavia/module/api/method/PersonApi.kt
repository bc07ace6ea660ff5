package com.daltavia.module.api.method

import com.daltavia.module.api.method.person.AccountRechargeApi
import com.daltavia.module.api.method.person.FuturePassPortApi
import com.daltavia.module.api.method.person.MessageApi
import com.daltavia.module.api.method.person.PersonHomeApi
import com.daltavia.module.api.method.person.PersonInfoApi
import com.daltavia.module.api.method.video.VideoApi

/**
 * @description:个人相关的api
 */
interface PersonApi: PersonHomeApi, AccountRechargeApi, MessageApi,
    PersonInfoApi, FuturePassPortApi,VideoApi
