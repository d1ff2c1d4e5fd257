/*
 * Grabs one video frame as a Bitmap at a time given in milliseconds and passes it to a callback.
 * extractFrame builds a FrameTask and calls retrieveFrame and then deliverFrame directly on the
 * caller's thread. The doInBackground and onPostExecute overrides route the same two steps through
 * the BackgroundTask base when the task is run through it.
 */
package com.bykv.vk.openvk.component.video.util;

import static app.download.core.StringHelper.getString;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bytedance.sdk.component.thread.pool.BackgroundTask;

public class FrameExtractor {

	// Reads the frame on the calling thread and hands it to the callback.
	public static void extractFrame(long timeMs, String sPath, FrameCallback callback)
	{
	    FrameTask frameTask = new FrameTask(callback, timeMs);
	    String[] params = {sPath};
	    frameTask.deliverFrame(frameTask.retrieveFrame(params));
	}
	
	public static interface FrameCallback
	{
	    void onFrame(Bitmap bitmap);
	}
	
	public static class FrameTask extends BackgroundTask
	{
	    public long timeMs = 0;
	    public FrameCallback callback = null;
	    public FrameTask(FrameCallback callback, long timeMs)
	    {
	        this.callback = callback;
	        this.timeMs = timeMs;
	    }
	    
		/**
		 * Only the first element of params is read as the source path; if the retriever throws,
		 * the error is logged and null is returned.
		 */
		public Bitmap retrieveFrame(String... params) {
			Bitmap b = null;
			try {
				MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                String sPath = params[0];
				// Paths that start with the fixed prefix use the header-map overload of
				// setDataSource with an empty map, while all other paths use the plain overload.
				if (sPath.startsWith(getString(""))) {
					mmr.setDataSource(sPath, new HashMap());
				} else {
					mmr.setDataSource(sPath);
				}
				
				// getFrameAtTime takes microseconds, so 1500 ms becomes 1500000. OPTION_CLOSEST
				// asks for the frame nearest that time rather than only a sync frame.
				b = mmr.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
				mmr.release();
			}
			catch (Throwable t) {
                VideoLogger.error(getString(""), getString(""), t);
			}
	   		return b;
		}
	
		/**
		 * The callback is optional, and a null bitmap from a failed retrieval is still passed on
		 * to it.
		 */
		public void deliverFrame(Bitmap bitmap)
		{
		    super.onPostExecute(bitmap);
		    if (callback != null)
		        callback.onFrame(bitmap);
		}

		@Override
		public Object doInBackground(Object[] params)
		{
		    return retrieveFrame((String[]) params);
		}

		@Override
		public void onPostExecute(Object result)
		{
		    deliverFrame((Bitmap) result);
		}
		
	}
}
