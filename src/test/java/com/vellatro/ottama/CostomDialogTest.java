package com.vellatro.ottama;

import static org.junit.Assert.assertTrue;

import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CostomDialogTest {

	@Test
	public void opensWithDialog1Theme() {
		// setup() brings the activity to resumed, so the dialog has a window to attach to.
		OEgg activity = Robolectric.buildActivity(OEgg.class).setup().get();
		CostomDialog dialog = new CostomDialog(activity);
		dialog.show();
		assertTrue(dialog.isShowing());
		// dialog1 is a dialog theme: it floats over the activity, whose own theme does not.
		TypedValue floating = new TypedValue();
		dialog.getContext().getTheme().resolveAttribute(android.R.attr.windowIsFloating, floating, true);
		assertTrue(floating.data != 0);
	}
}
