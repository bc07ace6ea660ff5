/*
 * Room entity for one saved search text that is also Parcelable by hand, so it can be passed
 * through Android Parcels. writeToParcel and Creator.createFromParcel must keep the same fields in
 * the same order.
 */
package com.daltavia.database.play.schema

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = SearchRecordSchema.TABLE)
data class SearchRecordSchema(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    @SerializedName("searchMsg")
    var searchMsg: String
) : Parcelable {
    companion object {
        const val TABLE = "SearchRecordSchema"

        @JvmField
        val CREATOR: Parcelable.Creator<SearchRecordSchema> = Creator()
    }

    class Creator : Parcelable.Creator<SearchRecordSchema> {
        /**
         * Reads the flag first: 0 means id was null, and any other value means a long id follows.
         * readString()!! throws if searchMsg was read back as null.
         */
        override fun createFromParcel(source: Parcel) = SearchRecordSchema(
            if (source.readInt() == 0) null else source.readLong(),
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchRecordSchema?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A leading flag tells whether an id follows
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            // searchMsg is written after the id, matching the order in which createFromParcel
            // reads it.
            writeString(searchMsg)
        }
    }
}
