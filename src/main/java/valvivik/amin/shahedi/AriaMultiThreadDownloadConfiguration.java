/*
 * Holds one DownloadConfiguration and exposes its thread-count settings to B4A.
 * AriaMultiThreadDownload.Initialize takes it through getConf.
 */
package valvivik.amin.shahedi;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.DownloadConfiguration;

@BA.ShortName("AriaMultiThreadDownloadConfiguration")
public class AriaMultiThreadDownloadConfiguration {

    public static final int DEFAULT_MAX_THREAD_NUMBER = 10;
    public static final int DEFAULT_THREAD_NUMBER = 1;
    
    private DownloadConfiguration configuration;

    public AriaMultiThreadDownloadConfiguration() {
        // A new configuration starts with the library's defaults. The constants above are not
        // applied by this class.
        configuration = new DownloadConfiguration();
    }

    public int getMaxThreadNum() {
        return configuration.getMaxThreadNum();
    }

    public void setMaxThreadNum(int maxThreadNum) {
        configuration.setMaxThreadNum(maxThreadNum);
    }

    public int getThreadNum() {
        return configuration.getThreadNum();
    }

    public void setThreadNum(int threadNum) {
        configuration.setThreadNum(threadNum);
    }

    /**
     * Hidden from B4A. It returns the wrapped object itself, which Initialize hands to the
     * manager.
     */
    @BA.Hide
    public DownloadConfiguration getConf() {
        return configuration;
    }
    
}
