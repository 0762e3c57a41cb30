/*
 * Gates startup on accepting the privacy terms, with the accepted state stored under
 * SpfUtil.first. decisionDialog returns at once when the terms were accepted before. Otherwise it
 * shows a non-cancelable dialog whose links open the two terms screens. Cancel finishes the caller
 * and OK hands control to IDialog.onAccept.
 */
package com.ixvato.meihua.util;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvato.meihua.R;
import com.ixvato.meihua.ui.YhxyActivity;
import com.ixvato.meihua.ui.YstkActivity;

public class DialogUtil {

    /**
     * Returns true when the privacy terms were already accepted. Otherwise it shows the dialog and
     * returns false, and the caller continues in iDialog.onAccept() once OK is tapped.
     */
    public static boolean decisionDialog(Activity activity, IDialog iDialog) {
        // Reads false until OK has been tapped once.
        boolean isFirst = SpfUtil.getValue(SpfUtil.first, false);
        if (isFirst)
            return true;
        //弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog alertDialog = builder.create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null);

        TextView tvPrivacy = view.findViewById(R.id.tvPrivacy);
        TextView tvYhxy = view.findViewById(R.id.tvYhxy);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvOK = view.findViewById(R.id.tvOK);

        alertDialog.setView(view);
        alertDialog.show();
        // Back presses and outside taps cannot dismiss it, leaving Cancel and OK as the only
        // exits.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvCancel.setOnClickListener(v -> {
            // Nothing is stored on cancel, so the dialog appears again on the next launch.
            alertDialog.cancel();
            activity.finish();
        });
        tvOK.setOnClickListener(v -> {
            alertDialog.cancel();
            iDialog.onAccept();
            // The flag is written only here, after onAccept has run.
            SpfUtil.setValue(SpfUtil.first, true);
        });
        tvPrivacy.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, YstkActivity.class));
        });

        tvYhxy.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, YhxyActivity.class));
        });
        return false;
    }

    public interface IDialog {
        void onAccept();
    }
}
