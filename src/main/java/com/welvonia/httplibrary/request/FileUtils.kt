/*
 * Utility object for local file work and upload bodies. It checks external storage, sizes files
 * and directories, and reports the byte count either as text or as a number in a chosen unit. It
 * also creates, writes, copies and deletes files, zips log files it finds by suffix, and wraps a
 * file as an OkHttp request body. That body streams the file in 2048-byte chunks with progress
 * callbacks and cancellation. The size, write, create, copy and folder-clearing helpers catch
 * exceptions, print the stack trace and return false, zero or an unchanged result;
 * getAssetsFileToString, getByteArrayForFile and toZip let exceptions escape.
 */
package com.welvonia.httplibrary.request

import android.content.Context
import android.os.Environment
import android.text.TextUtils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import okhttp3.MediaType
import okhttp3.internal.http.CallServerInterceptor

import okio.Buffer
import okio.BufferedSink
import okio.buffer
import okio.source

object FileUtils {

    private const val DIR_DOCUMENTS = "Documents"
    private const val DIR_EMOTICONS = "Emoticons"
    private const val DIR_Hide = ".Hide"
    private const val DIR_MICRO_LECTURE = "MicroLecture"
    private const val DIR_PICTURES = "Pictures"
    private const val DIR_TEMPS = "Temps"
    private const val DIR_THUMBNAILS = "Thumbnails"
    private const val DIR_VIDEOS = "Videos"
    private const val DIR_VOICES = "Voices"

    /**
     * Date stamp for zip names: the pattern gives eight digits, and Locale.US keeps them as ASCII
     * digits whatever the device locale.
     */
    val dataFormat = SimpleDateFormat( "yyyyMMdd", Locale.US)
    /**
     * Chunk size in bytes (2048) for toZip's copy buffer.
     */
    val BUFFER_SIZE: Int = 2 * 1024

    /**
     * Unit selectors for formatFileSize(Long, Int): 1 to 4 pick divisors 1, 1024, 1048576 and
     * 1073741824, and any other value falls back to bytes.
     */
    private val SIZE_TYPE_B = 1
    private val SIZE_TYPE_KB = 2
    private val SIZE_TYPE_MB = 3
    private val SIZE_TYPE_GB = 4


    /**
     * Compares the storage state to MEDIA_MOUNTED ignoring case, so a read-only mount returns
     * false.
     */
    @JvmStatic
    fun isExternalMounted(): Boolean {
        // 返回SD卡的状态Environment.MEDIA_MOUNTED已经准备好可以读写描述
        return Environment.getExternalStorageState()
            .equals(Environment.MEDIA_MOUNTED, true)
    }

    /**
     * Bytes usable on the primary external storage root, as reported by File.usableSpace.
     */
    @JvmStatic
    fun sdcardUsableSpace(): Long {
        // 返回SD卡剩余的空间
        return Environment.getExternalStorageDirectory().usableSpace
    }

    /**
     * 将Assets中的文件转成String
     * @return String
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getAssetsFileToString(context: Context, filename: String): String {
        // Reads the whole asset into memory as UTF-8 text; use closes the reader chain and the
        // asset stream even when reading throws.
        context.assets.open(filename).buffered().reader().use {
            return it.readText()
        }
    }

    /**
     * 相对路径
     *
     * @return 返回dir下filedId的绝对路径
     */
    @JvmStatic
    fun getExternalFilePath(dir: File, filedId: String): String {
        // Only joins dir and filedId; nothing is created or checked for existence.
        return File(dir, filedId).absolutePath // 返回指定文件的绝对路径
    }


    /**
     * Recursively writes sourceFile into out under the entry name base. A directory passes each
     * child on with base extended by the separator and the child's name. An empty directory gets
     * one entry ending in the separator so it survives extraction. A file is copied in 1024-byte
     * reads until read returns -1, and putNextEntry closes the previous entry.
     */
    @Throws(IOException::class)
    private fun compress(out: ZipOutputStream, sourceFile: File, base: String) {
        if (sourceFile.isDirectory) { // 判断是否为目录
            val files = sourceFile.listFiles() ?: arrayOf()
            if (files.isEmpty()) { // 如果目录为空，则单独压缩空目录
                println("$base ${File.separator}")
                out.putNextEntry(ZipEntry(base + File.separator))
            } else {
                for (file in files) { // 如果目录非空，则递归调用compress
                    compress(out, file, base + File.separator + file.name)
                }
            }
        } else { // 如果是文件，直接压缩


            out.putNextEntry(ZipEntry(base)) // 创建新的进入点
            BufferedInputStream(FileInputStream(sourceFile)).use {
                val buf = ByteArray(1024) //缓冲器
                var len = it.read(buf) // 读入缓冲器
                while (len != -1) { // 如果读到了文件末尾，则返回-1
                    out.write(buf, 0, len) // 把缓冲区的字节写入到ZipOutputStream当中
                    len = it.read(buf) // 读入缓冲器
                }
            }
        }
    }

