/*
 * Plain record of one download, written to the table and read back field for field by DownTaskDao.
 */
package com.garnevex.qimiao.local.bean;

import com.garnevex.common.bean.TravelNote;

import java.util.Objects;

/**
 * 视频下载任务，state: 1 等待下载, 2 下载中, 3 已暂停, 4 下载完成
 */
public class DownTask {
    /** -1 until the task is stored */
    public int id = -1;
    public String url;
    public String fileName;
    public String filePath;
    public long total_size;
    public long progress;
    public int state;
    public TravelNote travelNote;

    public DownTask() {
    }

    public DownTask(String url) {
        this.url = url;
    }

    /** Tasks are the same when their urls are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DownTask && Objects.equals(url, ((DownTask) o).url);
    }

    @Override
    public int hashCode() {
        // Hashing by url alone keeps hashCode in line with equals, so two tasks with the same url
        // count as one in hash sets.
        return Objects.hashCode(url);
    }
}
