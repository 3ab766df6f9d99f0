/*
 * Opens a Minecraft world, add-on or pack file in whichever app handles it, by sending an
 * ACTION_VIEW intent with a FileProvider content URI and a MIME type built from the file's
 * extension, and calls the given callback when no activity resolves.
 */
package com.melvonix.amany.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import java.io.File
import java.util.Locale

@SuppressLint("QueryPermissionsNeeded")
fun Activity.openMinecraftIntent(file: File, onActivityNotFound: (Unit) -> Unit) {
    val extension: String =
        when {
            file.name.lowercase(Locale.ROOT).endsWith(".mcworld") -> "mcworld"
            file.name.lowercase(Locale.ROOT).endsWith(".mcaddon") -> "mcaddon"
            file.name.lowercase(Locale.ROOT).endsWith(".mcpack") -> "mcpack"
            else -> "*"
        }
    val intent = Intent(Intent.ACTION_VIEW).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the receiving app read the content URI without holding storage access itself.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Setting data alone would clear the type, so both are set together
        setDataAndType(getProviderFileUri(file), "application/$extension")
    }
    // A null result means no installed activity accepts this data and type.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        onActivityNotFound(Unit)
    }
}