    /**
     * 文件夹或者文件大小
     *
     * @param filePath 文件夹或者文件路径
     * @param sizeType 大小类型
     */
    @JvmStatic
    fun getFileOrDirSize(filePath: String, sizeType: Int): Double { // 定义指定路径的文件

        // A failing size lookup leaves blockSize at 0, so errors come back as a zero size, not as
        // an exception.
        val file = File(filePath)
        var blockSize = 0L
        try {
            blockSize = if (file.isDirectory) {
                getDirSize(file)
            } else {
                getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: 1572864 bytes with sizeType 3 gives 1572864 / 1048576 = 1.5, formatted as
        // "1.50" and returned as 1.5.
        return formatFileSize(blockSize, sizeType)
    }

    /**
     * 文件夹或者文件大小
     *
     * @param filePath 文件夹或者文件路径
     */
    @JvmStatic
    fun getFileOrDirSize(filePath: String): String { // 定义指定路径的文件

        val file = File(filePath)
        var blockSize = 0L
        try {
            blockSize = if (file.isDirectory) {
                getDirSize(file)
            } else {
                getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Text form picks the unit by range; for example, 1536 bytes falls in 1024 until 1048576
        // and becomes "1.50KB".
        return formatFileSize(blockSize)
    }

    //2.1、获取目录文件大小
    @Throws(IOException::class)
    private fun getDirSize(f: File): Long { //递归求取目录文件大小
        // Sums file sizes over the whole tree by recursing into subdirectories; directory entries
        // themselves add nothing.
        var size: Long = 0
        val fileList = f.listFiles()
        for (aFlist in fileList) {
            size += if (aFlist.isDirectory) {
                getDirSize(aFlist)
            } else {
                getFileSize(aFlist)
            }
        }
        return size
    }


    //2.2、获取文件大小
    @Throws(IOException::class)
    private fun getFileSize(f: File): Long {
        var size: Long = 0
        // A missing file is created empty as a side effect and reported as size 0; for an existing
        // file the size comes from available() on a fresh stream.
        if (f.exists()) {
            FileInputStream(f).use { fis ->
                size = fis.available().toLong()
            }
        } else {
            f.createNewFile()
        }

        return size
    }

    //三、格式化单位
    private fun formatFileSize(fileS: Long): String {

        val df = DecimalFormat("#.00")
        val fileSizeString:String
        when {
            // Ranges are half-open, so each boundary lands in the larger unit: exactly 1024 bytes
            // gives "1.00KB" and 1023 gives "1023.00B". Zero has its own case because the "#.00"
            // pattern would render it as ".00".
            fileS == 0L -> fileSizeString = "0B"
            fileS in 1 until 1024 -> fileSizeString = df.format(fileS.toDouble()) + "B"
            fileS in 1024 until 1048576 -> fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
            fileS in 1048576 until 1073741824 -> fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
            else -> fileSizeString = df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    @JvmStatic
    private fun formatFileSize(fileS: Long, sizeType: Int): Double {


        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        val fileSizeString:String = when (sizeType) {
            SIZE_TYPE_B -> df.format(fileS.toDouble())
            SIZE_TYPE_KB -> df.format(fileS.toDouble() / 1024)
            SIZE_TYPE_MB -> df.format(fileS.toDouble() / 1048576)
            SIZE_TYPE_GB -> df.format(fileS.toDouble() / 1073741824)
            else -> df.format(fileS.toDouble())
        }
        return fileSizeString.toDouble()
    }

    /**
     * 写文件
     *
     * @param filePath 文件完整路径
     * @param data     数据
     * @return 返回写结果
     */
    @JvmStatic
    fun writeFile(filePath: String, data: ByteArray): Boolean {
        // 创建文件
        if (!createFile(filePath)) {
            // A failed createFile stops the write before any stream is opened.
            return false
        }

        val fos: FileOutputStream

        try {
            // 获取输出流（关掉程序重新执行后文件内容还在，且文件内容会被全部覆盖）
            fos = FileOutputStream(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        var result = false

        try {
            fos.write(data)
            fos.flush()
            // result becomes true only after both write and flush complete; close failures are
            // swallowed and do not change it.
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos.close()
            } catch (e: Exception) {

            }

        }

        return result
    }


    /**
     * 创建文件
     *
     * @param filePath 文件完整路径
     * @return 是否创建成功（文件已存在时为true）
     */
    @JvmStatic
    fun createFile(filePath: String): Boolean {
        // Missing parent directories are created first so createNewFile can succeed; an existing
        // path, file or directory, returns true untouched.
        try {
            val file = File(filePath)

            if (!file.exists()) {
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }

                return file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    /**
     * 获取文件字节数组
     *
     * @param path 文件完整路径
     * @return 文件字节数组
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getByteArrayForFile(path: String): ByteArray  {
        val file = File(path)

        // A missing path yields an empty array, while read errors on an existing file still
        // propagate.
        return  if (file.exists()) {
            file.readBytes()
        } else {
            ByteArray(0)
        }
    }

    /**
     * 复制文件
     *
     * @param fromPath 原始文件完整路径
     * @param toPath   指标文件完整路径
     */
    @JvmStatic
    fun copyFile(fromPath: String, toPath: String): Boolean  {

        val fromFile = File(fromPath)

        if (!fromFile.exists()) {
            return false
        }

        val toFile = File(toPath)
        try {
            // copyTo overwrites any existing target, and success means matching lengths; any
            // exception, such as an unwritable destination, returns false.
            return fromFile.copyTo(toFile, true).length() == fromFile.length()
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns a request body that streams file with progress and can be stopped through cancel;
     * contentLength re-reads the file length on each call.
     */
    fun asProgressRequestBody(file: File,
                              contentType: MediaType? =null,
                              progress: IProgress?=null): CancelableRequestBody {
        return object : CancelableRequestBody() {

            /**
             * Counts the writeTo calls that passed the stack check; only the first of them sends
             * data.
             */
            var writeCount = 0

            override fun contentType() = contentType

            override fun contentLength() = file.length()

            @Volatile
            private var canceled = false

            override fun writeTo(sink: BufferedSink) {
                // Returns early unless CallServerInterceptor is on the call stack. Writes made
                // elsewhere, such as an interceptor copying the body into a Buffer for logging,
                // send nothing and report no progress.
                val stackTraceElements = Thread.currentThread().stackTrace

                // 只在CallServerInterceptor真正发送请求体时写入
                if (stackTraceElements.none {
                        it.className == CallServerInterceptor::class.java.canonicalName
                    }) return

                writeCount++

                // 只写入一次
                if (writeCount > 1) return

                try {

                    // A Buffer sink receives the whole file in one write, with no progress
                    // callbacks and no cancel check.
                    if (sink is Buffer) {
                        sink.write(file.source().buffer().use { it.readByteArray() })
                        return
                    }

                    file.source().use { source ->

                        val fileLength = file.length()

                        val buffer = Buffer()

                        //下面是一个while循环直到文件结束或被取消。

                        var uploadedPerSec = 0L

                        var nread: Long //返回的是读取到的byte数量
                        // Reads up to 2048 bytes per pass and reports the running total; a
                        // 5000-byte file gives callbacks (5000, 2048), (5000, 4096), (5000, 5000).
                        // The cancel flag is tested after each read, so a chunk read just after
                        // cancel is dropped unwritten.
                        while (source.read(buffer, 2048).also { nread = it } != -1L && !canceled) {
                            sink.write(buffer, nread)
                            uploadedPerSec += nread
                            progress?.onProgress(fileLength, uploadedPerSec)
                        }
                    }
                } catch (e: Exception) {
                    // I/O errors during the write are printed and not rethrown.
                    e.printStackTrace()
                }
            }

            /**
             * The flag is volatile so a cancel from another thread is seen by the loop on its next
             * pass.
             */
            override fun cancel() {
                canceled = true
            }
        }
    }


    /**
     * 生成压缩包并返回文件地址
     *
     * @return 返回压缩包地址
     */
    fun generateCrashLogZip():String {
        // Collects only files ending in .log directly in dir's listing; subdirectories are not
        // searched.
        val list = ArrayList<File>()
        var path = ""
        val dir = File("")
        var fos: FileOutputStream? = null
        if (dir.exists()) {
            val files = dir.listFiles()
            for (file in files) {
                val fileName = file.name
                if (fileName.endsWith(".log")) {
                    list.add(file)
                }
            }
        }
        // With no logs, no zip is created and the path stays empty. Otherwise the relative name is
        // "crashLog" plus the eight-digit date stamp plus ".zip".
        if (!list.isEmpty()){
            path = "crashLog" + dataFormat.format(Date()) + ".zip"
            try {
                fos = FileOutputStream(File(path))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            if (fos != null) {
                toZip(list, fos)
            }
        }
        return path
    }

    /**
     * 生成通用日志压缩包并返回文件地址
     *
     * @return 返回压缩包地址
     */
    fun generateCommonLogZip():String {
        val list = ArrayList<File>()
        var path = ""
        val dir = File("")
        var fos: FileOutputStream? = null
        if (dir.exists()) {
            val files = dir.listFiles()
            for (file in files) {
                val fileName = file.name
                if (fileName.endsWith(".xlog")) {
                    list.add(file)
                }
            }
        }
        // Same flow as generateCrashLogZip, but for .xlog files and a "commonLog" prefix.
        if (!list.isEmpty()){
            path = "commonLog" + dataFormat.format(Date()) + ".zip"
            try {
                fos = FileOutputStream(File(path))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            if (fos != null) {
                toZip(list, fos)
            }
        }
        return path
    }
    /**
     * 将文件压缩成zip
     *
     * @param srcFiles 要压缩的文件
     * @param out      压缩包输出流
     */
    fun toZip(srcFiles: List<File>, out: OutputStream) {
        val start = System.currentTimeMillis()
        val zos = ZipOutputStream(out)
        try {
            for (srcFile in srcFiles) {
                val buf = ByteArray(BUFFER_SIZE)
                zos.putNextEntry(ZipEntry(srcFile.getName()))
                var len: Int
                val `in` = FileInputStream(srcFile)
                len = `in`.read(buf)
                while (len != -1) {
                    zos.write(buf, 0, len)
                    len = `in`.read(buf)
                }
                zos.closeEntry()
                `in`.close()
            }
            val end = System.currentTimeMillis()
        } catch (e: Exception) {
            throw RuntimeException("zip error from ZipUtils", e)
        } finally {
            try {
                zos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * 删除filePath下文件,是否删除本路径
     *
     * @param filePath       文件路径
     * @param deleteThisPath 标识位，true为删除此路径，false为不删除
     */
    fun deleteFolderFile(filePath: String, deleteThisPath: Boolean) {
        // An empty path does nothing. Children are always deleted with deleteThisPath true, so
        // passing false empties the directory but keeps it.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)

                // 处理目录
                if (file.isDirectory) {
                    val files = file.listFiles()
                    for (file1 in files) {
                        deleteFolderFile(file1.absolutePath, true)
                    }
                }

                // 如果是文件删除\ 目录（文件夹）否则递归的方法删除目录中的内容
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        file.delete()
                    } else {
                        // 目录此时为空，可以删除
                        val files = file.listFiles()
                        // The directory is removed only if every child deletion succeeded and it
                        // is now empty; otherwise it stays without any error.
                        if (files.isEmpty()) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    /**
     * 根据文件绝对路径删除文件，包括文件夹
     */
    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        //如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (!file.exists()) {
            // A path that does not exist counts as already deleted and returns true.
            return true
        }
        if (file.isFile) {
            return file.delete()
        }
        //如果文件路径所对应的文件存在，并且是一个目录，则删除目录，连同目录下的文件
        val files = file.listFiles()
        if (files != null) {
            for (f in files) {
                val str = f.absolutePath
                // Child results are ignored; a child that fails to delete leaves the directory
                // non-empty, so the final delete returns false.
                deleteFile(str)
            }
        }
        return file.delete()
    }


}//end of class
