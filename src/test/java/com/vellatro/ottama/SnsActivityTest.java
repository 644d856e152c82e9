/*
 * Tests SnsActivity's sharing flow against activities registered in Robolectric's package manager.
 * It also tests the file-to-content URI lookup, using a SQLite-backed provider for the "media"
 * authority. share starts the activity with text, a picture URI and a long handle. The activity
 * either opens a chooser for result or finishes at once. In both cases the handle must come back
 * in the result intent.
 */
package com.vellatro.ottama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SnsActivityTest {
	private static final String TEXT = "たまごをゆでました";
	private static final String PICTURE = "content://media/external/images/media/5";
	/**
	 * assertResult compares the returned INTENT_NATIVE_OBJ against this value, with 0 as the
	 * default when the extra is missing.
	 */
	private static final long HANDLE = 0x1234567890L;

	/** A device's media store, backed by SQLite, for the "media" authority. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * An in-memory database, so the rows exist only as long as this provider instance.
		 */
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			// queries ignore the uri and read this table. _data holds the file path that the test
			// inserts.
			db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return ContentUris.withAppendedId(uri, db.insert("images", null, values));
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	/**
	 * Registers an activity in packageName that accepts ACTION_SEND for text/plain, so share
	 * intents can resolve to it.
	 */
	private static void installTextSender(String packageName) throws Exception {
		ComponentName sender = new ComponentName(packageName, packageName + ".Share");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sender);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sender, filter);
	}

	private static SnsActivity share() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SnsActivity.class);
		i.putExtra(SnsActivity.INTENT_SNS_ACTION, 257);
		i.putExtra(SnsActivity.INTENT_SNS_TEXT, TEXT);
		i.putExtra(SnsActivity.INTENT_SNS_PICTURE_URI, PICTURE);
		i.putExtra(SnsActivity.INTENT_NATIVE_OBJ, HANDLE);
		return Robolectric.buildActivity(SnsActivity.class, i).setup().get();
	}

	private static void assertResult(SnsActivity activity, int code) {
		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(code, shadow.getResultCode());
		assertEquals(HANDLE, shadow.getResultIntent().getLongExtra(SnsActivity.INTENT_NATIVE_OBJ, 0));
	}

	@Test
	public void sharesToTwitterClientsAndReportsBack() throws Exception {
		installTextSender("com.twitter.android");
		installTextSender("jp.r246.twicca");
		installTextSender("com.example.mail");

		// The same flow runs twice. The chooser's result code, OK and then CANCELED, must pass
		// straight through as the activity's own result.
		for (int code : new int[] { Activity.RESULT_OK, Activity.RESULT_CANCELED }) {
			SnsActivity activity = share();
			IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(SnsActivity.REQUEST_CODE, chooser.requestCode);
			assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
			List<Intent> targets = new ArrayList<Intent>();
			// The chooser's main intent and its initial intents are the share targets. Together
			// they must be exactly the first two senders installed above, each carrying the text
			// and picture, with com.example.mail left out.
			targets.add(chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT));
			for (Parcelable p : chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
				targets.add((Intent) p);
			}
			Set<String> packages = new HashSet<String>();
			for (Intent target : targets) {
				packages.add(target.getPackage());
				assertEquals(TEXT, target.getStringExtra(Intent.EXTRA_TEXT));
				assertEquals(Uri.parse(PICTURE), target.getParcelableExtra(Intent.EXTRA_STREAM));
			}
			assertEquals(2, targets.size());
			assertEquals(Set.of("com.twitter.android", "jp.r246.twicca"), packages);

			// A null data intent is enough, since only the code and the handle are checked.
			shadowOf(activity).receiveResult(chooser.intent, code, null);
			assertResult(activity, code);
		}
	}

	@Test
	public void noTwitterClientCancelsAtOnce() throws Exception {
		// The only sender installed is outside the two expected packages. No chooser is started,
		// and the activity finishes at once with RESULT_CANCELED.
		installTextSender("com.example.mail");
		assertResult(share(), Activity.RESULT_CANCELED);
	}

	@Test
	public void filePathToContentUri() {
		Context context = RuntimeEnvironment.getApplication();
		// Registers MediaProvider under the authority used by MediaStore's external images uri, so
		// the resolver calls below reach it.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/Egg.png");
		Uri stored = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		// A file uri whose path matches a stored _data row maps to the content uri for that row's
		// id. A path with no row gives null.
		Uri found = SnsActivity.fileUri2contentUri(context, Uri.parse("file:///sdcard/DCIM/Egg.png"));
		assertEquals("content://media/external/images/media/" + ContentUris.parseId(stored), found.toString());
		assertNull(SnsActivity.fileUri2contentUri(context, Uri.parse("file:///sdcard/DCIM/other.png")));
	}
}
