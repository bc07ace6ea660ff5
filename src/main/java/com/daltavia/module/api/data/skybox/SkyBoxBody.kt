/*
 * Carries one flag, isCarousel, with no explicit JSON key annotation.
 */
package com.daltavia.module.api.data.skybox

data class SkyBoxBody(
    val isCarousel: Boolean
)
