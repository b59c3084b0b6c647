/*
 * A plain row of the task table that TaskStore reads and writes.
 */
package unnamed;

/**
 * 一个下载线程的记录：所属下载和已写入的字节数
 */
public class TaskRecord {
    public String id;
    /** id of the DLInfo the thread downloads for */
    public String dlId;
    public int progress;
}
