/*
 * Shows a browsable list of log files under a root log folder and lets the user copy the files
 * currently listed. The view model holds the current folder in LiveData, and each change makes
 * observer() list that folder's children into the adapter and switch the header icon and copy
 * button. Tapping a folder moves the view model into it, tapping a file opens FosReadLogActivity,
 * and the feature icon steps back up or closes the screen at the root. The copy button goes
 * through checkPermission() before copyTxt() copies the adapter's current entries on the IO
 * dispatcher.
 */
package com.daltavia.kit.crash2.activity.log

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.daltavia.kit.crash.R
import com.daltavia.kit.crash.databinding.FosKitCrashActivityFosLogBinding
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.crash2.FosLogHelper
import com.daltavia.kit.crash2.activity.read.FosReadLogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FosLogActivity : AppCompatActivity() {

    /**
     * Holds the binding from onCreate until onDestroy; reading bind outside that window throws.
     */
    private var _bind: FosKitCrashActivityFosLogBinding? = null

    private val bind: FosKitCrashActivityFosLogBinding
        get() = _bind!!

    private val vm by lazy {
        ViewModelProvider(this)[FosLogViewModel::class.java]
    }

    private lateinit var adapter: LogAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = FosKitCrashActivityFosLogBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // Registered before the adapter exists, but LiveData only delivers once the activity is
        // started, so the callback always finds adapter set and sees the root that fetchRoot()
        // posts below.
        observer()

        adapter = LogAdapter(this)
        bind.listFile.adapter = adapter

        bind.listFile.setOnItemClickListener { _, _, i, _ ->
            val item = adapter.getItem(i)
            item.file.let {
                // Entries with no file are ignored.
                it ?: return@setOnItemClickListener
                if (it.isDirectory) {
                    vm.fetchLog(item)
                } else {
                    FosReadLogActivity.start(this, item)
                }
            }
        }

        bind.ivFeature.setOnClickListener {
            // back() returns false at the root or when there is no parent to go to, so the screen
            // closes instead.
            if (!vm.back()) {
                finish()
            }
        }

        bind.ivCopy.setOnClickListener {
            checkPermission()
        }

        vm.fetchRoot()
    }

    private fun observer() {
        vm.currentPath.observe(this) {
            val list = arrayListOf<FosLogFile>()
            // A null file, or a folder that listFiles() cannot read, yields an empty list.
            it?.file.let { logFile ->
                logFile?.listFiles()?.forEach { file ->
                    list.add(FosLogFile(isRoot = vm.isRootFolder(file), file))
                }
            }
            bind.tvCurrentPath.text = it?.file?.name
            // With no current file the screen counts as the root, so the home icon shows and the
            // copy button is hidden.
            val isRootFolder = it?.file?.let { file -> vm.isRootFolder(file) } ?: true
            val resId = if (isRootFolder) {
                R.drawable.fos_kit_crash_ic_home
            } else {
                R.drawable.fos_kit_crash_ic_back
            }
            bind.ivFeature.setImageResource(resId)
            bind.ivCopy.visibility = if (isRootFolder) View.INVISIBLE else View.VISIBLE
            adapter.refresh(list)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 matches the request made in checkPermission().
        if (requestCode == 1) {
            // Stops at the first denied permission with a toast, so copying runs only if every
            // requested permission was granted.
            grantResults.forEachIndexed { index, i ->
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, permissions[index] + " 尚未获取", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            copyTxt()
        }
    }

    private fun checkPermission() {
        val permission = arrayListOf<String>()

        val s = arrayListOf<String>()
        // Collects the permissions not yet granted; with none missing, copying starts at once,
        // otherwise they are requested with code 1.
        permission.forEach {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                s.add(it)
            }
        }
        if (s.isEmpty()) {
            copyTxt()
        } else {
            requestPermissions(s.toTypedArray(), 1)
        }
    }

    private fun copyTxt() {
        FosLog.iTag("copyTxt: size = ${adapter.list.size}")
        bind.loadingView.visibility = View.VISIBLE
        // Copying runs off the main thread, and the loading view is hidden again on the main
        // dispatcher once every entry has been handled.
        lifecycleScope.launch(Dispatchers.IO) {
            adapter.list.forEach {
                // Entries without a file are skipped.
                it.file?.let { file ->
                    FosLogHelper.copyTxtFile(this@FosLogActivity, file)
                }
            }

            withContext(Dispatchers.Main) {
                bind.loadingView.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    companion object {
        private const val TAG = "FosLogActivity"
    }
}
