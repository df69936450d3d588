/*
 * Tests ApkDownloader.downloadFile against the test server. A listener records start, the saved
 * path and failure in order. With type 2, the file lands in the external cache and an install
 * intent through the content provider follows. With type 1 the file is only saved. A missing URL
 * reports failure and leaves no file.
 */
package com.teltator.pokimall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.teltator.pokimall.MallTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApkDownloaderTest extends MallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write list, because the callbacks may arrive on a download thread while the test
     * reads it.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    private final ApkDownloader.DownloadListener listener = new ApkDownloader.DownloadListener() {
        public void start() {
            heard.add("start");
        }

        public void onSuccess(String path) {
            heard.add(path);
        }

        // Progress is ignored, so heard holds only start, success path or failure and its size
        // counts those events.
        public void onProgress(int percent) {
        }

        public void onFailure() {
            heard.add("failed");
        }
    };

    private String url(String path) {
        return "http://127.0.0.1:" + server.port() + path;
    }

    @Test
    public void downloadGoesIntoTheExternalCacheAndTheApkIsInstalledThroughTheProvider() throws Exception {
        // Type 2 asks for the finished file to be installed; a GIF is served under an .apk name,
        // since only the bytes are checked.
        ApkDownloader.downloadFile(url("/ad/launch-ad.gif"), "pokimall.apk", 2, listener);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        File file = new File(app.getExternalCacheDir(), "pokimall.apk");
        // "GIF8" are the first bytes of a GIF file, so the content was stored unchanged under the
        // given name.
        assertEquals("GIF8", new String(Files.readAllBytes(file.toPath()), 0, 4, "ISO-8859-1"));
        assertEquals(List.of("start", file.getPath()), heard);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A content URI from the provider authority and its external_cache path, not a file path,
        // so the installer can read it once granted.
        assertEquals("content://com.teltator.pokimall.provider/external_cache/pokimall.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void anAdIsOnlySavedAndAFailedDownloadSavesNothing() {
        ApkDownloader.downloadFile(url("/ad/launch-ad.gif"), "ad.gif", 1, listener);
        // Two events: start and the saved path.
        waitFor(() -> heard.size() == 2);
        assertTrue(new File(app.getExternalCacheDir(), "ad.gif").length() > 0);
        // With type 1 nothing is started after the download.
        assertNull(shadowOf(app).getNextStartedActivity());

        heard.clear();
        // The server has no such file, so the download must fail.
        ApkDownloader.downloadFile(url("/ad/missing.gif"), "missing.gif", 2, listener);
        waitFor(() -> heard.size() == 2);
        assertEquals(List.of("start", "failed"), heard);
        assertFalse(new File(app.getExternalCacheDir(), "missing.gif").exists());
    }
}
