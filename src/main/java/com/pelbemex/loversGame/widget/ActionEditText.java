/*
 * An edit text that rewrites the keyboard editor options after the superclass fills them in. Some
 * action codes are replaced with Done, and the no-enter-action flag is cleared, so the soft
 * keyboard shows its action key in place of a plain newline enter.
 */
package com.pelbemex.loversGame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @describe 强制显示默认键盘问题：去除enter功能
 */

public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // The low byte holds the action code. The test below is a bit test against Done's value
        // (6), not an equality check, so Go, Search, Send, Next, Done and Previous all pass it.
        // Next (5) passes, for example, because 5 & 6 = 4.
        int imeActions = outAttrs.imeOptions & 0xff;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // XOR with the extracted bits zeroes the whole action byte, so OR-ing in Done leaves
            // exactly Done. OR-ing alone could merge two codes.
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // With this flag set, the keyboard shows a plain enter key instead of the action key.
        // Clearing it brings the action key back.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }

}
