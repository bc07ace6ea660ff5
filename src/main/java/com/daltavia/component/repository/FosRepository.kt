package com.daltavia.component.repository

import com.daltavia.kit.component.base.flow.AbstractFlowRepository

/**
 * 所有仓库基类
 */
open class FosRepository : AbstractFlowRepository()
