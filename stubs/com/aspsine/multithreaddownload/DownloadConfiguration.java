/*
 * Stand-in for Aspsine's MultiThreadDownload settings (com.aspsine.multithreaddownload.DownloadConfiguration):
 * the connections per download (threadNum) and the size of the shared pool they run on (maxThreadNum).
 */
package com.aspsine.multithreaddownload;

public class DownloadConfiguration {
    private int maxThreadNum = 10;
    private int threadNum = 1;

    public int getMaxThreadNum() { return maxThreadNum; }
    public void setMaxThreadNum(int maxThreadNum) { this.maxThreadNum = maxThreadNum; }
    public int getThreadNum() { return threadNum; }
    public void setThreadNum(int threadNum) { this.threadNum = threadNum; }
}
