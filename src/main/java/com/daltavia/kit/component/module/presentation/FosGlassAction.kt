package com.daltavia.kit.component.module.presentation

/**
 * The broadcast action that carried a USB permission result asked for by someone other than
 * [FosPresentationModule].
 */
data class FosGlassAction(val action: String)
