// Stands in for cn.aigestudio.downloader.bizs.DLInfo (AigeStudio's downloader, not served):
// what DLManager keeps of an unfinished download, stored through unnamed.DownloadStorage.
package cn.aigestudio.downloader.bizs;

public class DLInfo {
    /** the url the download was started with */
    public String id;
    public String dirPath;
    public String fileName;
}
