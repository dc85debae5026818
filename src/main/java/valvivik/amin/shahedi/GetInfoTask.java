/*
 * Runs a background lookup of a URL's response headers and reports the result as a UrlInfo.
 * doInBackground fills the fields off the main thread, and onPostExecute raises the GetInfo event
 * on the main thread.
 */
package valvivik.amin.shahedi;

import android.os.AsyncTask;
import android.webkit.URLUtil;

import anywheresoftware.b4a.BA;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

@BA.Hide
public class GetInfoTask extends AsyncTask<String, Void, UrlInfo> {
   
	private BA ba;
	
	public GetInfoTask(BA ba)
	{
		this.ba = ba;
	}

	@Override
    protected UrlInfo doInBackground(String... params) {
        UrlInfo info = new UrlInfo();
        URLConnection conn = null;

        try {
            // Only the first URL passed to execute is used.
            URL url = new URL(params[0]);
            conn = url.openConnection();
            conn.connect();

            info.Url = conn.getURL().toString();

            // The name is guessed from the URL string as given, not from anything returned by the
            // server.
            info.Name = URLUtil.guessFileName(params[0], null, null);

            // getDate and getLastModified return milliseconds since the epoch, or 0 when the
            // header is absent.
            info.Date = conn.getDate();
            info.LastModified = conn.getLastModified();
            info.MimeType = conn.getContentType();
            // getContentLengthLong gives -1 when the length is unknown.
            info.Length = conn.getContentLengthLong();
            info.HasInfo = true;
            
        } catch (Exception e) {
            // Any failure, including a malformed URL, lands here. Fields set before the failure
            // keep their values, and HasInfo marks the result as unusable.
            info.HasInfo = false;
        } finally {
            // only the headers are read: the connection is let go, whether or not they came
            if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();
        }

        return info;
    }
	
	@Override
    protected void onPostExecute(UrlInfo result) {
        super.onPostExecute(result);

        // The event has a null sender, so unlike the download events it is not tied to a tag.
        ba.raiseEvent(null, "AriaMultiThreadDownload_GetInfo".toLowerCase(),result);
    }

}
