/*
 * Declares the playback delegate a page uses over AbstractExoModel: init with a lifecycle and a
 * listener, create a player for a PlayerView and an ExoType, and prepare a url with an optional
 * vodId. It also covers play, pause, release and window-surface creation.
 */
package com.daltavia.future.home.delegate.player

import android.content.Context
import androidx.media3.ui.PlayerView
import com.daltavia.future.home.exo.AbstractExoModel
import com.daltavia.future.home.exo.ExoType
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle

interface IDelegateExoPlayer {

    fun delegateInitExoPlayer(delegateLifecycle: IDelegateLifecycle, listener: IDelegateExoPlayerListener)

    fun delegateGetPlayer(): AbstractExoModel?

    fun delegateCreatePlayer(context: Context,playerView: PlayerView, exoType: ExoType)

    fun delegatePlay()

    fun delegatePause()

    fun delegateExoPrepare(url : String,vodId : String?)

    fun delegateExoPlayerRelease()

    fun delegateCreateWindowSurface(playView: PlayerView)
}
