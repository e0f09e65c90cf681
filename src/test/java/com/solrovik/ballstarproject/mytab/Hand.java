package com.solrovik.ballstarproject.mytab;

import static com.solrovik.ballstarproject.Phone.clickable;
import static com.solrovik.ballstarproject.Phone.row;
import static com.solrovik.ballstarproject.Phone.stroke;
import static com.solrovik.ballstarproject.Phone.tap;
import static com.solrovik.ballstarproject.Phone.until;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What only the my-tab tests do: loading states, pick-list and date dialogs, swiping a row; not a test. */
final class Hand {
    private Hand() {
    }

    /** The message a LoadingLayout shows in its empty or error state. */
    static String stateText(View loadingLayout) {
        return ((TextView) ((ViewGroup) ((ViewGroup) loadingLayout).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /** Whether a toast with this text was shown (other screens' replies may toast after it). */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps row i of a pick-list dialog (about_dialog / about_dialog2), then its OK. */
    static void pick(int row) throws InterruptedException {
        Dialog dialog = dialog();
        RecyclerView list = dialog.findViewById(R.id.adout_data_recy);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        tap(clickable(row(list, row)));
        tap(dialog.findViewById(R.id.determine_adout_tv));
    }

    /** OK on the date picker as it opened. */
    static void okDate() throws InterruptedException {
        tap(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Swipes row i of a list to the left, then taps the delete button that shows. */
    static void swipeAndDelete(RecyclerView list, int row) {
        View item = row(list, row);
        stroke(list, 900, item.getTop() + item.getHeight() / 2f, -700);
        row(list, row);
        View delete = item.findViewById(R.id.item_delete);
        android.graphics.Rect r = new android.graphics.Rect();
        delete.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(delete, r);
        stroke(list, r.centerX(), r.centerY(), 0);
    }
}
