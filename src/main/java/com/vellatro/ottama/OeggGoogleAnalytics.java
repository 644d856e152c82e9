/*
 * Wraps the GoogleAnalyticsTracker singleton. The property ID is chosen once in the constructor.
 * Each tracking method starts a new session under that ID before sending a page view or a button
 * event.
 */
package com.vellatro.ottama;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class OeggGoogleAnalytics {
	public static final String PROPATY_ID = "YOUR_GA_PROPERTY_ID";//"UA-XXXX-Y" ；
	public static final String PROPATY_ID_DEBUG = "YOUR_GA_DEBUG_PROPERTY_ID";//"UA-XXXX-Y" ；
	/**
	 * The "& false" makes this false in every build, so PROPATY_ID is used; per the comment,
	 * changing it to true would use the debug ID in debug builds.
	 */
	public static final boolean _DEBUG_MODE_GOOGLE_ANALYTICS_ = BuildConfig.DEBUG & false;	// 有効にするには、false を true にすること

	/**
	 * Passed to startNewSession as its dispatch-period argument.
	 */
	public static final int		TRACKING_INTERVAL = 20;
	public static final String GA_ACTION = "アクション"; 
	
	public static final String GA_ACTION_TYPE_BUTTON = "ボタンタップ";
	private final String propatyID;
	
	/**
	 * The chosen ID is stored; each tracking call below starts a session under it.
	 */
	public OeggGoogleAnalytics() {
		if(_DEBUG_MODE_GOOGLE_ANALYTICS_){
			propatyID = PROPATY_ID_DEBUG;
		}
		else {
			propatyID = PROPATY_ID;
		}
	}


	public void doTrackPageView(String urlString, Context context) {
		GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(propatyID, TRACKING_INTERVAL, context);
		tracker.trackPageView(urlString);
	}

	public void doTrackButtonEvent(String name, Context context) {
		GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(propatyID, TRACKING_INTERVAL, context);
		// Sent with category GA_ACTION, action GA_ACTION_TYPE_BUTTON, the button name as label and
		// a value of 0.
		tracker.trackEvent(GA_ACTION, GA_ACTION_TYPE_BUTTON, name, 0);
	}
}
