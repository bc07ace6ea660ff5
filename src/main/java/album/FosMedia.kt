/*
 * Builds album picker requests from a context and holds one shared selection limit for every call.
 * oPenAlbumOnly reads that limit, turns the chosen Option into both a media filter and a label
 * string, and chains them onto the request before starting it. The started request hands its
 * selected list back through the Result callback.
 */
package album

import album.interfaces.MediaFilter
import android.content.Context
import io.github.tellerel.R

object FosMedia {
    /**
     * Shared by all calls and starts at 1; oPenAlbumOnly reads it when called, so setSelectLimit
     * must run first to take effect.
     */
    private var selectLimit: Int = 1

    fun getSelectLimit(): Int = selectLimit

    fun setSelectLimit(selectLimit: Int) {
        FosMedia.selectLimit = selectLimit
    }

    fun config(): AlbumConfig = AlbumConfig.INSTANCE

    fun from(context: Context) = AlbumRequest(context)

    fun preload() {
        MediaLoader.preload()
    }

    fun clearCache() {
        MediaLoader.clearCache()
    }

    /**
     * Only result.selectedList reaches resultData; data, when given, is passed on as the already
     * selected items.
     */
    fun oPenAlbumOnly(context: Context, option: Option, resultData: Result, data: ArrayList<MediaData>? = null) {
        from(context)
                .setFilter(TypeMediaFilter(option))
                .setSelectedLimit(selectLimit)
                .setSelectedList(data)
                .setAllString(getAllString(context, option))
                .enableOriginal()
                .start { result ->
                    resultData.selectAlbum(result.selectedList)
                }
    }

    private fun getAllString(context: Context, option: Option): String {
        // Matches on the numeric text code, not the enum entry; a code with no matching case
        // yields an empty string.
        return when (option.text) {
            Option.ALL.text -> context.getString(R.string.all_medias)
            Option.IMAGE.text -> context.getString(R.string.all_images)
            Option.VIDEO.text -> context.getString(R.string.all_videos)
            else -> ""
        }
    }

    interface Result {
        /**
         * 选择的照片
         */
        fun selectAlbum(data: List<MediaData>)
    }

    /**
     * The code feeds both the filter tag and the label choice, e.g. VIDEO gives the tag "Filter1".
     */
    enum class Option(val text: Int) {
        ALL(0),
        VIDEO(1),
        IMAGE(2)
    }

    private class TypeMediaFilter(private val opt: Option) : MediaFilter {
        override fun tag(): String {
            return "Filter${opt.text}"
        }

        /**
         * IMAGE keeps only non-video items, VIDEO keeps only video items, and ALL keeps
         * everything.
         */
        override fun accept(media: MediaData): Boolean {
            return when (opt) {
                Option.IMAGE -> !media.isVideo
                Option.VIDEO -> media.isVideo
                else -> true
            }
        }
    }
}
