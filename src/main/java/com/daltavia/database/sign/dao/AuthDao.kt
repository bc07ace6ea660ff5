/*
 * Room DAO for AuthSchema: getUser looks up a row by id, getLoginProfile returns the row with
 * isLogin = 1 or null, and resetLoginState clears that flag on every row that has it.
 */
package com.daltavia.database.sign.dao

import androidx.room.Dao
import androidx.room.Query
import com.daltavia.database.BaseDao
import com.daltavia.database.sign.schema.AuthSchema

@Dao
abstract class AuthDao : BaseDao<AuthSchema>() {

    override fun getTable(): String = "AuthSchema"

    @Query("SELECT * FROM AuthSchema WHERE id = :id")
    abstract fun getUser(id: String): AuthSchema?

    @Query("SELECT * FROM AuthSchema WHERE isLogin = 1")
    abstract fun getLoginProfile(): AuthSchema?

    @Query("UPDATE AuthSchema SET isLogin = 0 WHERE isLogin = 1")
    abstract fun resetLoginState()
}
