/*
 * File and stream helpers: recursive deletion with fallbacks, byte copy, PNG export of a bitmap,
 * and reading a stream or file fully into a String, each reporting failure by a false or null
 * result rather than by throwing.
 */
package com.melvonix.amany.utils

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Depth-first: children go before their directory, since deleting a non-empty directory fails.
 */
fun File.allDelete() {
    if (exists()) {
        if (isDirectory) listFiles()?.forEach { it.allDelete() }
        if (!delete()) forceAllDelete()
    }
}

fun File.forceAllDelete() {
    try {
        if (exists() && !delete()) {
            // Falls back to deleteRecursively, then to deletion at JVM exit; any exception is
            // swallowed.
            if (!deleteRecursively()) deleteOnExit()
        }
    } catch (e: Exception) {
    }
}

/**
 * Overwrites dst; returns false on any IOException, including a missing source.
 */
fun File.copy(dst: File): Boolean {
    try {
        FileInputStream(this).use { input ->
            FileOutputStream(dst).use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, which ends the loop.
                while (input.read(buffer).also { length = it } > 0) {
                    output.write(buffer, 0, length)
                }
            }
        }
        return true
    } catch (e: IOException) {
        return false
    }
}

fun Bitmap.saveToFile(file: File): Boolean {
    try {
        val outputStream = FileOutputStream(file.absolutePath)
        // PNG is lossless, so the quality value of 100 has no effect.
        val saved = this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return saved
    } catch (e: IOException) {
        return false
    }
}

/**
 * Buffers the whole stream in memory and decodes it with the platform default charset; returns
 * null on a read error and closes this stream in every case.
 */
fun InputStream.readStream(): String? {
    val result = ByteArrayOutputStream()
    return try {
        val buffer = ByteArray(1024)
        var length: Int
        while (this.read(buffer).also { length = it } != -1) {
            result.write(buffer, 0, length)
        }
        result.toString()
    } catch (e: Exception) {
        null
    } finally {
        try {
            result.close()
            this.close()
        } catch (_: IOException) {
        }
    }
}

/**
 * A missing file throws from the FileInputStream constructor, before readStream's catch can turn
 * it into null.
 */
@Throws(FileNotFoundException::class)
fun File.read(): String? {
    return FileInputStream(this).readStream()
}
