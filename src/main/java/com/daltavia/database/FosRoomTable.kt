/*
 * Maps Kotlin classes to SQLite tables and runs Room databases through them by reflection.
 * FosRoomTable derives a table's CREATE statement, column order and key clause from the entity's
 * primary constructor, and builds entities back from cursor rows. FosRoomSchema gives Room an open
 * helper that creates, drops and clears every table it holds. FosRoomDao binds query arguments,
 * reads rows, and wraps inserts, updates and deletes in a transaction, taking column names, values
 * and keys from its FosRoomTable. A database's schema and its DAOs share the same FosRoomTable
 * instances.
 */
package com.daltavia.database

import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.function.Consumer
import java.util.function.Supplier
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KParameter
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

/**
 * What Room's annotation processor writes for an @Entity, done here at run time for the hand-written
 * *_Impl classes of this package (the build has no room-compiler): the columns are the entity's
 * primary-constructor properties, named as the properties are (as none of the entities renames one),
 * typed as Room types them; [keys] is the primary key.
 */
class FosRoomTable<T : Any>(
    private val entity: Class<T>,
    val table: String,
    private val autoGenerate: Boolean,
    private vararg val keys: String
) {
    private val kClass: KClass<T> = entity.kotlin
    /**
     * The !! throws for a class without a primary constructor; making the constructor accessible
     * lets read call it even when it is not public.
     */
    private val constructor = kClass.primaryConstructor!!.apply { isAccessible = true }
    private val params = constructor.parameters
    /**
     * A column value or key value can only be read, or a generated key written back, where a
     * member property has the constructor parameter's name.
     */
    private val properties = kClass.memberProperties.associateBy { it.name }
    /**
     * The parameter order fixes the column order; createSql, insert and update all list columns
     * this way, so placeholders and bound values line up.
     */
    val columns: List<String> = params.map { it.name!! }

    /**
     * Int, Long, Short, Boolean and any class not listed here all become INTEGER.
     */
    private fun sqlType(p: KParameter) = when (p.type.classifier) {
        String::class -> "TEXT"
        Float::class, Double::class -> "REAL"
        ByteArray::class -> "BLOB"
        else -> "INTEGER"
    }

    val createSql: String
        get() {
            val single = keys.size == 1
            val defs = params.map { p ->
                val key = single && p.name == keys[0]
                "`${p.name}` ${sqlType(p)}" + (if (key) " PRIMARY KEY" + (if (autoGenerate) " AUTOINCREMENT" else "") else "") +
                        (if (!p.type.isMarkedNullable && !(key && autoGenerate)) " NOT NULL" else "")
            }.toMutableList()
            if (!single) defs += "PRIMARY KEY(${keys.joinToString(",") { "`$it`" }})"
            return "CREATE TABLE IF NOT EXISTS `$table` (${defs.joinToString(", ")})"
        }

    /** The entity built from the cursor's current row. */
    fun read(cursor: Cursor): T {
        val args = HashMap<KParameter, Any?>()
        for (p in params) {
            val index = cursor.getColumnIndex(p.name)
            if (index < 0) {
                // When a column is missing from the cursor, an optional parameter is left out so
                // its default applies, and a required one is passed null.
                if (!p.isOptional) args[p] = null
                continue
            }
            // SQL NULL becomes null for every type. A Boolean is read as an integer where nonzero
            // means true, and classes not listed are read as text.
            args[p] = if (cursor.isNull(index)) null else when (p.type.classifier) {
                String::class -> cursor.getString(index)
                Int::class -> cursor.getInt(index)
                Long::class -> cursor.getLong(index)
                Boolean::class -> cursor.getInt(index) != 0
                Float::class -> cursor.getFloat(index)
                Double::class -> cursor.getDouble(index)
                Short::class -> cursor.getShort(index)
                ByteArray::class -> cursor.getBlob(index)
                else -> cursor.getString(index)
            }
        }
        return constructor.callBy(args)
    }

    fun value(item: T, column: String): Any? = properties[column]!!.get(item)

    /**
     * Values come in the order of keys, which is also the placeholder order of keyWhere.
     */
    fun keyValues(item: T): Array<Any?> = keys.map { value(item, it) }.toTypedArray()

    /** Sets the row id SQLite gave an auto-generated key, as Room's generated insert leaves it to the caller. */
    @Suppress("UNCHECKED_CAST")
    internal fun setKey(item: T, id: Long) {
        if (!autoGenerate) return
        val p = properties[keys[0]] as? KMutableProperty1<T, Any?> ?: return
        if (p.get(item) == null) p.set(item, id)
    }

    /**
     * Builds one placeholder per key, e.g. `id` = ? AND `color` = ? for the keys id and color.
     */
    val keyWhere get() = keys.joinToString(" AND ") { "`$it` = ?" }
}

