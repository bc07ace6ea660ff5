package com.daltavia.metaverse.provider

import androidx.core.content.FileProvider

/**
 * 应用内文件共享使用的 FileProvider
 */
class FosFileProvider : FileProvider()
