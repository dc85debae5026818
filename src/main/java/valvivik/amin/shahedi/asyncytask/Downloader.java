package valvivik.amin.shahedi.asyncytask;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sylavio.retrofit.Retrofit;

@BA.Version(1.0f)
@BA.ShortName("AriaDownloader")

public class Downloader {

	private AriaAsyncTask task;

	/**
	 * Failures are reported as progress -1 through this task.
	 */
	public void Initialize(AriaAsyncTask task)
	{
		this.task = task;
	}

	/**
	 * Blocking: call it from the task's DoInBackground. Fetches the link into the file at path and
	 * returns "done"; on any failure it reports -1 through the task and returns "error".
	 */
	public String Download(BA ba, String url, String path)
	{
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(Retrofit.route(url)).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			// Only 200 succeeds; any other code, including 206 or a redirect HttpURLConnection
			// does not follow, ends in "error".
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + code);
			InputStream in = conn.getInputStream();
			// The file is created before any bytes are read, so a failed copy leaves a partial
			// file at path.
			OutputStream out = new FileOutputStream(path);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; )
					out.write(buf, 0, n);
			} finally {
				out.close();
				in.close();
				conn.disconnect();
			}
			return "done";
		} catch (Exception e) {
			// This -1 is the only progress this class publishes; it reaches OnProgressUpdate on
			// the main thread.
			task.PublishProgress(-1);
			return "error";
		}
	}
}
