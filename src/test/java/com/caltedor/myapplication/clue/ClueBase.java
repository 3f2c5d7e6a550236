package com.caltedor.myapplication.clue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.myapplication.AppTestBase;

/** Keeps a session as LoginUtil does, opens screens with their callers' extras and finds shown rows. */
abstract class ClueBase extends AppTestBase {


    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent i = new Intent(app(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return start(screen, i);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /** The shown TextView whose text is t, or null. */
    static TextView shown(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = shown(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        return null;
    }

    /** Clicks the view with this id in the list row that shows t. */
    static void clickRow(Activity a, String t, int id) {
        click(((View) shown(a.getWindow().getDecorView(), t).getParent()).findViewById(id));
    }
}
