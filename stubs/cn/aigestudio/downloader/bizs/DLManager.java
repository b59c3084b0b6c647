// Stands in for cn.aigestudio.downloader.bizs.DLManager (AigeStudio's downloader, not served): downloads
// a url over HTTP into dir/fileName on DownloadThreadFactory's threads, one download at a time, resumes a
// stopped one with a Range request from the state kept in DownloadStorage; listener calls on the main thread.
package cn.aigestudio.downloader.bizs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.aigestudio.downloader.interfaces.SimpleDListener;

import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DownloadStorage;
import unnamed.DownloadThreadFactory;
import unnamed.TaskRecord;

public final class DLManager {
    private static DLManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** One thread, so a download starts only after the previous one has stopped writing. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new DownloadThreadFactory());
    /** The newest download of each url until it ends. */
    private final Map<String, DLTask> tasks = new HashMap<String, DLTask>();

    private DLManager(Context context) {
        this.context = context;
    }

    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLManager(context);
        }
        return instance;
    }

    /** Does nothing while the url is already downloading or queued. */
    public synchronized void dlStart(String url, String dir, String fileName, SimpleDListener listener) {
        DLTask task = tasks.get(url);
        if (task == null || task.stopped) {
            task = new DLTask(url, new File(dir, fileName), listener);
            tasks.put(url, task);
            executor.execute(task);
        }
    }

    /** The download ends after its current read and calls onStop; what it wrote is kept for a resume. */
    public synchronized void dlStop(String url) {
        DLTask task = tasks.get(url);
        if (task != null) {
            task.stopped = true;
        }
    }

    /** Stops the download, then deletes its file and its stored state. */
    public void dlCancel(final String url) {
        dlStop(url);
        executor.execute(() -> {
            DownloadStorage storage = DownloadStorage.getInstance(context);
            DLInfo info = storage.getDLInfo(url);
            if (info != null) {
                new File(info.dirPath, info.fileName).delete();
            }
            storage.deleteDLInfo(url);
            storage.deleteTasks(url);
        });
    }

    private final class DLTask implements Runnable {
        final String url;
        final File file;
        final SimpleDListener listener;
        volatile boolean stopped;

        DLTask(String url, File file, SimpleDListener listener) {
            this.url = url;
            this.file = file;
            this.listener = listener;
        }

        @Override
        public void run() {
            DownloadStorage storage = DownloadStorage.getInstance(context);
            TaskRecord record = null;
            int done = 0;
            try {
                List<TaskRecord> records = storage.getTasks(url);
                if (storage.getDLInfo(url) != null && !records.isEmpty() && file.length() >= records.get(0).progress) {
                    record = records.get(0);
                    done = record.progress;
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (done > 0) {
                    conn.setRequestProperty("Range", "bytes=" + done + "-");
                }
                final int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    final String message = conn.getResponseMessage();
                    handler.post(() -> listener.onError(code, message));
                    return;
                }
                if (code == HttpURLConnection.HTTP_OK || record == null) {
                    done = 0;
                    DLInfo info = new DLInfo();
                    info.id = url;
                    info.dirPath = file.getParent();
                    info.fileName = file.getName();
                    storage.saveDLInfo(info);
                    storage.deleteTasks(url);
                    record = new TaskRecord();
                    record.id = url;
                    record.dlId = url;
                    storage.saveTask(record);
                }
                final int total = conn.getContentLength() < 0 ? -1 : done + conn.getContentLength();
                final String realUrl = conn.getURL().toString();
                handler.post(() -> listener.onStart(file.getName(), realUrl, total));
                file.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(done);
                    out.seek(done);
                    byte[] buffer = new byte[8192];
                    long reported = 0;
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (System.currentTimeMillis() - reported >= 500) {
                            reported = System.currentTimeMillis();
                            record.progress = done;
                            storage.updateTask(record);
                            progress(done);
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                progress(done);
                if (!stopped && total > 0 && done < total) {
                    throw new EOFException("closed at " + done + " of " + total);
                }
                if (stopped) {
                    final int stoppedAt = done;
                    handler.post(() -> listener.onStop(stoppedAt));
                } else {
                    storage.deleteDLInfo(url);
                    storage.deleteTasks(url);
                    record = null;
                    handler.post(() -> listener.onFinish(file));
                }
            } catch (final Exception e) {
                handler.post(() -> listener.onError(-1, e.toString()));
            } finally {
                if (record != null) {
                    record.progress = done;
                    storage.updateTask(record);
                }
                synchronized (DLManager.this) {
                    if (tasks.get(url) == this) {
                        tasks.remove(url);
                    }
                }
            }
        }

        private void progress(final int bytes) {
            handler.post(() -> listener.onProgress(bytes));
        }
    }
}
