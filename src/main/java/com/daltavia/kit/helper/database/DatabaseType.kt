/*
 * Column kinds with their SQLite type names; INT and BOOL share INTEGER.
 */
package com.daltavia.kit.helper.database

enum class DatabaseType(val type: String) {
    TEXT("TEXT"),
    INT("INTEGER"),
    BOOL("INTEGER");
}
