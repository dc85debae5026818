/*
 * Wraps a DownloadInfo returned by the manager for a tag, and its getters read the wrapped object
 * on every call.
 */
package valvivik.amin.shahedi;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.DownloadInfo;

import java.io.File;

@BA.ShortName("AriaMultiThreadDownloadInfo")
public class AriaMultiThreadDownloadInfo {

    private DownloadInfo info;

    @BA.Hide
	public static AriaMultiThreadDownloadInfo get(DownloadInfo info)
	{
		AriaMultiThreadDownloadInfo r = new AriaMultiThreadDownloadInfo();
		// Keeps a reference rather than a copy, so the values shown follow the library's object.
		r.info = info;
		return r;
	}

	/**
	 * Getter
	 */
	public String getName() {
	    return info.getName().toString();
	}
	public String getDir() {
	    // Returns the directory path as text, while getDirAsAriaFile returns the File itself.
	    return info.getDir().toString();
	}
	public File getDirAsAriaFile() {
	    return info.getDir();
	}
	public String getUri() {
	    return info.getUri().toString();
	}
	public int getProgress() {
	    return info.getProgress();
	}
	public long getFinished() {
	    return info.getFinished();
	}
	public boolean isAcceptRanges() {
	    return info.isAcceptRanges();
	}
	public long getLength() {
	    return info.getLength();
	}
	
}
