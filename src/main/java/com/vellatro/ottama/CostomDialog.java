/*
 * Dialog whose only constructor applies the dialog1 style.
 */
package com.vellatro.ottama;

import android.app.Dialog;
import android.content.Context;

public class CostomDialog extends Dialog {
public CostomDialog(Context context) {
	super(context, R.style.dialog1);
}
}
