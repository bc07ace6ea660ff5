/*
 * Declares an abstract builder class with no members.
 */
package com.daltavia.kit.component.base.dialog.abstracts.alert

@Suppress("unused")
abstract class AbstractFosDialogBuilder {
}
