/*
 * Starts DialogActivity with a dialog kind and checks how it finishes. The finish-app kind shows
 * an alert whose buttons map to result codes. In every case checked, the result intent returns the
 * kind it was started with.
 */
package com.vellatro.ottama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

	/**
	 * setup runs the lifecycle through resume, so any dialog is already showing when this returns.
	 */
	private DialogActivity start(int kind) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class);
		i.putExtra(DialogActivity.INTENT_DIALOG_KIND, kind);
		return Robolectric.buildActivity(DialogActivity.class, i).setup().get();
	}

	private void assertResult(DialogActivity activity, int code, int kind) {
		assertTrue(activity.isFinishing());
		assertEquals(code, shadowOf(activity).getResultCode());
		// The -1 default makes a missing kind extra fail the check instead of matching by chance.
		assertEquals(kind, shadowOf(activity).getResultIntent().getIntExtra(DialogActivity.INTENT_DIALOG_KIND, -1));
	}

	private void answer(int button, int code) {
		DialogActivity activity = start(DialogActivity.DIALOG_KIND_FINISH_APP);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("終了確認", shadowOf(dialog).getTitle().toString());
		assertEquals("アプリを終了しますか？", shadowOf(dialog).getMessage().toString());
		// The click is followed by idling the main looper so that the handler's finish has run
		// before the result is read.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertResult(activity, code, DialogActivity.DIALOG_KIND_FINISH_APP);
	}

	@Test
	public void yesGivesOk() {
		answer(DialogInterface.BUTTON_POSITIVE, Activity.RESULT_OK);
	}

	@Test
	public void noGivesCanceled() {
		answer(DialogInterface.BUTTON_NEGATIVE, Activity.RESULT_CANCELED);
	}

	@Test
	public void unknownKindFinishesAtOnce() {
		// Kind 7 matches no dialog, so the activity finishes at once with RESULT_CANCELED and
		// still returns 7.
		assertResult(start(7), Activity.RESULT_CANCELED, 7);
	}
}
