package valvivik.amin.shahedi.asyncytask;

import android.util.Log;

import anywheresoftware.b4a.BA;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@BA.Version(1.0f)
@BA.ShortName("AriaAsyncTask")

public class AriaAsyncTask {

	/**
	 * A cached pool starts a thread whenever none is idle, so Runs are not queued and can overlap;
	 * the pool is shared by every instance.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private BA ba;
	private String event;

	public void Initialize(BA ba, String event)
	{
		this.ba = ba;
		this.event = event.toLowerCase(BA.cul);
	}

	/**
	 * Raises <event>_DoInBackground(params) on a worker thread, then <event>_OnPostExecute with
	 * what it returned, on the main thread.
	 */
	public void Run(final Object[] params)
	{
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Object result;
				try {
					// The work runs whether or not the activity is paused, as an Android AsyncTask does.
					result = ba.raiseEvent2(AriaAsyncTask.this, true, event + "_doinbackground", false, (Object) params);
				} catch (Exception e) {
					// A failing background sub gives no OnPostExecute.
					Log.e("B4A", "AriaAsyncTask " + event, e);
					return;
				}
				BA.handler.post(new Runnable() {
					@Override
					public void run() {
						// Unlike the background sub, this is not raised while the activity is
						// paused.
						ba.raiseEvent2(AriaAsyncTask.this, false, event + "_onpostexecute", false, result);
					}
				});
			}
		});
	}

	/**
	 * Called from the background work: raises <event>_OnProgressUpdate(value) on the main thread.
	 */
	public void PublishProgress(final int value)
	{
		// The handler runs posts in order, so progress published during DoInBackground reaches the
		// module before OnPostExecute.
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				ba.raiseEvent2(AriaAsyncTask.this, false, event + "_onprogressupdate", false, value);
			}
		});
	}
}
