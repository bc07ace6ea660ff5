/*
 * Declares an empty marker interface for fragment delegates; there is nothing to implement.
 */
package com.daltavia.kit.component.base.component

interface IDelegateFragment {
}
