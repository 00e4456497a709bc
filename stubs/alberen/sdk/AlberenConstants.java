/*
 * Stand-in for the 79 ad SDK's shared settings (the ad service is not part of this project). The
 * two report URLs are settings: the system properties alberen.failure_url and alberen.crash_url
 * point them at a server of this machine; empty, nothing is reported.
 */
package alberen.sdk;

import android.content.Context;

public class AlberenConstants {

	public static String strPublisherId = "";
	public static Context appContext;
	public static String strSkipButtonByDeveloper = "";
	public static String strDisplayVideoZoineId = "";

	public static String Failure_url = System.getProperty("alberen.failure_url", "");
	public static String Crash_url = System.getProperty("alberen.crash_url", "");
	public static boolean isCrashTrackingActive = false;

	public static String OS_version = "";
	public static String OS = "";
	public static String model = "";
	public static String brand = "";
	public static String ajv = "";
}
