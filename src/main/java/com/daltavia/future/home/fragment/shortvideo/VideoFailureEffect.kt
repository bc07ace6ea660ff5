/*
 * Effect carrying the message of a single-video load that returned code 202.
 */
package com.daltavia.future.home.fragment.shortvideo

import com.daltavia.kit.component.base.flow.StringEffect

class VideoFailureEffect(message: String?) : StringEffect(message)
