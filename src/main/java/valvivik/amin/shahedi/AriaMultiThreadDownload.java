/*
 * Exposes a process-wide DownloadManager singleton to B4A. Initialize stores the BA and configures
 * the manager, and it must come first because Download and GetUrlInfo raise events through that
 * BA. Download registers a callback that turns each library callback into a B4A event whose sender
 * is the download tag, and it adds a computed speed to the progress events. Pause, Cancel, Delete
 * and the query methods address downloads by that same tag. GetUrlInfo runs a background header
 * lookup whose result arrives as a separate event.
 */
package valvivik.amin.shahedi;

import android.webkit.URLUtil;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadManager;

import java.io.File;

@BA.Version(1.0f)
@BA.ShortName("AriaMultiThreadDownload")

public class AriaMultiThreadDownload {
	
	/**
	 * Assigned only in Initialize. A null value here makes every event raise fail.
	 */
	BA ba;
	
	
	public void Initialize(BA ba,AriaMultiThreadDownloadConfiguration config)
	{
		this.ba=ba;
		// The manager is given the application context rather than an activity, along with the
		// wrapped DownloadConfiguration.
		DownloadManager.getInstance().init(BA.applicationContext,config.getConf());
	}
	
    /**
     * The request must already have been built, because get() returns the result of Build. The tag
     * names this download for the control methods and is the sender of every event it raises.
     */
    public void Download(final AriaMultiThreadDownloadRequest request,final String tag)
    {
    	
    	DownloadManager.getInstance().download(request.get(), tag, new CallBack() {
    		
			// Per-download state used by the speed calculation. Each Download call creates a fresh
			// callback, so downloads never share it.
			private long lastTime;
			private long lastSize;
			private long speed=0;
			
    	    @Override
    	    public void onStarted() {
    	        ba.raiseEvent(tag, "AriaMultiThreadDownload_OnStarted".toLowerCase());
    	        
    			// A partially downloaded file sets the baseline, so bytes already on disk from an
    			// earlier run are not counted as speed.
    			File file = new File(request.GetFolder(), request.GetName());
    			if (file.exists()) {
    				lastSize = file.length();
    			} else {
    				lastSize = 0;
    			}
    			lastTime = System.currentTimeMillis();
    	    }
    	    

    	    @Override
    	    public void onProgress(long finished, long total, int progress) {
    	    	
    			long time = System.currentTimeMillis();
    			// Speed is recomputed at most once every 250 ms. Calls in between re-send the last
    			// value, which starts at 0.
    			if (time >= lastTime + 250) {
    				// The byte delta over the time since the last refresh gives bytes per second,
    				// e.g. 50000 bytes in 250 ms gives 200000.
    				speed = (finished - lastSize) * 1000 / (time - lastTime);
    				lastTime = time;
    				lastSize = finished;
    			}
    	    	
    			ba.raiseEvent(tag, "AriaMultiThreadDownload_onProgress".toLowerCase(),finished,total,progress,speed);
    	    }

    	    @Override
    	    public void onFailed(DownloadException e) {
    	        // Only the exception message is passed on, and it may be null.
    	        ba.raiseEvent(tag, "AriaMultiThreadDownload_onFailed".toLowerCase(),e.getLocalizedMessage());
    	    }
    	    

    	    @Override
    	    public void onDownloadPaused() {
    	        ba.raiseEvent(tag, "AriaMultiThreadDownload_onDownloadPaused".toLowerCase());
    	    }
    	    

 		@Override
    	public void onDownloadCanceled() {
 		       ba.raiseEvent(tag, "AriaMultiThreadDownload_onDownloadCanceled".toLowerCase());
	    }
 		
 		@Override
		public void onConnecting() {
		       ba.raiseEvent(tag, "AriaMultiThreadDownload_onConnecting".toLowerCase());}
      	    

 		@Override
		public void onConnected(long total, boolean isRangeSupport) {
		       // Passes the total length and whether the server supports range requests.
		       ba.raiseEvent(tag, "AriaMultiThreadDownload_onConnected".toLowerCase(),total,isRangeSupport);}
      	    

 		@Override
		public void onCompleted() {
		       ba.raiseEvent(tag, "AriaMultiThreadDownload_onCompleted".toLowerCase());}
      	    
    	});
    }
    
    public void Pause(String tag)
    {
    	DownloadManager.getInstance().pause(tag);
    }
    
    public void Cancel(String tag)
    {
    	DownloadManager.getInstance().cancel(tag);
    }
    
    public void Delete(String tag)
    {
    	DownloadManager.getInstance().delete(tag);
    }
    
    public void CancelAll()
    {
    	DownloadManager.getInstance().cancelAll();
    }
    
    public void PauseAll()
    {
    	DownloadManager.getInstance().pauseAll();
    }
    
    public AriaMultiThreadDownloadInfo GetDownloadInfo(String tag)
    {
    	return AriaMultiThreadDownloadInfo.get(DownloadManager.getInstance().getDownloadInfo(tag));
    }
    
    public boolean IsRunning(String tag)
    {
       return DownloadManager.getInstance().isRunning(tag);
    }
    
    public void GetUrlInfo(String link)
    {
		 // A new task is created on each call because an AsyncTask instance can execute only once.
		 new GetInfoTask(ba).execute(link);
    }
    
    public Utils getUtils() {
		return new Utils();
		}
	
	public static class Utils {
		public String GuessFileNameFromLink(String Url)
		{
			// With no content disposition or MIME type given, the name is guessed from the URL
			// alone.
			return URLUtil.guessFileName(Url, null, null);
		}
		public boolean IsValidUrl(String url)
		{
			return  URLUtil.isValidUrl(url);
		}
	    public boolean IsFileUrl(String url)
	    {
	    	return URLUtil.isFileUrl(url);
	    }
	    /**
	     * exp is the integer power of 1024, and units[exp - 1] selects its unit. For example, 1536
	     * bytes gives exp 1 and "1.5" followed by the first unit, while values under 1024 are
	     * shown in bytes.
	     */
	    public String CalcSize_FA(long byteCount) {
	        String[] units = {"کیلو", "مگا", "گیگا", "ترا" , "ترا" , "ترا"};
	        String text = "";
	        if (byteCount < 1024)
	            text = byteCount + " بایت";
	        else {
	            int exp = (int) (Math.log(byteCount) / Math.log(1024));
	            text += units[exp - 1];
	            text = String.format("%.1f %sبایت", byteCount / Math.pow(1024, exp),text);
	        }
	        return text;
	    }
	    /**
	     * Follows the same steps with English units: 1536 gives "1.5 KB" and 5242880 gives "5.0
	     * MB". String.format uses the default locale for the decimal mark.
	     */
	    public static String CalcSize_EN(long byteCount) {
	        String[] units = {"K", "M", "G", "T" , "T" , "T"};
	        String text = "";
	        if (byteCount < 1024)
	            text = byteCount + " B";
	        else {
	            int exp = (int) (Math.log(byteCount) / Math.log(1024));
	            text += units[exp - 1];
	            text = String.format("%.1f %sB", byteCount / Math.pow(1024, exp),text);
	        }
	        return text;
	    }
	}
}
