/*
 * Declares a contract for exposing an optional comment sheet; deprecated with an empty message.
 */
package com.daltavia.future.home.extend

import com.daltavia.future.home.view.CommentSheet

@Deprecated("")
interface IShortVideoFeature {
    val commentSheet: CommentSheet?
}
