package valvivik.amin.shahedi;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.DownloadInfo;

import java.io.File;

@BA.ShortName("AriaMultiThreadDownloadInfo")
public class AriaMultiThreadDownloadInfo {

    private DownloadInfo request;

    /**
     * The info passed in is stored as is, so the getters depend on what the manager returned for
     * the tag.
     */
    @BA.Hide
	public static AriaMultiThreadDownloadInfo get(DownloadInfo db)
	{
		AriaMultiThreadDownloadInfo r = new AriaMultiThreadDownloadInfo();
		r.request = db;
		return r;
	}

	/**
	 * Getter
	 */
	public String getName() {
	    return request.getName().toString();
	}
	public String getDir() {
	    return request.getDir().toString();
	}
	public File getDirAsAriaFile() {
	    return request.getDir();
	}
	public String getUri() {
	    return request.getUri().toString();
	}
	public int getProgress() {
	    return request.getProgress();
	}
	public long getFinished() {
	    return request.getFinished();
	}
	public boolean isAcceptRanges() {
	    return request.isAcceptRanges();
	}
	public long getLength() {
	    return request.getLength();
	}
	
}
