/*
 * Click listener that only dismisses the dialog it was given; TeamNotifyActivity uses it for the
 * cancel button of its delete confirmation.
 */
package com.solrovik.ballstarproject.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class TeamNotifyDismissListener implements  View.OnClickListener{
    final TeamNotifyActivity activity;
    final AlertDialog dialog;
    TeamNotifyDismissListener(TeamNotifyActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
