package com.daltavia.kit.component.base.flow

/**
 * 单独定义一个空 Effect，用于屏蔽默认处理
 *
 */
object EmptyEffect : UiEffect
