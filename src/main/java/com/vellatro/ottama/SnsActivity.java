/*
 * Transparent activity that shares text, and optionally an image URI, through an app picker. The
 * picker only lists installed apps on a fixed Twitter-client package list. The long handle from
 * INTENT_NATIVE_OBJ is put back in the result intent on every finish path, so the caller can match
 * the outcome to its request. When no listed app is installed, it finishes at once with
 * RESULT_CANCELED. Only action 257 is handled. fileUri2contentUri is a separate static helper that
 * maps a file path to a MediaStore image URI.
 */
package com.vellatro.ottama;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SnsActivity extends Activity {
public static final String TAG = "SnsActivity";
public static final int REQUEST_CODE			= 20000;

public static final String 
	INTENT_NATIVE_OBJ		= "INTENT_NATIVE_OBJ",		// 長整数型
	INTENT_SNS_ACTION		= "INTENT_SNS_ACTION",		// まず判定するのに必要な動作種別
	INTENT_SNS_TEXT			= "INTENT_SNS_TEXT",		// 文字列
	INTENT_SNS_PICTURE_PASS	= "INTENT_SNS_PICTURE_PASS",	//	画像本体
	INTENT_SNS_PICTURE_URI	= "INTENT_SNS_PICTURE_URI",	//	画像へのURI
	POST_RESULT				= "POST_RESULT"; 


private static final int SNS_TWITTER = 1;
private static final int SNS_FACEBOOK = 2;


/**
 * Static, so it is shared by all instances; the value from the latest onCreate is the one
 * onActivityResult returns.
 */
private static long mNativeObj;
private int mSnsAction,mSnsKind;
private String mText,mPicturePass,mPictureUri;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	//Activityを透過表示にする
		setTheme(android.R.style.Theme_Translucent);
		// While this activity is in front, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Intent intent = getIntent();
		// データを取り出す
		mSnsAction = intent.getIntExtra(INTENT_SNS_ACTION, 0);
		mText = intent.getStringExtra(INTENT_SNS_TEXT);
		mPicturePass = intent.getStringExtra(INTENT_SNS_PICTURE_PASS);
		mPictureUri = intent.getStringExtra(INTENT_SNS_PICTURE_URI);
		// Defaults to 0 when the caller gave no handle.
		mNativeObj = intent.getLongExtra(INTENT_NATIVE_OBJ, 0);
		switch(mSnsAction){

		case 257: // Twitter投稿
			mSnsKind = SNS_TWITTER;
		    // Returns null when no listed client is installed; with no picture URI, only text is
		    // shared.
		    Intent chooserIntent = filterChooserSns(mSnsKind,mText,mPictureUri);
		    if(chooserIntent != null){
			startActivityForResult(chooserIntent, SnsActivity.REQUEST_CODE);
		    }
		    else {

			    Intent ri = new Intent();
				ri.putExtra(INTENT_NATIVE_OBJ, mNativeObj);
				
		    	setResult(RESULT_CANCELED, ri);
		    	finish();
		    }
			break;
		
		}
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	super.onActivityResult(requestCode, resultCode, data);
	Intent intent = new Intent();
	intent.putExtra(INTENT_NATIVE_OBJ,mNativeObj);
	// For our own request the chooser's RESULT_OK is passed on and any other code cancels; the
	// handle goes back either way. Any other request code forwards its result code.
	if (requestCode == REQUEST_CODE) {
		switch (resultCode) {
        case RESULT_OK:
            setResult(RESULT_OK, intent);
            break;
        default:
            setResult(RESULT_CANCELED, intent);
            break;
	}
}
	else {
		setResult(resultCode, intent);
	}
	finish();
}

/**
 * Matches the exact package name; null or any unlisted name gives false.
 */
