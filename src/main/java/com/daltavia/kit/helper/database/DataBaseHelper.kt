package com.daltavia.kit.helper.database

object DataBaseHelper {

    /**
     * SQLite adds a NOT NULL column only with a default, so a null default on one becomes '' or 0.
     */
    fun alertColumn(
        table: String,
        columnName: String,
        type: DatabaseType,
        isNullable: Boolean,
        defaultValue: Any?
    ): String = "ALTER TABLE $table ADD COLUMN $columnName ${type.type} ${isNullAbleSQLString(isNullable)} ${defaultSQLString(defaultValue ?: if (isNullable) null else if (type == DatabaseType.TEXT) "" else 0)};"


    private fun isNullAbleSQLString(isNullAble: Boolean): String {
        return if (isNullAble) "NULL" else "NOT NULL"
    }

    /**
     * Null or any type other than a number, String or Boolean gives no DEFAULT clause, and a
     * Boolean default is written as 1 or 0.
     */
    private fun defaultSQLString(defaultValue: Any?): String {
        defaultValue?.apply {
            return when (this) {
                is Number -> "DEFAULT $defaultValue"
                is String -> "DEFAULT '$defaultValue'"
                is Boolean -> "DEFAULT ${if (this) 1 else 0}"
                else -> ""
            }
        }
        return ""
    }
}
