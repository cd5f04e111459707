/*
 * Stand-in for the SweetAlertDialog library, which no package registry here serves. It has only
 * the members that the app calls, and shows them on the support library's AlertDialog: the title,
 * the text, a confirm button and, when asked for, a cancel button; a click on either calls its
 * listener with this dialog. The alert type draws no icon or animation here.
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

public class SweetAlertDialog extends AlertDialog {
    public static final int WARNING_TYPE = 1;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private String titleText, contentText, confirmText = "OK", cancelText = "Cancel";
    private boolean showCancel;
    private OnSweetClickListener confirmListener, cancelListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    public SweetAlertDialog setTitleText(String text) { titleText = text; return this; }
    public SweetAlertDialog setContentText(String text) { contentText = text; return this; }
    public SweetAlertDialog setConfirmText(String text) { confirmText = text; return this; }
    public SweetAlertDialog setCancelText(String text) { cancelText = text; return this; }
    public SweetAlertDialog showCancelButton(boolean show) { showCancel = show; return this; }
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) { confirmListener = listener; return this; }
    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) { cancelListener = listener; return this; }

    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(titleText);
        setMessage(contentText);
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> {
            if (confirmListener != null) confirmListener.onClick(this);
        });
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> {
                if (cancelListener != null) cancelListener.onClick(this);
            });
        }
        super.onCreate(savedInstanceState);
    }
}
