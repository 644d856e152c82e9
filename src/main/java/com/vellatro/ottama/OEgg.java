/*
 * Launcher activity that records a page view when created and, on the back key, asks
 * DialogActivity to confirm quitting; it finishes only when that request comes back with
 * RESULT_OK.
 */
package com.vellatro.ottama;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * ランチャーから起動されるアクティビティ
 */
public class OEgg extends Activity {
public static final String TAG = "OEgg";

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The page name is "/" plus TAG, giving "/OEgg", the exact string the analytics test expects.
	new OeggGoogleAnalytics().doTrackPageView("/" + TAG, this);
	}

/** 戻るキーで終了確認ダイアログを出す */
@Override
public void onBackPressed() {
	Intent i = new Intent(this, DialogActivity.class);
	i.putExtra(DialogActivity.INTENT_DIALOG_KIND, DialogActivity.DIALOG_KIND_FINISH_APP);
	startActivityForResult(i, DialogActivity.REQUEST_CODE);
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// 「はい」が押されたら終了する
	if (requestCode == DialogActivity.REQUEST_CODE && resultCode == RESULT_OK) {
		finish();
		}
	}
}
