/*
 * Inherits the four UI lifecycle callbacks of OnBindComponent and declares nothing more.
 */
package com.daltavia.kit.component.base.interfaces

interface IBindActivityComponent : OnBindComponent
