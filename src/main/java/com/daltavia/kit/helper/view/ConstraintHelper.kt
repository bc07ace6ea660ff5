/*
 * Builds ConstraintLayout constraints in code, in two ways. ChildBuilder fills fresh LayoutParams
 * for a child that is about to be added. ConstrainSetBuilder copies the parent's current
 * constraints into a ConstraintSet, edits them, and writes them back when apply is called.
 * createGuidelineByPercent adds a Guideline at a fraction of the parent and returns its generated
 * id, which can then serve as a target in either builder.
 */
package com.daltavia.kit.helper.view

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

/**
 * 动态设置 ConstraintLayout 参数
 * [ConstraintHelper].[createChildParam] 生成ChildParams
 * [ConstraintHelper].[createConstrainSet] 生成ConstrainSet
 */
class ConstraintHelper {

    /**
     * Each setter writes one anchor field on the wrapped params and returns the builder for
     * chaining. Targets are view ids or ConstraintLayout.LayoutParams.PARENT_ID.
     */
    class ChildBuilder(private val param: ConstraintLayout.LayoutParams) {
        // 水平约束
        fun startToStart(id: Int) = this.apply { param.startToStart = id }
        fun startToEnd(id: Int) = this.apply { param.startToEnd = id }
        fun endToEnd(id: Int) = this.apply { param.endToEnd = id }
        fun endToStart(id: Int) = this.apply { param.endToStart = id }
        fun lefToLeft(id: Int) = this.apply { param.leftToLeft = id }
        fun leftToRight(id: Int) = this.apply { param.leftToRight = id }
        fun rightToRight(id: Int) = this.apply { param.rightToRight = id }
        fun rightToLeft(id: Int) = this.apply { param.rightToLeft = id }
        // 垂直约束
        fun topToTop(id: Int) = this.apply { param.topToTop = id }
        fun topToBottom(id: Int) = this.apply { param.topToBottom = id }
        fun bottomToBottom(id: Int) = this.apply { param.bottomToBottom = id }
        fun bottomToTop(id: Int) = this.apply { param.bottomToTop = id }

        /**
         * Returns the same params instance, so later calls on the builder still change it.
         */
        fun create() = param
    }

    class ConstrainSetBuilder(private val parent: ConstraintLayout) {
        private val constraintSet = ConstraintSet()

        init {
            // Takes a snapshot of the children's constraints at construction time.
            // ConstraintSet.clone requires every child to have an id. Changes made to the layout
            // after this point are overwritten by apply.
            constraintSet.clone(parent)
        }

        /**
         * Sides are ConstraintSet constants. For example, connectParent(id, TOP, TOP) pins the
         * view's top to the parent's top.
         */
        fun connectParent(startIdRes: Int, startSide: Int, endSide: Int) = this.apply {
            constraintSet.connect(startIdRes, startSide, ConstraintSet.PARENT_ID, endSide)
        }

        fun connect(startIdRes: Int, startSide: Int, endIdRes: Int, endSide: Int) = this.apply {
            constraintSet.connect(startIdRes, startSide, endIdRes, endSide)
        }

        /**
         * None of the edits reach the layout until this runs.
         */
        fun apply() {
            constraintSet.applyTo(parent)
        }
    }
    companion object {
        private const val TAG = "ConstraintParamHelper"

        /**
         * Both sizes default to wrap content.
         */
        fun createChildParam(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        ): ChildBuilder {
            return ChildBuilder(ConstraintLayout.LayoutParams(width, height))
        }

        /** 修改后需要调用[ConstrainSetBuilder.apply] 将修改作用于界面上  */
        fun createConstrainSet(parent: ConstraintLayout): ConstrainSetBuilder {
            return ConstrainSetBuilder(parent)
        }

        /**
         * 依据百分比生成一个 Guideline
         * 由于构想 Guideline , 只负责给 ConstraintLayout 做辅助定位, 生成后不需要再改变,
         * 因此, 只返回其 id, 不返回 Guideline 实例
         *
         * @param parent 父布局
         * @param ori    Guideline 方向
         * @param percent Guideline 百分比
         */
        fun createGuidelineByPercent(parent: ConstraintLayout, ori: Int, percent: Float): Int {
            val guideline = Guideline(parent.context)
            // A generated id is needed so constraints can reference the guideline, since only this
            // id is returned.
            guideline.id = View.generateViewId()
            val param = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            param.orientation = ori
            // A fraction of the parent's size: 0.5f places the guideline in the middle. ori
            // selects whether the guideline is horizontal or vertical.
            param.guidePercent = percent
            guideline.layoutParams = param
            parent.addView(guideline)
            return guideline.id
        }
    }
}
