/*
 * Collects download settings in a DownloadRequest.Builder through chained setters. Build turns
 * them into the request that the getters and get() read. Build must be called before any getter
 * and before AriaMultiThreadDownload.Download uses the request.
 */
package valvivik.amin.shahedi;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.DownloadRequest;

import java.io.File;

@BA.ShortName("AriaMultiThreadDownloadRequest")
public class AriaMultiThreadDownloadRequest {

	private DownloadRequest request;
	private DownloadRequest.Builder builder;
	
	public AriaMultiThreadDownloadRequest()
	{
		builder = new DownloadRequest.Builder();
	}
	
	public AriaMultiThreadDownloadRequest SetDescription(String desc)
	{
		builder=builder.setDescription(desc);
		return this;
	}
	
	/**
	 * Getter
	 */
	public String GetName()
	{
		// Reads the built request, so calling it before Build dereferences null.
		return request.getName().toString();
	}
	public String GetFolder()
	{
		return request.getFolder().toString();
	}
	public String GetUri()
	{
		return request.getUri().toString();
	}
	public String GetDescription()
	{
		return request.getDescription().toString();
	}
	
	
	/**
	 * Setter
	 */
	public AriaMultiThreadDownloadRequest SetFolder(Object folder)
	{
		// Accepts either a File or a path String. Any other type fails the String cast with a
		// ClassCastException.
		if(folder instanceof File)
			builder=builder.setFolder((File)folder);
		else
			builder=builder.setFolder(new File( (String) folder));
		return this;
	}
	
	public AriaMultiThreadDownloadRequest SetName(String name)
	{
		builder=builder.setName(name);
		return this;
	}
	
	public AriaMultiThreadDownloadRequest SetScannable(boolean Scannable)
	{
		builder=builder.setScannable(Scannable);
		return this;
	}
	
	public AriaMultiThreadDownloadRequest SetUrl(String url)
	{
		builder=builder.setUri(url);
		return this;
	}
	
	public void Build ()
	{
		// Takes a snapshot of the builder. Setters called afterwards do not reach the request
		// until Build runs again.
		request = builder.build();
	}

	@BA.Hide
	public DownloadRequest get() {
		return request;
	}

}
