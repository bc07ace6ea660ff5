/*
 * Displays one log file's name and contents. start() passes the file's absolute path as an intent
 * extra, and onCreate reads the file with FosLogHelper.readTxt on the IO dispatcher before showing
 * the text.
 */
package com.daltavia.kit.crash2.activity.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.daltavia.kit.crash.databinding.FosKitCrashActivityFosReadLogBinding
import com.daltavia.kit.crash2.FosLogHelper
import com.daltavia.kit.crash2.activity.log.FosLogFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the text of one log file.
 */
class FosReadLogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = FosKitCrashActivityFosReadLogBinding.inflate(layoutInflater)
        setContentView(bind.root)
        val file = File(intent.getStringExtra(EXTRA_PATH) ?: "")
        bind.tvCurrentPath.text = file.name
        bind.ivFeature.setOnClickListener { finish() }
        // The coroutine is tied to the activity's lifecycle and is cancelled if the screen is
        // destroyed. Only the read runs on IO; setText runs back on the main thread.
        lifecycleScope.launch {
            val text = withContext(Dispatchers.IO) { FosLogHelper.readTxt(file) }
            bind.etLogTxt.setText(text)
        }
    }

    companion object {
        private const val EXTRA_PATH = "path"

        fun start(context: Context, logFile: FosLogFile) {
            // A log entry without a file opens nothing.
            val path = logFile.file?.absolutePath ?: return
            context.startActivity(Intent(context, FosReadLogActivity::class.java).putExtra(EXTRA_PATH, path))
        }
    }
}
