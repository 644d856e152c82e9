/*
 * Sends the receiver's broadcast action twice and checks the posted notifications through
 * Robolectric's shadow NotificationManager.
 */
package com.vellatro.ottama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	@Test
	public void alarmPostsNotificationThatOpensOEgg() {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// This broadcast has no INTENT_TEXT, and nothing is posted: the count stays 0.
		context.sendBroadcast(new Intent(AlarmReceiver.INTENT_ACTION)
				.putExtra(AlarmReceiver.INTENT_URI, "oegg://boil")
				.putExtra(AlarmReceiver.INTENT_ID, 3));
		// sendBroadcast only queues delivery on the main looper, and idling it runs the receiver.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(mgr).size());

		context.sendBroadcast(new Intent(AlarmReceiver.INTENT_ACTION)
				.putExtra(AlarmReceiver.INTENT_TEXT, "たまごがゆであがりました")
				.putExtra(AlarmReceiver.INTENT_URI, "oegg://boil")
				.putExtra(AlarmReceiver.INTENT_ID, 3));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(mgr).size());
		// The notification is looked up by the INTENT_ID value, 3, so that extra becomes its id.
		Notification notification = shadowOf(mgr).getNotification(3);
		assertEquals("たまごがゆであがりました", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Auto-cancel is set and the content intent targets OEgg, so tapping opens the app and
		// clears the notification.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(OEgg.class.getName(), opens.getComponent().getClassName());
	}
}
