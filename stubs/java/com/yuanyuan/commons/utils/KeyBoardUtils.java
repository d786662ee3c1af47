// Stand-in for the yuanyuan commons library's KeyBoardUtils: hides the soft keyboard.
package com.yuanyuan.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void closeKeybord(EditText editText, Context context) {
        hide(context, editText.getWindowToken());
    }

    public static void closeKeybord(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hide(activity, focus.getWindowToken());
        }
    }

    /** Hides the keyboard when a touch lands outside the focused EditText. */
    public static void hideKeyboard(MotionEvent ev, View focus, Activity activity) {
        if (focus instanceof EditText) {
            Rect r = new Rect();
            focus.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                hide(activity, focus.getWindowToken());
            }
        }
    }

    private static void hide(Context context, android.os.IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }
}
