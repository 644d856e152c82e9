/*
 * Checks that creating OEgg and sending one button event each write one tracker log line, in that
 * order.
 */
package com.vellatro.ottama;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class OeggGoogleAnalyticsTest {

	@Test
	public void pageViewAndButtonTapReachTheTracker() {
		OEgg activity = Robolectric.buildActivity(OEgg.class).setup().get();
		new OeggGoogleAnalytics().doTrackButtonEvent("スタート", activity);

		List<LogItem> hits = ShadowLog.getLogsForTag("GoogleAnalyticsTracker");
		// There must be exactly two hits: first the page view from OEgg.onCreate, then the event,
		// whose last field is the value 0.
		assertEquals(2, hits.size());
		assertEquals(OeggGoogleAnalytics.PROPATY_ID + " page /OEgg", hits.get(0).msg);
		assertEquals(OeggGoogleAnalytics.PROPATY_ID + " event " + OeggGoogleAnalytics.GA_ACTION + " "
				+ OeggGoogleAnalytics.GA_ACTION_TYPE_BUTTON + " スタート 0", hits.get(1).msg);
	}
}
