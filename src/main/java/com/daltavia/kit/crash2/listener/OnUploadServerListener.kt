/*
 * Callback interface declaring a single argument-less onUpload method.
 */
package com.daltavia.kit.crash2.listener

interface OnUploadServerListener
{
    fun onUpload()
}
