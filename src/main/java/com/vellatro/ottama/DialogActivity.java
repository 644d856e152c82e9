/*
 * Shows a confirmation dialog chosen by the INTENT_DIALOG_KIND extra. The activity then finishes
 * through finishDialog with RESULT_OK or RESULT_CANCELED. The kind is echoed in the result extras
 * so the caller can tell which dialog answered. A missing or unknown kind is cancelled without
 * showing anything.
 */
package com.vellatro.ottama;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class DialogActivity extends Activity {
public static final String TAG = "DialogActivity";

public static final int REQUEST_CODE	= 40000;

public static final String 
	INTENT_RESULT					= "INTENT_RESULT",
	INTENT_DIALOG_KIND				= "INTENT_DIALOG_KIND";

/**
 * Kind 1 is the only kind handled; any other value finishes at once with RESULT_CANCELED.
 */
public static final int 
    DIALOG_KIND_FINISH_APP     		= 1;

public int mDialogKind;
public boolean mResult;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	Intent i = getIntent();
	// An absent extra reads as 0 and falls to the default branch.
	mDialogKind = i.getIntExtra(INTENT_DIALOG_KIND, 0);
	
	switch(mDialogKind){

	case DIALOG_KIND_FINISH_APP:
		dialogFinishApp();
		break;
	default:
		finishDialog(RESULT_CANCELED);
	}
}

/** 終了確認ダイアログ */
private void dialogFinishApp(){
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle(R.string.dialog_finish_check_msg);
	       alertDialogBuilder.setMessage(R.string.dialog_finish_app_msg);

	       alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {

	           	finishDialog(RESULT_OK);

	           }
	       });

	       alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {

	           	finishDialog(RESULT_CANCELED);

	           }
	       });

	       // Back cannot dismiss the dialog, so only the two buttons end the activity, and each of
	       // them sets a result.
	       alertDialogBuilder.setCancelable(false);

	       // Create the AlertDialog
	       AlertDialog alertDialog = alertDialogBuilder.create();

	       // Display the dialog
	       alertDialog.show();
	}

private void finishDialog(int result){
   // 戻り値に値を詰める
	Intent i = new Intent();
	Bundle extras = new Bundle();
	// Both the yes and no paths send the kind back, whatever the result code.
	extras.putInt(INTENT_DIALOG_KIND, mDialogKind);	
	i.putExtras(extras);
	setResult(result,i);
	finish();	
}
}
