/* Stand-in for Aspsine's MultiThreadDownload state of one download (com.aspsine.multithreaddownload.DownloadInfo). */
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadInfo {
    private final String name;
    private final File dir;
    private final String uri;
    volatile long finished;
    volatile long length = -1;
    volatile boolean acceptRanges;

    DownloadInfo(String name, File dir, String uri) {
        this.name = name;
        this.dir = dir;
        this.uri = uri;
    }

    public String getName() { return name; }
    public File getDir() { return dir; }
    public String getUri() { return uri; }
    public long getFinished() { return finished; }
    public long getLength() { return length; }
    public boolean isAcceptRanges() { return acceptRanges; }

    public int getProgress() {
        return length > 0 ? (int) (finished * 100 / length) : 0;
    }
}
