/*
 * Sends two kinds of diagnostic report to remote endpoints as URL-encoded HTTP POST forms, each on
 * a new background thread so the caller never waits on the network. Both reports attach the
 * publisher id and device details held in AlberenConstants plus a timestamp from getdateTime. The
 * crash report also carries caller-supplied exception, method, download URL, zone and flag fields,
 * and is sent only while crash tracking is switched on. Errors raised during a request are caught
 * and dropped, and each worker shuts down its own client's connection manager when it finishes.
 */
package alberen.sdk;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class DebugTrack {

	/**
	 * Builds a failure report with an empty zone_id and posts it to Failure_url; the caller gets
	 * no result and no error back.
	 */
	static void SendFailureReport()
	{
		try
		{
			Thread t = new Thread(new Runnable() 
			{
				public void run()
				{
					// A URL of four characters or fewer, including an empty one, skips the request
					// entirely, so no client is created.
					if(AlberenConstants.Failure_url.length()>4)
					{

						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(AlberenConstants.Failure_url);
						try
						{
							List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
							nameValuePair.add(new BasicNameValuePair("publisher_id", AlberenConstants.strPublisherId));
							nameValuePair.add(new BasicNameValuePair("zone_id", ""));
							nameValuePair.add(new BasicNameValuePair("os", AlberenConstants.OS_version));
							nameValuePair.add(new BasicNameValuePair("os_name", AlberenConstants.OS));
							nameValuePair.add(new BasicNameValuePair("model", AlberenConstants.model));
							nameValuePair.add(new BasicNameValuePair("manufacturer", AlberenConstants.brand));
							nameValuePair.add(new BasicNameValuePair("ajv", AlberenConstants.ajv));
							nameValuePair.add(new BasicNameValuePair("datetime", getdateTime()));

							// The form is encoded as UTF-8 here, while the crash report relies on
							// the library's default charset.
							httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
							HttpResponse response = httpClient.execute(httpPost);
							// The response body is read in full and the text discarded; only the
							// side effect of consuming the entity matters.
							EntityUtils.toString(response.getEntity());
						}
						catch (UnsupportedEncodingException e) 
						{

						}
						catch(Exception ex)
						{

						}
						// Runs after both a successful request and a caught exception, releasing
						// the connections this one-off client opened.
						httpClient.getConnectionManager().shutdown();
					}
				}
			});
			t.start();
		}
		catch(Exception ex)
		{

		}
	}

	/**
	 * The className and lineNumber arguments are accepted but do not appear in the posted form.
	 */
	public static void SendExceptionReport(final String exception,final String clas_method,final String downloadurl,final String publisherid,final String zoneid,final String extra_flag, final String className,int lineNumber ) 
	{
		try
		{
			if(AlberenConstants.isCrashTrackingActive)
			{
				Thread t = new Thread(new Runnable() {

					public void run() {
						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(AlberenConstants.Crash_url);

						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
						nameValuePairs.add(new BasicNameValuePair("exception", exception));
						nameValuePairs.add(new BasicNameValuePair("class_method", clas_method));
						nameValuePairs.add(new BasicNameValuePair("download_url", downloadurl));
						nameValuePairs.add(new BasicNameValuePair("publisher_id", AlberenConstants.strPublisherId));

						// An empty zoneid falls back to AlberenConstants.strDisplayVideoZoineId,
						// so every crash report carries some zone value.
						if(zoneid.length()>0)
						{
							nameValuePairs.add(new BasicNameValuePair("zone_id", zoneid));
						}
						else
						{
							nameValuePairs.add(new BasicNameValuePair("zone_id", AlberenConstants.strDisplayVideoZoineId));
						}
						nameValuePairs.add(new BasicNameValuePair("extra_flag", extra_flag));
						nameValuePairs.add(new BasicNameValuePair("os", AlberenConstants.OS_version));
						nameValuePairs.add(new BasicNameValuePair("os_name", AlberenConstants.OS));
						nameValuePairs.add(new BasicNameValuePair("model", AlberenConstants.model));
						nameValuePairs.add(new BasicNameValuePair("manufacturer", AlberenConstants.brand));
						nameValuePairs.add(new BasicNameValuePair("ajv", AlberenConstants.ajv));
						nameValuePairs.add(new BasicNameValuePair("datetime", getdateTime()));

						try {
							httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						} catch (UnsupportedEncodingException e) 
						{

						}
						try 
						{
							HttpResponse response = httpClient.execute(httpPost);
							EntityUtils.toString(response.getEntity());

						} catch (IllegalStateException e) 
						{

						} catch (ClientProtocolException e) 
						{

						} catch (IOException e) 
						{

						} catch (Exception e) 
						{

						}
						httpClient.getConnectionManager().shutdown();
					}
				});
				t.start();
			}
		}
		catch(Exception ex)
		{
			// If creating or starting the thread throws, that error is reported through this same
			// method, with "DebugTrack" as the class name and lineNumber 0.
			SendExceptionReport(ex.toString(), "SendExceptionReport()","","","","","DebugTrack",0);
		}
	}
	/**
	 * Formats the current time with the default locale's default date-time style, so the text
	 * layout varies by device locale.
	 */
	public static String getdateTime()
	{
		DateFormat df = DateFormat.getDateTimeInstance();
		return df.format(Calendar.getInstance().getTime());
	}
}
