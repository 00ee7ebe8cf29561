/*
 * Builds a fresh dialog from dialog_rating on each showDialog and sends its events to one
 * listener. Every star tap goes to onRatingChanged, the submit button goes to onSubmit with the
 * final rating, and a cancel goes to onDismiss. The listener must be set before showDialog,
 * because each callback calls it directly.
 */
package com.evririo.kannadasongs.ratinghelper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.evririo.kannadasongs.R;

/**
 * Asks for a star rating. Submitting hands the rating to the listener; closing the dialog in any
 * other way (back, a tap outside) reaches onDismiss.
 */
public class RatingDialog {

    // Static so that the listener can shake the submit button of the dialog shown last.
    public static View btnSubmit;
    private final Context context;
    private RatingDialogInterFace ratingDialogListener;

    public RatingDialog(Context context) {
        this.context = context;
    }

    public void setRatingDialogListener(RatingDialogInterFace ratingDialogListener) {
        this.ratingDialogListener = ratingDialogListener;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rating);
        final StarRatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        // Replaced on every showDialog, so it always refers to the newest dialog's button.
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ratingBar.setOnRatingChangeListener(new StarRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(StarRatingBar bar, float rating) {
                // Fires on each star tap, before any submit, with a whole value from 1 to the
                // number of stars.
                ratingDialogListener.onRatingChanged(rating);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, unlike cancel, does not reach the cancel listener below.
                dialog.dismiss();
                // If no star was tapped, the StarRatingBar still holds its initial 0, and that is
                // what onSubmit receives.
                ratingDialogListener.onSubmit(ratingBar.getRating());
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                ratingDialogListener.onDismiss();
            }
        });
        dialog.show();
    }

    public interface RatingDialogInterFace {
        void onDismiss();

        void onSubmit(float rating);

        void onRatingChanged(float rating);
    }
}
