package com.daltavia.kit.component.base.dialog.interfaces

/**
 * With every default left in place, the sheet fills the screen both ways, has a transparent
 * background and cannot be cancelled. Ratios above 1 behave like -1.
 */
interface IFosDialogInterface {
    /**
     * 弹窗宽度比例，当值为-1时，表示最大宽度占屏幕的百分之百
     * 当值为1时，表示宽度 WRAP_CONTENT
     * <p>
     * 当值为 0 < x < 1 时
     * width = ScreenHelper.getScreenWidth(requireActivity()) * widthRatio
     *
     * @return 弹窗宽度比例
     */
    val widthPortraitRatio: Float get() = -1f

    /**
     * 横屏模式弹窗宽度比例，当值为-1时，表示最大宽度占屏幕的百分之百
     * 当值为1时，表示宽度 WRAP_CONTENT
     * <p>
     * 当值为 0 < x < 1 时
     * width = ScreenHelper.getScreenWidth(requireActivity()) * widthRatio
     *
     * @return 弹窗宽度比例
     */
    val widthLandscapeRatio: Float get() = -1f

    /**
     * 弹窗高度比例，当值为-1时，表示最大高度占屏幕的百分之百
     * 当值为1时，表示高度 WRAP_CONTENT
     * <p>
     * 当值为 0 < x < 1 时
     * height = ScreenHelper.getScreenHeight(requireActivity()) * heightRatio
     *
     * @return 弹窗高度比例
     */
    val heightPortraitRatio: Float get() = -1f

    /**
     * 横屏模式弹窗高度比例，当值为-1时，表示最大高度占屏幕的百分之百
     * 当值为1时，表示高度 WRAP_CONTENT
     * <p>
     * 当值为 0 < x < 1 时
     * height = ScreenHelper.getScreenHeight(requireActivity()) * heightRatio
     *
     * @return 弹窗高度比例
     */
    val heightLandscapeRatio: Float get() = -1f

    /**
     * 是否设置弹窗的背景图为透明背景，作用是去除弹窗的黑色边框
     */
    val isBackgroundTransparent: Boolean get() = true

    /**
     * 是否可以通过点击外部取消弹窗
     */
    val isTouchCancelable: Boolean get() = false
}
