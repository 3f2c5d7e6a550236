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

}
