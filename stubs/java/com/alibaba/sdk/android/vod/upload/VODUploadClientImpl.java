/*
 * Stand-in for Alibaba Cloud VOD upload SDK for Android (com.aliyun.video.android:upload, not
 * served by Maven Central).
 * There is no VOD service here: once started, the client takes the queued files one at a time
 * on a worker thread, asks the app for upload credentials (onUploadStarted, answered with
 * setUploadAuthAndAddress), then sends the file's bytes to the upload address the app's server
 * handed out (HTTP PUT, the upload auth in the UploadAuth header), reporting progress, and
 * reports success with the id the upload address answers and that address.
 * Callbacks run on the worker thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback = new VODUploadCallback() {
    };
    private Thread worker;
    private boolean paused;

    public VODUploadClientImpl(Context context) {
    }

    public synchronized void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    public synchronized void setRecordUploadProgressEnabled(boolean enabled) {
    }

    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
        notifyAll();
    }

    public synchronized List<UploadFileInfo> listFiles() {
        return new ArrayList<>(files);
    }

    /** Removes the file at this position of listFiles(), unless it is being uploaded. */
    public synchronized void deleteFile(int index) {
        if (index < 0 || index >= files.size()) return;
        if (!UploadFileInfo.STATE_UPLOADING.equals(files.get(index).getStatus())) files.remove(index);
    }

    public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    public synchronized void start() {
        paused = false;
        if (worker == null) {
            worker = new Thread(this::work, "vod-upload");
            worker.setDaemon(true);
            worker.start();
        }
        notifyAll();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public void resumeWithAuth(String uploadAuth) {
        synchronized (this) {
            for (UploadFileInfo f : files) {
                if (UploadFileInfo.STATE_UPLOADING.equals(f.getStatus())) f.setUploadAuthAndAddress(uploadAuth, f.getUploadAddress());
            }
        }
        resume();
    }

    private synchronized UploadFileInfo next() throws InterruptedException {
        while (true) {
            if (!paused) {
                for (UploadFileInfo f : files) {
                    if (UploadFileInfo.STATE_INIT.equals(f.getStatus())) {
                        f.setStatus(UploadFileInfo.STATE_UPLOADING);
                        return f;
                    }
                }
            }
            wait();
        }
    }

    private synchronized void waitWhilePaused() throws InterruptedException {
        while (paused) wait();
    }

    private void work() {
        try {
            while (true) {
                upload(next());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void upload(UploadFileInfo info) throws InterruptedException {
        VODUploadCallback cb;
        synchronized (this) {
            cb = callback;
        }
        cb.onUploadStarted(info);
        if (isEmpty(info.getUploadAuth()) || isEmpty(info.getUploadAddress())) {
            fail(cb, info, "MissingUploadAuth", "No upload auth and address were set for " + info.getFilePath());
            return;
        }
        File source = new File(info.getFilePath());
        if (!source.isFile()) {
            fail(cb, info, "FileNotExist", "File not found: " + info.getFilePath());
            return;
        }
        long total = source.length();
        String id;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(info.getUploadAddress()).openConnection();
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setFixedLengthStreamingMode(total);
            http.setRequestProperty("UploadAuth", info.getUploadAuth());
            http.setRequestProperty("Content-Type", "video/mp4");
            try (InputStream in = new FileInputStream(source); OutputStream out = http.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    waitWhilePaused();
                    out.write(buffer, 0, n);
                    done += n;
                    cb.onUploadProgress(info, done, total);
                }
            }
            if (http.getResponseCode() != 200) throw new IOException("Upload refused: HTTP " + http.getResponseCode());
            try (InputStream in = http.getInputStream()) {
                id = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            fail(cb, info, "UploadFailed", e.getMessage());
            return;
        }
        VodUploadResult result = new VodUploadResult(id, info.getUploadAddress());
        info.setResult(result);
        info.setStatus(UploadFileInfo.STATE_SUCCESS);
        cb.onUploadSucceed(info, result);
    }

    private static void fail(VODUploadCallback cb, UploadFileInfo info, String code, String message) {
        info.setStatus(UploadFileInfo.STATE_FAILURE);
        cb.onUploadFailed(info, code, message);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
