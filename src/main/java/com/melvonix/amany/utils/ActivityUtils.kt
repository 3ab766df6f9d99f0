/*
 * Extension helpers that show Material snackbars on a view, expose a file through the app's
 * FileProvider as a content URI, and hand file paths to the media scanner, with the single-file
 * scan routed through the array form.
 */
package com.melvonix.amany.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.melvonix.amany.R

import java.io.File

fun View.showSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

fun View.showSnackBar(message: String, actionText: String) {
    // Indefinite duration, so the bar stays up until its action, which only dismisses it, is
    // tapped.
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(actionText) { snackbar.dismiss() }
    // Lets long messages wrap to up to 5 lines.
    val textView: TextView = snackbar.view.findViewById(R.id.snackbar_text)
    textView.maxLines = 5
    snackbar.show()
}

fun Context.getProviderFileUri(file: File): Uri? {
    // Authority is the package name plus ".provider"; getUriForFile throws for a file outside that
    // provider's configured paths.
    return FileProvider.getUriForFile(this, "${packageName}.provider", file)
}

fun Context.mediaScannerScanFile(file: File) {
    mediaScannerScanFiles(arrayOf(file.absolutePath))
}

fun Context.mediaScannerScanFiles(paths: Array<String>) {
    // No MIME types and no completion callback are passed.
    MediaScannerConnection.scanFile(this,
        paths,
        null,
        null)
}
