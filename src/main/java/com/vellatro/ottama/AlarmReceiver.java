package com.vellatro.ottama;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * アラームを受け取るクラス
 */
public class AlarmReceiver extends BroadcastReceiver {
private static final String TAG = "AlarmReceiver";

public static final String
	INTENT_ACTION	= "ACTION_ALARM",
	INTENT_DUMMY	= "INTENT_DUMMY_",
	INTENT_URI		= "INTENT_URI",				// pushさせるボタンとしてでてくるURI
	INTENT_TEXT		= "INTENT_TEXT",			// 通知バーに表示させる文字列
	INTENT_ID		= "INTENT_ID";				// 通知バーに表示させるためのID番号


@Override
public void onReceive(Context context, Intent intent) {
	// getAction() may be null, in which case this throws; only ACTION_ALARM is handled.
	if (intent.getAction().equals(INTENT_ACTION)) {
		String uri = intent.getStringExtra(INTENT_URI);
		String text = intent.getStringExtra(INTENT_TEXT);
		// The id defaults to 0 when the extra is absent.
		int id = intent.getIntExtra(INTENT_ID, 0);
		notifyBoil(context, text, uri, id);
		}
	}


/**
 * Returns early when text or url is missing. Otherwise posts the notification under id, so a later
 * alarm with the same id replaces it; tapping it opens OEgg and clears it.
 */
public void notifyBoil(Context cxt, String text, String url, int id) {
	// 通知用のIntentを準備する
	if (cxt == null || text == null || url == null) {
		return;
		}
	NotificationManager mgr = (NotificationManager)cxt.getSystemService(Context.NOTIFICATION_SERVICE);//ノーティフィケーションマネージャを取得。

	Intent intent = new Intent(cxt,OEgg.class );//通知に表示するアクティビティに飛ぶIntent
	PendingIntent pen = PendingIntent.getActivity( cxt, 0, intent , 0 );//遅延アクティビティを作成
	Notification notification = new Notification.Builder(cxt)
			.setSmallIcon(R.drawable.icon)
			.setContentTitle(cxt.getString(R.string.app_name))
			.setTicker(text)
			.setContentText(text)
			.setContentIntent(pen)
			.setAutoCancel(true)
			.build();
	mgr.notify(id, notification);//通知を表示
	}
}
