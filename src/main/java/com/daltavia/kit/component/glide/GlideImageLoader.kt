package com.daltavia.kit.component.glide

/**
 * The view's image loader under the name loadImage() gives it.
 */
typealias GlideImageLoader = GlideViewLoader
