/* Stand-in for Aspsine's MultiThreadDownload error (com.aspsine.multithreaddownload.DownloadException). */
package com.aspsine.multithreaddownload;

public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