/**
 * The database side of a hand-written *_Impl: creates (and on a destructive migration drops) the
 * tables of [tables] and calls the database's callbacks, as Room's generated open helper does.
 */
class FosRoomSchema(private val version: Int, private vararg val tables: FosRoomTable<*>) {

    val tableNames: Array<String> get() = tables.map { it.table }.toTypedArray()

    fun openHelper(
        config: DatabaseConfiguration,
        onOpen: Consumer<SupportSQLiteDatabase>,
        callbacks: Supplier<List<RoomDatabase.Callback>?>
    ): SupportSQLiteOpenHelper {
        // A hash of every CREATE statement serves as the schema identity, so changing any entity's
        // columns, types or key changes it. RoomOpenHelper checks this identity against the one it
        // stored in the database.
        val identity = Integer.toHexString(tables.joinToString(";") { it.createSql }.hashCode())
        val delegate = object : RoomOpenHelper.Delegate(version) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                tables.forEach { db.execSQL(it.createSql) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                tables.forEach { db.execSQL("DROP TABLE IF EXISTS `${it.table}`") }
                // Callbacks run after the tables are gone; a null list from the supplier skips
                // them.
                callbacks.get()?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                callbacks.get()?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The consumer runs before the callbacks, so the database manager has its database
                // and invalidation tracker set when a callback's onOpen runs.
                onOpen.accept(db)
                callbacks.get()?.forEach { it.onOpen(db) }
            }

            // Every schema is reported valid; nothing compares the tables on disk with createSql.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        val callback = RoomOpenHelper(config, delegate, identity, identity)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    fun clearAllTables(db: RoomDatabase) {
        db.assertNotMainThread()
        val writable = db.openHelper.writableDatabase
        // All tables are emptied in one transaction, so either they are cleared together or, on an
        // exception, none is.
        try {
            db.beginTransaction()
            tables.forEach { writable.execSQL("DELETE FROM `${it.table}`") }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            writable.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in
            // an outer one.
            if (!writable.inTransaction()) writable.execSQL("VACUUM")
        }
    }
}

/**
 * The DAO side of a hand-written *_Impl: runs a DAO's queries with their arguments bound as Room binds
 * them (Boolean as 1/0, an array or collection spread over its IN list), and its @Insert (REPLACE),
 * @Update and @Delete by primary key.
 */
class FosRoomDao<T : Any>(private val db: RoomDatabase, private val table: FosRoomTable<T>) {

    /**
     * A Boolean binds as 1 or 0, matching how read turns nonzero into true, and an enum binds by
     * name. Every other value goes unchanged to SimpleSQLiteQuery's binding.
     */
    private fun bindable(value: Any?): Any? = when (value) {
        is Boolean -> if (value) 1L else 0L
        is Enum<*> -> value.name
        else -> value
    }

    /**
     * Each ? takes the next argument in order, and an array or collection swaps its ? for one ?
     * per element. For example, "id IN (?) AND done = ?" with listOf(3, 5) and true becomes "id IN
     * (?,?) AND done = ?", bound to 3, 5 and 1.
     */
    private fun expand(sql: String, args: Array<out Any?>): SimpleSQLiteQuery {
        val out = StringBuilder()
        val bound = ArrayList<Any?>()
        var n = 0
        for (c in sql) {
            if (c != '?') {
                out.append(c)
                continue
            }
            val arg = args[n++]
            val list = when (arg) {
                is Array<*> -> arg.toList()
                is Collection<*> -> arg.toList()
                else -> null
            }
            if (list == null) {
                out.append('?')
                bound += bindable(arg)
            } else {
                out.append(list.joinToString(",") { "?" })
                list.forEach { bound += bindable(it) }
            }
        }
        return SimpleSQLiteQuery(out.toString(), bound.toTypedArray())
    }

