/*
 * Stand-in for libc++_shared, the C++ runtime MMKV's Java class loads before libmmkv on Android; the
 * mmkv stand-in beside this file is plain C and needs nothing from it.
 */
