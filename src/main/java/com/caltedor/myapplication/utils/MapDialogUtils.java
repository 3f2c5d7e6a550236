package com.caltedor.myapplication.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class MapDialogUtils {
	/**
	 * define loading dialog
	 * */
	
	private static ProgressDialog pDialog;
	

	/**
	 * Shows a loading dialog.
	 * */
	@SuppressWarnings("deprecation")
	public static void show(Activity context) {

		dismiss();
		pDialog = new ProgressDialog(context);
		pDialog.setCancelable(true);
		pDialog.setMessage("正在加载中，请稍等....");
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		

		pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				if (pDialog == dialog) pDialog = null;
			}
		});

		// This listener will be invoked if user cancelled the dialog.
		// Set pDialog to null too.
		pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
				if (pDialog == dialog) pDialog = null;
			}
		});

		// Show it if not shown.
		if (!pDialog.isShowing()) {

			pDialog.show();

		}

	}

	// Dismiss when needed.
	public static void dismiss() {

		if (pDialog != null) {

			pDialog.dismiss();
			pDialog = null;
		}

	}
}
