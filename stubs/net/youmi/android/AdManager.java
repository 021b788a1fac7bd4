// Stand-in for the youmi ad SDK, which can't be had here: takes the app's keys and contacts no server.
package net.youmi.android;

public class AdManager {
	public static void init(String appId, String appSecret, int refreshSeconds, boolean testMode, String version) {
	}
}
