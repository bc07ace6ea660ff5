/*
 * Provides a process-wide logger whose level-named entry points all pass into the synchronized log
 * method. That method drops the call when logging is disabled or the level is below the configured
 * threshold. Otherwise processMessage joins the arguments and any throwable into one string, which
 * goes to the pretty or plain executor held in config. json and xml reformat their input first and
 * log the result at ASSERT. goLogActivity counts rapid taps and, after enough of them, shows a
 * dialog that opens the crash log screen.
 */
package com.daltavia.kit.crash2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.kit.crash2.dialog.FosLogDialog
import com.daltavia.kit.crash2.extend.formatString
import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import org.json.JSONArray
import org.json.JSONObject

object FosLog {
    private const val TAG = "[Fos]Logger"

    /**
     * Tap state for goLogActivity: the number of quick taps counted after the first one, and the
     * time of the last tap in milliseconds.
     */
    private var logClickCount = 0
    private var logClickTime: Long = 0


    /**
     * Read on every call by log and processMessage for the enable, threshold and pretty flags and
     * for the executors.
     */
    internal val config = FosLogConfig()

    @JvmStatic
    fun vTag(vararg message: Any?) {
        log(Level.VERBOSE, TAG, *message)
    }

    @JvmStatic
    fun v(tag: String, vararg message: Any?) {
        log(Level.VERBOSE, tag, *message)
    }

    @JvmStatic
    fun iTag(vararg message: Any?) {
        log(Level.INFO, TAG, *message)
    }

    @JvmStatic
    fun i(tag: String, vararg message: Any?) {
        log(Level.INFO, tag, *message)
    }

    @JvmStatic
    fun dTag(vararg message: Any?) {
        log(Level.DEBUG, TAG, *message)
    }

    @JvmStatic
    fun d(tag: String, vararg message: Any?) {
        log(Level.DEBUG, tag, *message)
    }

    @JvmStatic
    fun wTag(vararg message: Any?) {
        log(Level.WARN, TAG, *message)
    }

    @JvmStatic
    fun w(tag: String, vararg message: Any?) {
        log(Level.WARN, tag, *message)
    }

    fun eTag(vararg message: Any?, throwable: Throwable? = null) {
        log(Level.ERROR, TAG, *message, throwable = throwable)
    }

    @JvmStatic
    fun e(tag: String, vararg message: Any?, throwable: Throwable? = null) {
        log(Level.ERROR, tag, *message, throwable = throwable)
    }

    @JvmStatic
    fun aTag(vararg message: Any?, throwable: Throwable? = null) {
        a(TAG, *message, throwable = throwable)
    }

    @JvmStatic
    fun a(tag: String, vararg message: Any?, throwable: Throwable? = null) {
        log(Level.ASSERT, tag, *message, throwable = throwable)
    }

    @JvmStatic
    fun jsonTag(json: String?) {
        json(TAG, json)
    }

    @JvmStatic
    fun json(tag: String, json: String?) {
        // The empty case returns from json itself, out of the inline runCatching, so neither
        // onSuccess nor onFailure runs and only an ERROR line is logged.
        runCatching {
            when {
                json.isNullOrEmpty() -> {
                    log(
                        Level.ERROR, tag, "Empty/Null json content"
                    )
                    return
                }

                // Detection looks only at the first character, so input with leading whitespace
                // falls to the else branch and is logged unchanged; objects and arrays are
                // re-serialized with an indent of 4.
                json.startsWith("{") -> {
                    JSONObject(json).toString(4)
                }

                json.startsWith("[") -> {
                    JSONArray(json).toString(4)
                }

                else -> {
                    json
                }
            }
        }.onSuccess {
            log(Level.ASSERT, tag, it)
        }.onFailure {
            // A parse failure logs the original text after an "Invalid Json" line, with the
            // exception attached.
            log(
                Level.ASSERT, tag, "Invalid Json" + FosLogHelper.lineSeparator + json, throwable = it
            )
        }
    }

    @JvmStatic
    fun xmlTag(xml: String?) {
        xml(TAG, xml)
    }

