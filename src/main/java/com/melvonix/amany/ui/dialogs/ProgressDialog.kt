/*
 * Shows a non-cancelable progress dialog with a transparent background that resets to zero each
 * time it is shown and dismisses itself once the bar reaches its maximum of 100.
 */
package com.melvonix.amany.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.melvonix.amany.databinding.DialogProgressBinding
import kotlin.math.roundToInt

class ProgressDialog(
    context: Context
) : Dialog(context) {

    private val binding = DialogProgressBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setProgress(DEFAULT_VALUE)
        setContentView(binding.root)
        binding.progressBar.max = 100
    }

    override fun show() {
        // Resetting before super.show lets the same instance be shown again from zero.
        setProgress(DEFAULT_VALUE)
        super.show()
    }

    fun setProgress(progress: Float) {
        setProgress(progress.roundToInt())
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        // Only a value exactly equal to max closes the dialog. For example, 99.4f rounds to 99 and
        // the dialog stays open, while 99.5f rounds to 100 and it dismisses.
        if (progress == binding.progressBar.max) dismiss()
    }

    companion object {
        private const val DEFAULT_VALUE = 0x0
    }

}
