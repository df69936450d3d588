/*
 * Downloads a file through the app's API client into the external cache directory and, when action
 * is 2, opens the system installer on it. downloadFile notifies start and enqueues the call. Its
 * callback hands the body to writeResponseToFile, which streams it to disk with percent progress,
 * reports the saved path and then calls installApk. Every listener call is guarded, so the
 * listener may be null.
 */
package com.teltator.pokimall.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.net.loding.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApkDownloader {

    /**
     * Download callbacks: start before the request, onProgress with 0–100 while writing, then
     * onSuccess with the saved path or onFailure.
     */
    public interface DownloadListener {
        void start();

        void onSuccess(String str);

        void onProgress(int i);

        void onFailure();
    }

    public static void downloadFile(String url, final String fileName, final int action, final DownloadListener listener) {
        if (listener != null) {
            listener.start();
        }
        Call<ResponseBody> call = ApiClient.getApi().downloadFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for unsuccessful HTTP statuses, so
                // writeResponseToFile reports those as failures.
                writeResponseToFile(response.body(), fileName, action, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String message = "onFailure: " + t.getMessage();
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    /**
     * 安装apk
     *
     * @param file 文件
     */
    private static void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            // From API 24 a file URI handed to another app throws, so the installer gets a
            // FileProvider content URI under this authority, with a read grant.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(MyApplication.getInstance(), "com.teltator.pokimall.provider", file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // FLAG_ACTIVITY_NEW_TASK is needed because the application context starts the
            // activity; failures, such as a file path outside the provider's configuration, are
            // only logged.
            MyApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    private static void writeResponseToFile(ResponseBody responseBody, String fileName, final int action, DownloadListener listener) {
        if (responseBody == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        File file = new File(MyApplication.getInstance().getExternalCacheDir() + File.separator, fileName);
        if (file.exists()) {
            file.delete();
        }

        InputStream is = responseBody.byteStream();
        // contentLength is -1 when the length is unknown, which turns off progress reporting
        // below.
        long total = responseBody.contentLength();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int ch = -1;
            long processed = 0;
            while ((ch = is.read(buf)) != -1) {
                fos.write(buf, 0, ch);
                processed += ch;
                if (listener != null && total > 0) {
                    // Percent is truncated: 512,000 of 1,024,000 bytes gives 50.
                    final int percent = (int) ((processed * 100L) / total);
                    listener.onProgress(percent);
                }
            }
            is.close();
            fos.close();

            // onSuccess runs inside the try, so an exception thrown from it also leads to
            // onFailure.
            if (listener != null) {
                listener.onSuccess(file.getPath());
            }

            switch (action) {
                case 2:
                    installApk(file);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
            if (listener != null) {
                listener.onFailure();
            }
        } finally {
            try {
                is.close();
            } catch (Exception ignored) {
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
