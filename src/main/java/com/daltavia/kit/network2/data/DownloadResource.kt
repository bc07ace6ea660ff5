/*
 * Abstract generic type whose private constructor allows subclasses only inside its own body.
 */
package com.daltavia.kit.network2.data

abstract class DownloadResource<T> private constructor()
