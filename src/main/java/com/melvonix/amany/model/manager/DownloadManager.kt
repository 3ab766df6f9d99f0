/*
 * Streams a file from a URL into a local File or, on Android Q and later, into a new MediaStore
 * entry under Downloads/<package name>/. Results come back through callbacks, not a return value.
 * Both methods block the calling thread. Each one connects first to read the Content-Length, then
 * copies from a buffered stream in 1 KB chunks and calls onProgress after each chunk with the
 * fraction done. On success onComplete is called; when an exception is caught, the partial output
 * is removed before onError is called.
 */
package com.melvonix.amany.model.manager

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.melvonix.amany.utils.allDelete
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

class DownloadManager {

    /**
     * Copies the body at url into file. Progress is bytes read divided by the Content-Length, so
     * after 512 bytes of a 2048-byte body it reports 0.25.
     */
    fun download(
        url: String,
        file: File,
        onProgress: (Float) -> Unit,
        onComplete: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val fileUrl = URL(url)
            val connection = fileUrl.openConnection()
            connection.connect()

            val fileLength = connection.contentLength
            val input: InputStream = BufferedInputStream(fileUrl.openStream(), 8192)
            val output: OutputStream = FileOutputStream(file)

            var total = 0L
            val data = ByteArray(1024)
            var count: Int
            // read returns how many bytes it placed in data, or -1 at end of stream. Only the
            // first count bytes are written because the last chunk is usually shorter than the
            // buffer.
            while ((input.read(data).also { count = it }) != -1) {
                total += count.toLong()
                onProgress(total * 1f / fileLength)
                output.write(data, 0, count)
            }

            output.flush()
            output.close()
            input.close()

            onComplete(Unit)
        } catch (e: Exception) {
            // Removes the partly written file so that a failed download leaves nothing at the
            // destination.
            file.allDelete()
            onError(e)
        }
    }

    /**
     * Writes through the ContentResolver instead of a file path. Here file supplies the display
     * name and is also deleted on failure. RELATIVE_PATH needs API 29, which is why the annotation
     * is there.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun downloadMediaStore(
        context: Context,
        url: String,
        file: File,
        onProgress: (Float) -> Unit,
        onComplete: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ) {
        var uri: Uri? = null
        try {
            val fileUrl = URL(url)
            val connection = fileUrl.openConnection()
            connection.connect()

            val fileLength = connection.contentLength
            val input: InputStream = BufferedInputStream(fileUrl.openStream(), 8192)

            val values = ContentValues()
            values.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                file.name
            )
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/${context.packageName}/"
            )

            val resolver = context.contentResolver
            if (resolver == null) {
                onError(Exception("Content resolver is null!"))
                return
            }

            // insert creates the MediaStore entry and returns its content Uri. The Uri is kept in
            // the outer var so that the catch block can delete the entry.
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)

            if (uri == null) {
                onError(Exception("Uri is null!"))
                return
            }

            val output = resolver.openOutputStream(uri)

            if (output == null) {
                // The entry already exists at this point, so it is deleted before the failure is
                // reported, which keeps an empty item out of Downloads.
                resolver.delete(uri, null, null)
                onError(Exception("Content resolver is null!"))
                return
            }

            var total = 0L
            val data = ByteArray(1024)
            var count: Int
            while ((input.read(data).also { count = it }) != -1) {
                total += count.toLong()
                onProgress(total * 1f / fileLength)
                output.write(data, 0, count)
            }

            output.flush()
            output.close()
            input.close()

            onComplete(Unit)
        } catch (e: Exception) {
            // The download went to the MediaStore row, so that row is what a failure removes.
            uri?.let { context.contentResolver.delete(it, null, null) }
            file.allDelete()
            onError(e)
        }
    }

}
