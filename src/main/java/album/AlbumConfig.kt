/*
 * Holds one process-wide set of picker settings. The picker screen and the image loader read these
 * settings each time they use them. The properties can only be changed through the chaining
 * setters, each of which returns the same instance.
 */
package album

import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * App-wide picker settings.
 */
class AlbumConfig private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AlbumConfig()
    }

    /**
     * This is a single worker thread. Media queries and thumbnail decoding queue behind each other
     * on it unless the executor is replaced.
     */
    var executor: Executor = Executors.newSingleThreadExecutor()
        private set
    var imageLoader: ImageLoader = ImageLoader.DoodleImageLoader
        private set
    var folderComparator: Comparator<Folder>? = null
        private set
    var itemAnimator: RecyclerView.ItemAnimator? = null
        private set

    fun setExecutor(executor: Executor) = apply { this.executor = executor }

    fun setImageLoader(loader: ImageLoader) = apply { imageLoader = loader }

    fun setDefaultFolderComparator(comparator: Comparator<Folder>) = apply { folderComparator = comparator }

    fun setItemAnimator(animator: RecyclerView.ItemAnimator) = apply { itemAnimator = animator }
}
