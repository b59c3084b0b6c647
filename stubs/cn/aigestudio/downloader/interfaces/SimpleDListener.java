// Stands in for cn.aigestudio.downloader.interfaces.SimpleDListener (AigeStudio's downloader, not served):
// the download callbacks, empty by default; DLManager calls them on the main thread.
package cn.aigestudio.downloader.interfaces;

import java.io.File;

public class SimpleDListener {
    public void onStart(String fileName, String realUrl, int fileSize) {
    }

    public void onProgress(int progress) {
    }

    public void onStop(int progress) {
    }

    public void onFinish(File file) {
    }

    public void onError(int status, String error) {
    }
}
