package com.daltavia.database.mall

/**
 * Schema version of the mall database (FosMall).
 */
object Db {
    const val VERSION = 1
}
