package com.caltedor.myapplication.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps a session as LoginUtil does, and reads the screens a screen starts. */
abstract class BizBase extends AppTestBase {


    /** The text of a view once every row of its shown lists is laid out (each list as tall as its rows). */
    static String allRows(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + 1000, v.getTop() + v.getMeasuredHeight());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) allRows(((ViewGroup) v).getChildAt(i));
        }
        return screenText(v);
    }

    /** Turns the latest dialog's wheel to this item and confirms. */
    static void wheelPick(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        View wheel = d.findViewById(R.id.wheel_view);
        ViewGroup col = (ViewGroup) ((ViewGroup) wheel).getChildAt(0);
        int lead = 0;
        while (((TextView) col.getChildAt(lead)).length() == 0) lead++;
        int at = col.indexOfChild(shown(col, item));
        wheel.scrollTo(0, (at - lead) * col.getChildAt(at).getHeight());
        click(d.findViewById(R.id.tv_ok));
    }

    /** Clicks the latest AlertDialog's positive button (the time pickers' and confirmations' 确定). */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Puts a photo in the shared Pictures folder, opens the album with this view and picks it. */
    /** The colour of the pictures that pickImage puts in the device's gallery. */
    static final int PICKED = 0xFF2196F3;

    static File pickImage(View opener) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, "photo" + System.nanoTime() + ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(PICKED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(opener);
        AlertDialog album = (AlertDialog) ShadowDialog.getLatestDialog();
        if (album.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
            album.getListView().setItemChecked(0, true);
            confirm();
        } else {
            shadowOf(album).clickOnItem(0);
            settle();
        }
        return f;
    }

}
