package com.daltavia.kit.helper.app

/**
 * The screen helper of the voice module, under the name the kit's callers use.
 */
typealias ScreenHelper = com.welvonia.common.helper.ScreenHelper
