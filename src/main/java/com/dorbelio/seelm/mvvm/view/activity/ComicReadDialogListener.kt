/*
 * Closes the reader screen from a dialog button. Kind 0 first calls followViewModel.onSuccess with
 * the comic id. Both kinds then dismiss the DialogHelper and finish ComicReadActivityV2.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.view.View
import app.imagepick.DialogHelper

class ComicReadDialogListener(val kind: Int, val target: Any, val dialog: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as ComicReadActivityV2
                // This call is skipped when comicId is null, but the dialog is still dismissed and
                // the activity still finishes.
                activity.comicId?.let { comicId -> activity.followViewModel.onSuccess(comicId) }
                (dialog as DialogHelper).dismiss()
                activity.finish()
            }
            1 -> {
                (dialog as DialogHelper).dismiss()
                (target as ComicReadActivityV2).finish()
            }
            else -> throw NullPointerException()
        }
    }
}
