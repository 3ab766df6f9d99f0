/*
 * Each test builds its own repository, DAO or DownloadManager on the Robolectric application and
 * drives it directly. Completables and Singles are subscribed on the io scheduler and then blocked
 * on, so every assert sees finished work. Maps come from the shared JSON fixture through Gson, as
 * if parsed from the server, and downloads are served by a LoopbackServer whose routes map paths
 * to response bytes.
 */
package com.melvonix.amany

import android.provider.MediaStore
import androidx.room.EmptyResultSetException
import com.google.gson.Gson
import com.melvonix.amany.model.db.DataConverter
import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.entities.MapsUtils
import com.melvonix.amany.model.manager.DownloadManager
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Preferences, the type converter, the DAO (built as DatabaseRepository builds it) and DownloadManager. */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The description is overridden so the repeated-title test can tell the old row from the new
     * one.
     */
    private fun map(title: String, description: String = "About $title") =
        Gson().fromJson(mapJson(title, "http://localhost/"), MapData::class.java).also { it.description = description }

    /**
     * This runs the query off the calling thread and blocks until its single value arrives.
     */
    private fun <T : Any> Single<T>.value(): T = subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun isCurrentVersionCountsMissingUtilsAsVersion09() {
        val prefs = PreferencesRepository(app)
        // With no utils saved yet, the stored version counts as 0.9, so 0.9 is current and 1.0 is
        // not.
        assertTrue(prefs.isCurrentVersion("0.9"))
        assertFalse(prefs.isCurrentVersion("1.0"))

        // Once utils with version 1.2 are saved, only 1.2 is current and the 0.9 default no longer
        // applies.
        prefs.saveDataUtils(Gson().fromJson(utilsJson(version = "1.2"), MapsUtils::class.java))
        assertTrue(prefs.isCurrentVersion("1.2"))
        assertFalse(prefs.isCurrentVersion("0.9"))
    }

    @Test
    fun dataConverterKeepsNullAndRoundTripsLists() {
        // Null passes through as null in both directions, rather than as an empty list or string.
        assertNull(DataConverter.fromJsonList(null))
        assertNull(DataConverter.toJsonList(null))
        // Quotes, a comma, a slash and non-ASCII text must survive the round trip. The empty list
        // must come back empty, not null.
        for (list in listOf(listOf("a.png", "b \"c\", d", "ü/é"), emptyList())) {
            assertEquals(list, DataConverter.fromJsonList(DataConverter.toJsonList(list)))
        }
    }

    @Test
    fun insertReplacesTheRowOfARepeatedTitle() {
        val dao = DatabaseRepository(app).mapDataDao
        dao.insertAll(listOf(map("A", "old"), map("B"))).subscribeOn(Schedulers.io()).blockingAwait()
        dao.insertAll(listOf(map("A", "new"))).subscribeOn(Schedulers.io()).blockingAwait()
        val rows = dao.getAll().value()
        // Two rows, not three, and no failure: a repeated title replaces its row.
        assertEquals(listOf("A", "B"), rows.map { it.title }.sorted())
        assertEquals("new", rows.single { it.title == "A" }.description)
    }

    @Test
    fun getByIdOfAMissingIdFails() {
        val dao = DatabaseRepository(app).mapDataDao
        dao.insertAll(listOf(map("A"))).subscribeOn(Schedulers.io()).blockingAwait()
        // single() also checks that exactly one row was stored.
        val stored = dao.getAll().value().single()
        assertEquals("A", dao.getById(stored.id).value().title)

        // An id past the only stored one finds no row. The Single must then fail with
        // EmptyResultSetException instead of emitting a value.
        val missing = dao.getById(stored.id + 100).subscribeOn(Schedulers.io()).test()
        assertTrue(missing.await(10, TimeUnit.SECONDS))
        missing.assertNoValues().assertError(EmptyResultSetException::class.java)
    }

    @Test
    fun limitOffsetPagesCoverTheTableOnce() {
        val dao = DatabaseRepository(app).mapDataDao
        dao.insertAll((1..10).map { map("M$it") }).subscribeOn(Schedulers.io()).blockingAwait()
        // With 10 rows and a limit of 4, offsets 0, 4, 8 and 10 give 4, 4, 2 and 0 rows. Ten
        // distinct titles in ten rows means no row is skipped or repeated.
        val pages = listOf(0, 4, 8, 10).map { offset -> dao.getWithLimitOffset(4, offset).value().map { it.title } }
        assertEquals(listOf(4, 4, 2, 0), pages.map { it.size })
        assertEquals((1..10).map { "M$it" }.toSet(), pages.flatten().toSet())
        assertEquals(10, pages.flatten().size)
    }

    @Test
    fun downloadReportsFractionsUpToOneAndWritesTheFile() {
        LoopbackServer().use { server ->
            val body = ByteArray(5000) { (it % 251).toByte() }
            server.routes["/files/map.mcworld"] = body
            val file = File(app.filesDir, "map.mcworld")
            val progress = mutableListOf<Float>()
            var completed = 0
            var error: Exception? = null
            // The asserts follow at once, so download must have called all of its callbacks before
            // it returns.
            DownloadManager().download("${server.url}files/map.mcworld", file,
                { progress.add(it) }, { completed++ }, { error = it })

            assertNull(error)
            assertEquals(1, completed)
            assertTrue(progress.size > 1)
            // Every fraction lies in (0, 1], the fractions never decrease, and the last one is
            // exactly 1.
            assertTrue(progress.all { it > 0f && it <= 1f })
            assertEquals(progress.sorted(), progress)
            assertEquals(1f, progress.last(), 0f)
            assertArrayEquals(body, file.readBytes())
        }
    }

    @Test
    fun failedDownloadLeavesNoFileAndReportsTheError() {
        val server = LoopbackServer()
        // Closing this server right away gives a URL where nothing listens.
        val stopped = LoopbackServer().apply { close() }
        for ((case, url) in listOf("404" to "${server.url}files/none.mcworld", "server closed" to "${stopped.url}files/a.mcworld")) {
            // The file already exists, so the final check shows that a failure removes it rather
            // than leaving partial content.
            val file = File(app.filesDir, "map.mcworld").apply { writeText("stale part") }
            var completed = 0
            var error: Exception? = null
            val progress = mutableListOf<Float>()
            DownloadManager().download(url, file, { progress.add(it) }, { completed++ }, { error = it })
            assertNotNull(case, error)
            assertEquals(case, 0, completed)
            // No progress may be reported before a failure.
            assertTrue(case, progress.isEmpty())
            assertFalse(case, file.exists())
        }
        server.close()
    }

    @Test
    fun mediaStoreDownloadCutOffLeavesNoDownloadsEntry() {
        LoopbackServer().use { server ->
            server.routes["/files/map.zip"] = ByteArray(5000)
            // With this route in cutOff, the download must end in an IOException and never
            // complete.
            server.cutOff += "/files/map.zip"
            var error: Exception? = null
            DownloadManager().downloadMediaStore(app, "${server.url}files/map.zip", File(app.filesDir, "map.zip"),
                {}, { fail("completed") }, { error = it })
            assertTrue(error is IOException)
            // No MediaStore entry named map.zip may remain after the failed download.
            app.contentResolver.query(MediaStore.Files.getContentUri("external"), null,
                "${MediaStore.MediaColumns.DISPLAY_NAME} = ?", arrayOf("map.zip"), null)!!.use { assertEquals(0, it.count) }
        }
    }
}
