/*
 * Robolectric tests that each exercise one UI or ad piece on its own: AnyAdapter's row types and
 * its trailing progress row, NativeAdLoader's completion when no ad fills, InterstitialLoader's
 * one-minute spacing, SingleLiveEvent's one-time delivery, ProgressDialog closing at 100 and
 * EndlessRecyclerListener's load-more threshold. Each test builds its own objects, and only the
 * tests that need a Context create the shared FragmentActivity. AppTest stops Koin and resets the
 * purchase flag, the no-fill switch and the base-URL property after each test. Posted work is
 * flushed by idling the main looper before results are checked.
 */
package com.melvonix.amany

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.melvonix.amany.model.ads.InterstitialLoader
import com.melvonix.amany.model.ads.NativeAdLoader
import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.ui.adapters.AnyAdapter
import com.melvonix.amany.ui.dialogs.ProgressDialog
import com.melvonix.amany.ui.viewmodel.SingleLiveEvent
import com.melvonix.amany.utils.scroller.EndlessRecyclerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The list adapter, the ad loaders' rules, the one-shot event, the progress dialog and the scroll threshold. */
@RunWith(RobolectricTestRunner::class)
class UiRulesTest : AppTest() {

    /**
     * Built and set up (created, started, resumed) only when a test first reads it, so tests that
     * need no Context never create an activity.
     */
    private val activity: FragmentActivity by lazy {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Runs everything already queued on the main looper without moving the clock forward, so
     * posted callbacks finish before the asserts that follow.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A NativeAd with fixed texts, one image at about:blank and no icon, so that ad rows can be
     * mixed into the adapter's list.
     */
    private val ad = object : NativeAd() {
        override fun getImages() = listOf(object : NativeAd.Image() { override fun getUri() = Uri.parse("about:blank") })
        override fun getHeadline() = "Ad"
        override fun getBody() = "Body"
        override fun getCallToAction() = "Open"
        override fun getIcon(): NativeAd.Image? = null
    }

    /**
     * Goes through Gson and mapJson, so the MapData fields are filled the same way as when server
     * JSON is parsed.
     */
    private fun map(title: String) = Gson().fromJson(mapJson(title, "http://localhost/"), MapData::class.java)

    @Test
    fun anyAdapterRowTypesEndWithTheProgressRow() {
        val adapter = AnyAdapter(false) {}
        adapter.submitList(listOf(map("A"), ad, map("B"), "other"))
        // Four submitted items give five rows because one row is added after the list. The string
        // "other" is neither MapData nor NativeAd and is still typed PROGRESS, so any other object
        // falls into that type as well.
        assertEquals(5, adapter.itemCount)
        assertEquals(
            listOf(AnyAdapter.CONTENT, AnyAdapter.ADMOB, AnyAdapter.CONTENT, AnyAdapter.PROGRESS, AnyAdapter.PROGRESS),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    @Test
    fun progressRowIsHiddenAtPositionZeroAndWhenNotLoading() {
        val parent = FrameLayout(activity)
        fun progressShown(adapter: AnyAdapter, position: Int): Boolean {
            // The public createViewHolder and bindViewHolder calls go through the adapter's own
            // create and bind code, so the visibility checked is exactly what the adapter binds.
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            return holder.itemView.findViewById<View>(R.id.progressBar).visibility == View.VISIBLE
        }

        val list = AnyAdapter(false) {}
        // An empty adapter still reports one row, the progress row, and the next line shows that
        // at position 0 it stays hidden.
        assertEquals(1, list.itemCount)
        assertFalse("empty list, loading", progressShown(list, 0))
        list.submitList(listOf(map("A"), map("B")))
        // With two maps the progress row sits at position 2. An adapter built with false starts in
        // the loading state, so the row shows until setLoading(false).
        assertTrue("after items, loading", progressShown(list, 2))
        list.setLoading(false)
        assertFalse("after items, idle", progressShown(list, 2))

        val suggestions = AnyAdapter(true) {}
        suggestions.submitList(listOf(map("A")))
        // An adapter built with true hides its progress row from the start, even right after a
        // submitList.
        assertFalse("suggestions start idle", progressShown(suggestions, 1))
    }

    @Test
    fun nativeAdLoaderCompletesOnceFailuresReachTheClampedCount() {
        // Drains whatever is already queued, so the later idle only runs this loader's callbacks.
        idle()
        MobileAds.setTestNoFill(true)
        // Each pair is requested count to expected count: 7 becomes 5 and 0 becomes 1, so the
        // count is clamped at least for these two values.
        for ((requested, clamped) in listOf(7 to 5, 0 to 1)) {
            val loader = NativeAdLoader(activity, requested)
            val completions = mutableListOf<Pair<Int, List<Any>>>()
            // Records failedCount at the moment of completion. Because it already equals the
            // clamped count, completion comes only once every request has failed, and the size
            // check shows it comes just once.
            loader.load { completions.add(loader.failedCount to it) }
            idle()
            assertEquals("adsCount $requested", 1, completions.size)
            assertEquals("adsCount $requested", clamped, completions[0].first)
            assertEquals("adsCount $requested", clamped, loader.failedCount)
            // The callback gets the loader's own ads list rather than a copy, and the list is
            // empty because no request filled.
            assertSame(loader.ads, completions[0].second)
            assertTrue(completions[0].second.isEmpty())
        }
    }

    @Test
    fun interstitialIsShownAtMostOnceAMinute() {
        // The loader starts loading when it is built, and the idle that follows lets that load
        // finish, so interstitialAd is set.
        val loader = InterstitialLoader(activity)
        idle()
        assertNotNull(loader.interstitialAd)
        val out = ByteArrayOutputStream()
        val console = System.out
        // Sends System.out into a buffer so that shows can be counted. The finally block puts the
        // console back even when an assert fails.
        System.setOut(PrintStream(out, true))
        // Counts occurrences by splitting: text holding the marker twice splits into three pieces,
        // giving 3 - 1 = 2.
        fun shown() = out.toString().split("[ads] interstitial shown").size - 1
        try {
            loader.show(); idle()
            assertEquals(1, shown())
            val shownAt = loader.lastShownTime
            assertTrue(shownAt > 0)

            loader.show(); idle()
            assertEquals("again at once", 1, shown())

            // lastShownTime can be written, so the clock is moved back instead of waited out. 59
            // 000 ms blocks a show and 60 000 ms allows one, so the boundary lies between these
            // two values.
            loader.lastShownTime = System.currentTimeMillis() - 59_000
            loader.show(); idle()
            assertEquals("after 59 s", 1, shown())

            loader.lastShownTime = System.currentTimeMillis() - 60_000
            loader.show(); idle()
            assertEquals("after a minute", 2, shown())
            assertTrue(loader.lastShownTime >= System.currentTimeMillis() - 1_000)
        } finally {
            System.setOut(console)
        }
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        // An owner that is already RESUMED counts as active for LiveData, so values are delivered
        // at once on the test's main thread.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val firstObserver = Observer<String> { first.add(it) }
        event.observe(owner, firstObserver)
        event.value = "a"
        assertEquals(listOf("a"), first)

        val late = mutableListOf<String>()
        // A plain LiveData would replay the current value "a" to a new active observer. The assert
        // shows SingleLiveEvent does not.
        event.observe(owner) { late.add(it) }
        assertEquals("not replayed to a new observer", emptyList<String>(), late)

        event.removeObservers(owner)
        event.observe(owner, firstObserver)
        assertEquals("not replayed after re-observe", listOf("a"), first)

        val other = mutableListOf<String>()
        event.observe(owner) { other.add(it) }
        event.value = "b"
        // Only the total is fixed: with two observers, exactly one of them receives "b", and the
        // test does not check which.
        assertEquals("one delivery for two observers", 1, first.count { it == "b" } + other.count { it == "b" })
    }

    @Test
    fun progressDialogClosesItselfAtMax() {
        val dialog = ProgressDialog(activity)
        dialog.show()
        // At 99 the dialog stays open and at 100 it dismisses itself, so 100 is the closing point
        // on this float scale.
        dialog.setProgress(99f)
        assertTrue(dialog.isShowing)
        dialog.setProgress(100f)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun endlessListenerAsksForMoreOnlyNearTheEndWhileScrollingDown() {
        var lastVisible = 0
        // A single-span grid whose last visible position and item count (20) are overridden, so
        // the listener's threshold can be tested without any layout.
        val layoutManager = object : GridLayoutManager(activity, 1) {
            override fun findLastVisibleItemPosition() = lastVisible
            override fun getItemCount() = 20
        }
        var asked = 0
        val listener = EndlessRecyclerListener(layoutManager) { asked++ }
        val recycler = RecyclerView(activity)
        // Sets the last visible position, calls onScrolled directly and returns how many load
        // requests that one call made.
        fun scroll(last: Int, dy: Int): Int {
            lastVisible = last
            val before = asked
            listener.onScrolled(recycler, 0, dy)
            return asked - before
        }
        // With 20 items, position 16 is the first that asks for more (20 - 4 = 16), and 15 does
        // not. At 19 it asks again, because nothing in between suppresses a repeat. A dy of zero
        // or less never asks.
        assertEquals("5 from the end", 0, scroll(15, 10))
        assertEquals("4 from the end", 1, scroll(16, 10))
        assertEquals("at the end", 1, scroll(19, 10))
        assertEquals("not scrolling", 0, scroll(19, 0))
        assertEquals("scrolling up", 0, scroll(19, -10))
    }
}
