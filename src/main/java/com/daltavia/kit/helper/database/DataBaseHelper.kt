package com.daltavia.kit.helper.database

object DataBaseHelper {

    fun alertColumn(
        table: String,
        columnName: String,
        type: DatabaseType,
        isNullable: Boolean,
        defaultValue: Any?
    ): String = "ALTER TABLE $table ADD COLUMN $columnName ${type.type} ${isNullAbleSQLString(isNullable)} ${defaultSQLString(defaultValue)};"


    private fun isNullAbleSQLString(isNullAble: Boolean): String {
        return if (isNullAble) "NULL" else "NOT NULL"
    }

    /**
     * Null or any type other than Int, String or Boolean gives no DEFAULT clause, and a Boolean
     * default is written as 1 or 0.
     */
    private fun defaultSQLString(defaultValue: Any?): String {
        defaultValue?.apply {
            return when (this) {
                is Int -> "DEFAULT $defaultValue"
                is String -> "DEFAULT '$defaultValue'"
                is Boolean -> "DEFAULT ${if (this) 1 else 0}"
                else -> ""
            }
        }
        return ""
    }
}