private boolean checkTwitterClients(String packageName){
	boolean ret = false;
	if(	packageName != null &&
			(packageName.equals("com.twitter.android" )			// 本家
				|| packageName.equals("jp.r246.twicca" )
				|| packageName.equals("jp.ne.biglobe.twipple" )	// ツイップル
				|| packageName.equals("com.handmark.tweetcaster" )
				|| packageName.equals("com.levelup.touiteur" )
				|| packageName.equals("net.janesoft.janetter.android.free" )
				|| packageName.equals("com.hootsuite.droid.full" )
				|| packageName.equals("com.seesmic" )
			)){
		ret = true;
	}
	return ret;
}
/**
 * Two of these packages are also on the Twitter list, so those apps count for both.
 */
private boolean checkFacebookClients(String packageName){
	boolean ret = false;
	if(	packageName != null &&
			( packageName.equals("com.facebook.katana" )			// 本家
				|| packageName.equals("com.hootsuite.droid.full" )
				|| packageName.equals("com.seesmic" )
			)){
		ret = true;
	}
	return ret;
}

private Intent filterChooserSns(int snsKind,String msg,String imageUri){
    final List<Intent> targetedShareIntents = new ArrayList<Intent>();	// インタンテントの配列を取得し、結果を投げる

    Intent chooserIntent = null;
	final Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("text/plain");
    final PackageManager pm = getPackageManager();
    final List<ResolveInfo> resInfo =  pm.queryIntentActivities(i, 0);
    if(!resInfo.isEmpty()){
	    for (final ResolveInfo resolveInfo : resInfo) {
	        final String packageName = resolveInfo.activityInfo.packageName;
	        boolean checkPackage = false;
	        // Any other kind leaves checkPackage false, so no targets are built and null is
	        // returned.
	        switch(snsKind){
	        case SNS_TWITTER:
	        	checkPackage = checkTwitterClients(packageName);
	        	break;
	        case SNS_FACEBOOK:
	        	checkPackage = checkFacebookClients(packageName);
	        	break;
	        }
	        if(checkPackage){
	        	Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
	            targetedShareIntent.setType(imageUri != null ? "image/*" : "text/plain");
	            targetedShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, msg);
	            targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
	            if(imageUri != null){
	            	targetedShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
	            }
	            // Pins each intent to one app, so the picker shows exactly the filtered clients.
	            targetedShareIntent.setPackage(packageName);
	            targetedShareIntents.add(targetedShareIntent);
	            Log.v(TAG,packageName);
	        }
	    }
	    if(targetedShareIntents.size() != 0){
	    // The last match becomes the picker's main target and the rest go in as initial intents.
	    // Removing it first keeps it from appearing twice: for matches [A,B,C], C is the main
	    // target and A,B are extras.
	    chooserIntent = Intent.createChooser(targetedShareIntents.remove(targetedShareIntents.size() -1), getString(R.string.select_app));
	    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
	    }

    }
    	return chooserIntent;
}
/**
 * Looks up the MediaStore id for the file path. It returns null when there is no match, because
 * moveToFirst fails and the read throws.
 */
public static Uri fileUri2contentUri(Context context, Uri fileUri) {
	Uri curi = null;
	Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	String[] proj = { MediaStore.Images.Media._ID };
	// Only the exact path matches.
	String sel = MediaStore.Images.Media.DATA + " = ?";
	String[] selargs = { fileUri.getPath() };
	ContentResolver contentResolver = context.getContentResolver();
	Cursor cur = null;
	try {
		// If the query returns null, moveToFirst throws and the method returns null.
		cur = contentResolver.query(baseUri, proj, sel, selargs, null);
		cur.moveToFirst();
		int cidx = cur.getColumnIndex(proj[0]);
		long mid = cur.getLong(cidx);
		// Appends the row id to the base URI: id 42 gives the base URI followed by "/42".
		curi = Uri.parse(baseUri.toString() + "/" + mid);
	} catch (Exception e) {
		Log.v("fileUri2contentUri", "file://からcontent://形式変換中にエラー", e);
	} finally {
		// The cursor is closed on both the success and the failure path.
		if (cur != null) {
			cur.close();
		}
	}
	return curi;
}
}
