// Stand-in for the youmi ad SDK, which can't be had here: the ad bar's listener.
package net.youmi.android;

public interface AdListener {
	void onConnectFailed();

	void onReceiveAd();
}
