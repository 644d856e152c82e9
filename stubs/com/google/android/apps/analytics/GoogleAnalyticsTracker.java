/*
 * Stand-in for the Google Analytics SDK for Android (version 1), which no registry serves.
 * Analytics is an outside service and is not rebuilt: this sends nothing and only logs each hit
 * it is given under the tag "GoogleAnalyticsTracker". Only the members that the app calls.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final String TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();
	private String accountId;

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	/**
	 * Ignores dispatchPeriod, which the real tracker uses to time dispatch.
	 */
	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
		this.accountId = accountId;
	}

	public void trackPageView(String page) {
		Log.i(TAG, accountId + " page " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, accountId + " event " + category + " " + action + " " + label + " " + value);
	}
}
