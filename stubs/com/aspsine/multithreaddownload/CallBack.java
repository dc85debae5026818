/* Stand-in for Aspsine's MultiThreadDownload callback (com.aspsine.multithreaddownload.CallBack): a download's steps, called on the main thread. */
package com.aspsine.multithreaddownload;

public interface CallBack {
    void onStarted();
    void onConnecting();
    void onConnected(long total, boolean isRangeSupport);
    void onProgress(long finished, long total, int progress);
    void onCompleted();
    void onDownloadPaused();
    void onDownloadCanceled();
    void onFailed(DownloadException e);
}