    @JvmStatic
    fun xml(tag: String, xml: String?) {
        runCatching {
            when {
                // Unlike json, empty input is not treated as an error here: the placeholder text
                // is logged at ASSERT through onSuccess.
                xml.isNullOrEmpty() -> {
                    "Empty/Null xml content"
                }

                else -> {
                    val xmlInput = StreamSource(StringReader(xml))
                    val xmlOutput = StreamResult(StringWriter())
                    val transformerFactory = TransformerFactory.newInstance()
                    // 禁止访问外部 DTD 与样式表，不支持时忽略
                    runCatching {
                        // Each attribute is set in its own runCatching, so a factory that rejects
                        // one still goes on to format the document.
                        transformerFactory.setAttribute(
                            "http://javax.xml.XMLConstants/property/accessExternalDTD", ""
                        )
                    }
                    runCatching {
                        transformerFactory.setAttribute(
                            "http://javax.xml.XMLConstants/property/accessExternalStylesheet", ""
                        )
                    }
                    val transformer = transformerFactory.newTransformer()
                    transformer.setOutputProperty(OutputKeys.INDENT, "yes")
                    // Apache-derived transformers read this key as a two-space indent; INDENT
                    // alone leaves the amount to the implementation.
                    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
                    transformer.transform(xmlInput, xmlOutput)
                    // Line break after the first tag
                    xmlOutput.writer.toString().replaceFirst(">", ">${FosLogHelper.lineSeparator}")
                }
            }
        }.onSuccess {
            log(Level.ASSERT, tag, it)
        }.onFailure {
            log(
                Level.ASSERT, tag, "Invalid Xml" + FosLogHelper.lineSeparator + xml, throwable = it
            )
        }
    }

    fun file(tag: String, vararg message: Any?) {
    }

    fun upload2Server() {
        config.fileExecute?.uploadFile()
    }

    fun config(): FosLogConfig.Builder {
        return FosLogConfig.Builder()
    }

    /**
     * Synchronized so that concurrent calls pass through filtering, message building and printing
     * one at a time.
     */
    @Synchronized
    private fun log(
        priority: Level, tag: String, vararg message: Any?, throwable: Throwable? = null
    ) {

        // A local copy of the shared config, read once for the flag checks and the dispatch below.
        val config = config

        if (!config.isEnableLog) {
            // 没有开启日志
            return
        }

        // Levels compare by value; for example, a DEBUG (3) threshold drops VERBOSE (2) and passes
        // INFO (4) and above.
        if (priority.value < config.priority.value) {
            // 日志等级小于当前设置
            return
        }

        val processedMessage =
            processMessage(*message, throwable = throwable)

        when {
            config.isEnablePretty -> {
                // Executors are nullable: if the matching one is unset, the message is dropped and
                // the other executor is not tried.
                config.prettyExecute?.execute(priority, tag, processedMessage)
            }

            else -> {
                config.printerExecute?.execute(priority, tag, processedMessage)
            }
        }
    }


    /**
     * In pretty mode, each argument becomes a tab-indented line, with a separator line between
     * arguments but not after the last, so three arguments give two separators. Otherwise
     * arguments are written one per line. A throwable's full stack trace is appended at the end.
     */
    private fun processMessage(vararg message: Any?, throwable: Throwable? = null) = buildString {
        val size = message.size
        for ((index, obj) in message.withIndex()) {
            when {
                config.isEnablePretty -> {
                    append("\t").append(formatString(obj)).append("\n")
                    if (index != size - 1) {
                        append("\u2520\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
                            .append("\n")
                    }
                }

                else -> {
                    append(formatString(obj)).append("\n")
                }
            }
        }

        if (throwable != null) {
            append(throwable.stackTraceToString())
        }
    }

    fun goLogActivity(activity: AppCompatActivity, count: Int = 5) {
        val current = System.currentTimeMillis()

        // The 500 ms window is measured between consecutive taps, not over the whole sequence; a
        // slow tap restarts the count at zero.
        if (current - logClickTime > 500) {
            logClickCount = 0
        } else {
            logClickCount++
        }
        logClickTime = current

        // With count 5, the first tap leaves the counter at 0 and four more quick taps raise it to
        // 4. Since 4 + 1 is not below 5, the dialog opens on the fifth tap. A count of 1 or less
        // opens it on every tap.
        if (logClickCount + 1 < count) {
            return
        }

        // Resetting here means the next sequence needs the full number of taps again.
        logClickCount = 0

        val dialog = FosLogDialog()

        dialog.setListener(object : FosLogDialog.OnFosLogDialogListener {
            override fun onSuccess() {
                // The target is an implicit action built from the package name, so startActivity
                // throws if no activity declares that action; NEW_TASK lets it launch outside the
                // caller's task.
                val intent =
                    Intent("${activity.packageName}.CRASH_LOG_Activity")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        })

        dialog.show(activity.supportFragmentManager, "FosLogDialog")
    }

    enum class Level(val value: Int) {
        /**
         * The values match the android.util.Log priority constants, from VERBOSE 2 through ASSERT
         * 7.
         */
        VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7)
    }
}
