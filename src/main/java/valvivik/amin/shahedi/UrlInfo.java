package valvivik.amin.shahedi;

import anywheresoftware.b4a.BA;

/**
 * What GetInfoTask learns about a link; it is handed to AriaMultiThreadDownload_GetInfo.
 * HasInfo is false when the connection failed, and the other fields are then left unset.
 */
@BA.ShortName("UrlInfo")
public class UrlInfo {
	public String Url;
	public String Name;
	public long Date;
	public long LastModified;
	public String MimeType;
	// -1 when the server does not say the length.
	public long Length;
	/**
	 * Check this first; while false the numbers keep 0 and the strings null, Java's field
	 * defaults.
	 */
	public boolean HasInfo;
}
