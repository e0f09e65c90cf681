/*
 * Holds the state of one download as public fields with plain accessors; callers set the name,
 * path, total and progress after construction, and nothing here computes or checks them.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 下载任务：地址、文件名、保存路径、总大小、进度
 */
public class DownLoadBean {
    public String fileName;
    public String filePath;
    public long fileTotal;
    public long progress;
    public String downLoadURL;

    /**
     * The only constructor needs the URL, so Java gives this class no no-argument constructor;
     * fileTotal and progress start at 0, and the other Strings start at null.
     */
    public DownLoadBean(String downLoadURL) {
        this.downLoadURL = downLoadURL;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileTotal() {
        return fileTotal;
    }

    public void setFileTotal(long fileTotal) {
        this.fileTotal = fileTotal;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getDownLoadURL() {
        return downLoadURL;
    }

    public void setDownLoadURL(String downLoadURL) {
        this.downLoadURL = downLoadURL;
    }
}
