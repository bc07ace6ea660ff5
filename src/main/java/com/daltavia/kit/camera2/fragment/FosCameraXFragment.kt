package com.daltavia.kit.camera2.fragment

import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFragment

/**
 * 使用 CameraX API 构建 FosCameraFragment
 */
abstract class FosCameraXFragment<BIND : ViewBinding> : FosDelegateFragment<BIND>() {

}
