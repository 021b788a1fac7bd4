// Stand-in for the youmi ad SDK, which can't be had here: an ad bar that shows no ad and fetches nothing.
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The listener is only stored and never called, since this stub fetches no ad and so has
	 * nothing to report.
	 */
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}
}
