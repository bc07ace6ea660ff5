package com.daltavia.kit.component.base.flow

import com.daltavia.kit.component.base.AbstractRepository

/**
 * Flow 数据仓库的顶级基类
 *
 */
abstract class AbstractFlowRepository : AbstractRepository()
