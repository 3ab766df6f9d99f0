/*
 * MainViewModel is built from Koin's repositories over a Room database that storeMaps fills before
 * each test. Loading and downloads finish on background threads and post back to the main looper.
 * The tests therefore wait with waitUntil, or with idleRealTime, which advances the looper and
 * real time together. For installs, onClickMapData must come before onClickInstallCurrentMapData,
 * because the install acts on the current map. Map resources point at this test's LoopbackServer,
 * which records the paths requested.
 */
package com.melvonix.amany

import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import com.melvonix.amany.model.repositories.sources.MainRepository
import com.melvonix.amany.ui.activities.main.MainViewModel
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** MainViewModel built as MainViewModelFactory builds it, with Koin's real repositories and Room. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : AppTest(), KoinComponent {

    /**
     * The stored maps' resource URLs use this server's url, so install requests reach it.
     */
    private val server = LoopbackServer()

    @After
    fun closeServer() {
        // This resets the io scheduler so the gated executor of the concurrency test cannot reach
        // later tests.
        RxJavaPlugins.setIoSchedulerHandler(null)
        server.close()
    }

    private fun storeMaps(count: Int): List<MapData> {
        // The maps are titled M1 to Mn.
        val maps = (1..count).map { Gson().fromJson(mapJson("M$it", server.url), MapData::class.java) }
        get<DatabaseRepository>().insertMapDataList(maps).subscribeOn(Schedulers.io()).blockingAwait()
        // The maps are returned as read back, so they carry the ids Room gave them.
        return get<DatabaseRepository>().getMapDataList().subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * The second dependency is the MainRepository that the failure test wraps.
     */
    private fun model() = MainViewModel(get(), get())

    /**
     * Each 10 ms step runs due main-looper work while real time passes too, so callbacks posted
     * from io threads are picked up. For example, 300 ms gives 30 steps.
     */
    private fun idleRealTime(ms: Long) = repeat((ms / 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10)
    }

    private fun MainViewModel.loadPage(expectedSize: Int): List<Any> {
        loadWithOffset()
        waitUntil { anyData.value?.size == expectedSize && showLoading.value == false }
        // This returns the list the view model holds, which is why the first page is copied with
        // toList.
        return anyData.value!!
    }

    @Test
    fun offsetCountsMapsOnlyAndShortPagesGetNoAds() {
        storeMaps(10)
        val model = model()
        val first = model.loadPage(10).toList()
        // Ten items with ads at 4 and 9 means 8 maps and 2 ads. Maps fill 0 to 3 and 5 to 8, with
        // an ad after every four maps.
        assertEquals(listOf(4, 9), first.indices.filter { first[it] is NativeAd })

        // 8 maps and 2 ads are shown: the next page starts at map 8, and its 2 maps get no ad.
        val all = model.loadPage(12)
        assertEquals(first, all.take(10))
        assertTrue(all.drop(10).all { it is MapData })
        val titles = all.filterIsInstance<MapData>().map { it.title }
        // Each of the ten maps appears exactly once. Counting list items as the offset would have
        // started the second page at 10 and skipped M9 and M10.
        assertEquals((1..10).map { "M$it" }.toSet(), titles.toSet())
        assertEquals(10, titles.size)
    }

    @Test
    fun payingUsersGetTheWholeListWithoutAds() {
        BillingManager.purchased = true
        storeMaps(10)
        val list = model().loadPage(10)
        assertTrue(list.all { it is MapData })
        // The extra wait checks that no ad is inserted late.
        idleRealTime(300)
        assertEquals(10, list.size)
    }

    @Test
    fun secondLoadWhileLoadingDoesNothing() {
        storeMaps(3)
        // Hold the io scheduler so the first page is still loading when the second call comes.
        val io = Executors.newSingleThreadExecutor()
        val gate = CountDownLatch(1)
        io.execute { gate.await() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        try {
            val model = model()
            model.loadWithOffset()
            // Running the main looper lets the loading flag be posted while the page is still held
            // back.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, model.showLoading.value)
            // This second call comes while the first page is loading and must be ignored.
            model.loadWithOffset()
            gate.countDown()
            waitUntil { model.anyData.value?.size == 3 && model.showLoading.value == false }
            // This waits until everything queued on the io thread has run, so a second page could
            // not still be pending.
            io.submit {}.get()
            idleRealTime(300)
            // Three items, not six, shows that the second call added no page.
            assertEquals(3, model.anyData.value!!.size)
        } finally {
            io.shutdownNow()
        }
    }

    @Test
    fun failedPageClearsTheLoadingFlagSoTheNextCallLoads() {
        storeMaps(3)
        val repository = get<MainRepository>()
        var fail = true
        // Everything delegates to the real repository except the paged query, which fails while
        // fail is true.
        val model = MainViewModel(get(), object : MainRepository by repository {
            override fun getMapDataListWithOffset(limit: Int, offset: Int): Single<List<MapData>> =
                if (fail) Single.error(SQLiteException("disk I/O error")) else repository.getMapDataListWithOffset(limit, offset)
        })
        model.loadWithOffset()
        idleRealTime(300)
        // The error must clear the loading flag; otherwise loadWithOffset would keep ignoring
        // calls, as in the previous test.
        assertEquals(false, model.showLoading.value)
        fail = false
        assertEquals(3, model.loadPage(3).size)
    }

    @Test
    fun installOfflineShowsTheNetworkErrorAndDownloadsNothing() {
        BillingManager.purchased = true
        val map = storeMaps(1).single()
        server.routes["/files/M1.mcworld"] = ByteArray(100)
        // With no active network, ConnectionManager reports offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
            .setActiveNetworkInfo(null)
        val model = model()
        val messages = mutableListOf<String>()
        model.showMessage.observeForever { messages.add(it) }
        model.onClickMapData(map)
        model.onClickInstallCurrentMapData()
        idleRealTime(300)
        // Exactly one message is shown, the network error, with no progress dialog, no install
        // event and no request to the server.
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.text_network_error)), messages)
        assertNull(model.showProgressDialog.value)
        assertNull(model.installMapDataEvent.value)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun installDownloadsTheMapOrOnlyClosesTheDialogOnError() {
        BillingManager.purchased = true
        val map = storeMaps(1).single()
        val body = ByteArray(3000) { it.toByte() }
        // The first round serves the file. The second clears the routes, so the same download
        // fails.
        for (served in listOf(true, false)) {
            if (served) server.routes["/files/M1.mcworld"] = body else server.routes.clear()
            val model = model()
            val dialog = mutableListOf<Boolean>()
            val installed = mutableListOf<File>()
            model.showProgressDialog.observeForever { dialog.add(it) }
            model.installMapDataEvent.observeForever { installed.add(it) }
            model.onClickMapData(map)
            model.onClickInstallCurrentMapData()
            // The progress dialog is hidden in both outcomes, which marks the end of the attempt.
            waitUntil { dialog.lastOrNull() == false }
            idleRealTime(200)
            if (served) {
                // Progress ends at 100, a percent scale unlike DownloadManager's final fraction of
                // 1.
                assertEquals(100f, model.downloadProgress.value!!, 0f)
                assertArrayEquals(body, installed.single().readBytes())
            } else {
                assertEquals(emptyList<File>(), installed)
                // The request was made, so nothing was installed because the download failed, not
                // because it was skipped.
                assertTrue(server.requests.contains("/files/M1.mcworld"))
            }
        }
    }
}
