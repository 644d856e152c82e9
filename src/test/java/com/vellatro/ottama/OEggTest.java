/*
 * Tests OEgg's back-key flow without running DialogActivity. It captures the for-result intent
 * that OEgg starts and feeds a chosen result back. OEgg must finish on RESULT_OK and stay open on
 * RESULT_CANCELED.
 */
package com.vellatro.ottama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class OEggTest {

	private OEgg launchAndPressBack() {
		Context context = RuntimeEnvironment.getApplication();
		// This also checks that the manifest makes OEgg the launcher entry for the package.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(OEgg.class.getName(), launch.getComponent().getClassName());
		OEgg activity = Robolectric.buildActivity(OEgg.class, launch).setup().get();
		// The shadow records the started intent instead of launching DialogActivity, so the test
		// can read it back.
		activity.onBackPressed();
		return activity;
	}

	@Test
	public void backAsksToQuitAndQuitsOnYes() {
		OEgg activity = launchAndPressBack();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(DialogActivity.REQUEST_CODE, started.requestCode);
		assertEquals(DialogActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(DialogActivity.DIALOG_KIND_FINISH_APP,
				started.intent.getIntExtra(DialogActivity.INTENT_DIALOG_KIND, 0));

		// receiveResult looks up the request code under which that intent was started, so
		// onActivityResult gets DialogActivity.REQUEST_CODE together with the given result code.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void staysOpenOnNo() {
		OEgg activity = launchAndPressBack();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
		assertFalse(activity.isFinishing());
	}
}
