/*
 * Builds a dialog with no title bar that shows a progress layout with a message from the caller.
 * The static factory applies the dialog style, inflates the layout, fills in its message text and
 * sets the layout as content. It returns the dialog unshown, so the caller decides when to call
 * show.
 */
package com.BRIMELOR.prompt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tt.R;

public class MyProgressDialog extends Dialog {

	public MyProgressDialog(Context context) {
		super(context);
	}

	public MyProgressDialog(Context context, boolean cancelable,
                            DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static MyProgressDialog createProgressDialog(Context context, String content) {
		MyProgressDialog dialog = new MyProgressDialog(context, R.style.dialog);
		// Window features must be requested before setContentView; requesting them afterwards
		// throws, so this order matters.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View layout = LayoutInflater.from(context).inflate(
                R.layout.progress_dialog, null);
		TextView message = (TextView) layout.findViewById(R.id.message);
		message.setText(content);
		dialog.setContentView(layout);
		return dialog;
	}
}
