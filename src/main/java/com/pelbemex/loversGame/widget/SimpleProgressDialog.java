/*
 * Wraps a dialog that holds only a spinning progress bar, with no title, no back or outside
 * cancel, a transparent window and no dimming. show and hide check isShowing first, so repeated
 * calls do nothing.
 */
package com.pelbemex.loversGame.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * @describe 简单的加载dialog
 */

public class SimpleProgressDialog {

    private final Dialog dialog;

    public SimpleProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches cannot close it, so only hide() dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));

        if (dialog.getWindow() != null) {
            //背景透明
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            //背景不变黑
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