    fun list(query: SupportSQLiteQuery): List<T> {
        db.assertNotSuspendingTransaction()
        db.query(query).use { cursor ->
            val result = ArrayList<T>(cursor.count)
            // use closes the cursor even when read throws partway.
            while (cursor.moveToNext()) result += table.read(cursor)
            return result
        }
    }

    fun list(sql: String, vararg args: Any?): List<T> = list(expand(sql, args))

    /**
     * Loads every row and keeps the first; an empty result gives null.
     */
    fun first(query: SupportSQLiteQuery): T? = list(query).firstOrNull()

    fun first(sql: String, vararg args: Any?): T? = first(expand(sql, args))

    /** A raw statement run as a query (a @RawQuery DELETE): the first column of its first row, else 0. */
    fun number(query: SupportSQLiteQuery): Long {
        db.assertNotSuspendingTransaction()
        // A result with no rows or no columns gives 0.
        db.query(query).use { cursor -> return if (cursor.moveToFirst() && cursor.columnCount > 0) cursor.getLong(0) else 0 }
    }

    /** An UPDATE or DELETE: the rows it changed. */
    fun execute(sql: String, vararg args: Any?): Int {
        val query = expand(sql, args)
        // The statement runs inside write's transaction, and executeUpdateDelete returns the
        // number of rows changed.
        return write {
            val statement = db.compileStatement(query.sql)
            query.bindTo(statement)
            statement.executeUpdateDelete()
        }
    }

    fun insert(items: Array<out T>): Long {
        // INSERT OR REPLACE: a row with the same primary key is replaced by the new one.
        val sql = "INSERT OR REPLACE INTO `${table.table}` (${table.columns.joinToString(",") { "`$it`" }}) " +
                "VALUES (${table.columns.joinToString(",") { "?" }})"
        return write {
            // The result is the rowid of the last item, or -1 for an empty array.
            var id = -1L
            val statement = db.compileStatement(sql)
            for (item in items) {
                SimpleSQLiteQuery(sql, table.columns.map { bindable(table.value(item, it)) }.toTypedArray()).bindTo(statement)
                id = statement.executeInsert()
                table.setKey(item, id)
            }
            id
        }
    }

    fun update(items: Array<out T>): Int {
        // Every column is set and the key values fill the WHERE clause; args follows the same
        // order, column values first, then key values.
        val sql = "UPDATE OR ABORT `${table.table}` SET ${table.columns.joinToString(",") { "`$it` = ?" }} WHERE ${table.keyWhere}"
        return write {
            // The result is the total of changed rows; an item whose key matches no row adds 0, so
            // three items with one missing give 2.
            items.sumOf { item ->
                val args = table.columns.map { bindable(table.value(item, it)) } + table.keyValues(item).map { bindable(it) }
                val statement = db.compileStatement(sql)
                SimpleSQLiteQuery(sql, args.toTypedArray()).bindTo(statement)
                statement.executeUpdateDelete()
            }
        }
    }

    fun delete(items: Array<out T>): Int {
        val sql = "DELETE FROM `${table.table}` WHERE ${table.keyWhere}"
        return write {
            items.sumOf { item ->
                val statement = db.compileStatement(sql)
                SimpleSQLiteQuery(sql, table.keyValues(item).map { bindable(it) }.toTypedArray()).bindTo(statement)
                statement.executeUpdateDelete()
            }
        }
    }

    /**
     * setTransactionSuccessful is reached only when the block returns, so an exception rolls back
     * every item's change; endTransaction runs in both cases.
     */
    private fun <R> write(block: () -> R): R {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val result = block()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
