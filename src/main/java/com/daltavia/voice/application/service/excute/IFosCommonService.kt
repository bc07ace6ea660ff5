/*
 * Declares a one-method interface whose getSystem takes no arguments and returns Unit.
 */
package com.daltavia.voice.application.service.excute

interface IFosCommonService {
    fun getSystem()
}
