package com.daltavia.kit.component.base.interfaces

/**
 * Lets a fragment take part in back-press handling, per the return contract.
 */
interface IFosFragmentBackPress {

    /**
     * @return true is handled, false isn't handle.
     */
    fun handleBackPress(): Boolean
}
