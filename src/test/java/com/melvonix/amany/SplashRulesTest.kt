/*
 * SplashViewModel runs against the real splash repository from Koin. Each test sets the /utils and
 * /maps routes from the JSON fixtures, and the server records which paths were requested. The
 * splash is left through onNextEvent only after both the animation's end and start's work are
 * done. assertLeavesOnce ends the animation first, so only start gates the event, then waits for
 * the event and keeps running the looper to catch a second one. Maps that are fetched are inserted
 * into Room and read back through DatabaseRepository.
 */
package com.melvonix.amany

import android.net.ConnectivityManager
import android.os.Looper
import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import com.melvonix.amany.ui.activities.splash.SplashViewModel
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** SplashViewModel.start() through the real DefaultSplashRepository (Koin): every branch leaves the splash. */
@RunWith(RobolectricTestRunner::class)
class SplashRulesTest : AppTest(), KoinComponent {

    private val server = LoopbackServer().serveApp()

    @After
    fun closeServer() = server.close()

    private fun storedTitles() =
        get<DatabaseRepository>().getMapDataList().subscribeOn(Schedulers.io()).blockingGet().map(MapData::title)

    /** Runs start() with the animation already over; asserts the splash is left exactly once. */
    private fun assertLeavesOnce(case: String) {
        // Clearing the requests means each case checks only the paths it asked for.
        server.requests.clear()
        val model = SplashViewModel(get())
        var events = 0
        model.onNextEvent.observeForever { events++ }
        model.onAnimationEnd()
        model.start()
        waitUntil { events > 0 }
        // These 30 steps of 10 ms give a late second event time to arrive and be counted.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertEquals("$case: leaves once", 1, events)
    }

    @Test
    fun offlineRequestsNothingAndLeavesOnlyAfterTheAnimationEnds() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        // The utils route is served, yet no request may be made while offline.
        server.routes["/utils"] = utilsJson(base = server.url).toByteArray()
        val model = SplashViewModel(get())
        var events = 0
        model.onNextEvent.observeForever { events++ }
        model.start()
        // Two seconds of looper time pass with no event, because start alone never leaves before
        // the animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("waits for the animation", 0, events)
        model.onAnimationEnd()
        // Once the animation ends, the event follows within 150 ms and does not repeat in the next
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertEquals(1, events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, events)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun utilsFetchErrorsStillLeaveWithoutFetchingMaps() {
        // With no /utils route, the fetch fails, yet the splash is still left.
        assertLeavesOnce("utils 404")
        // A body that is not JSON fails to parse, and the splash is still left.
        server.routes["/utils"] = "<html>not json".toByteArray()
        assertLeavesOnce("utils unreadable")
        assertFalse(server.requests.contains("/maps"))
    }

    @Test
    fun utilsWithNullOrEmptyUtilsMapLeaveWithoutFetchingMaps() {
        server.routes["/maps"] = """{"map":[${mapJson("A", server.url)}]}""".toByteArray()
        val valid = utilsJson(base = server.url)
        // The regex swaps the whole utils object for null or an empty object. Either way
        // VALIDATED_TIME is missing, so no maps are fetched.
        for ((case, json) in listOf(
            "null utils" to valid.replace(Regex(""""utils":\{[^}]*\}"""), """"utils":null"""),
            "empty utils" to valid.replace(Regex(""""utils":\{[^}]*\}"""), """"utils":{}"""))) {
            server.routes["/utils"] = json.toByteArray()
            assertLeavesOnce(case)
            assertTrue(case, server.requests.contains("/utils"))
            assertFalse(case, server.requests.contains("/maps"))
        }
        assertTrue(storedTitles().isEmpty())
    }

    @Test
    fun timestampPastTheValidatedTimeSkipsTheMaps() {
        server.routes["/maps"] = """{"map":[${mapJson("A", server.url)}]}""".toByteArray()
        // A validated time of 0 is the epoch, already past, so the maps are not fetched.
        server.routes["/utils"] = utilsJson(validatedTime = 0, base = server.url).toByteArray()
        assertLeavesOnce("time past")
        assertTrue(server.requests.contains("/utils"))
        assertFalse(server.requests.contains("/maps"))
        assertTrue(storedTitles().isEmpty())
    }

    @Test
    fun validTimeInsertsTheFetchedMapsThenLeaves() {
        // The fixture's default validated time counts as valid, so both maps are fetched and
        // stored.
        server.routes["/utils"] = utilsJson(base = server.url).toByteArray()
        server.routes["/maps"] = """{"map":[${mapJson("A", server.url)},${mapJson("B", server.url)}]}""".toByteArray()
        assertLeavesOnce("valid time")
        assertEquals(setOf("A", "B"), storedTitles().toSet())
    }

    @Test
    fun mapsFetchErrorNullOrEmptyListAndInsertErrorStillLeave() {
        server.routes["/utils"] = utilsJson(base = server.url).toByteArray()
        // A map without a title fails the insert. Since not even A is stored, the batch goes in
        // all or nothing.
        val noTitle = """{"description":"d","image":"i","preview":[],"resource":"r"}"""
        for ((case, body) in listOf(
            "maps 404" to null,
            "null map list" to """{"map":null}""",
            "missing map list" to "{}",
            "empty map list" to """{"map":[]}""",
            "insert error (no title)" to """{"map":[${mapJson("A", server.url)},$noTitle]}""")) {
            // A null body removes the route, so the maps fetch fails.
            if (body == null) server.routes.remove("/maps") else server.routes["/maps"] = body.toByteArray()
            assertLeavesOnce(case)
            // Every case did request /maps, so each failure happens after the fetch.
            assertTrue(case, server.requests.contains("/maps"))
            assertTrue(case, storedTitles().isEmpty())
        }
    }

    @Test
    fun utilsAreSavedOnlyWhenTheirVersionChanges() {
        val prefs = get<PreferencesRepository>()
        // A validated time of 0 skips the maps, which leaves only the utils handling to check.
        server.routes["/utils"] = utilsJson(version = "1.0", validatedTime = 0, base = server.url).toByteArray()
        assertLeavesOnce("new version")
        assertEquals("1.0", prefs.getDataUtils()!!.version)
        assertEquals("Premium text", prefs.getDataUtils()!!.textPremium)

        server.routes["/utils"] = utilsJson(version = "1.0", validatedTime = 0, base = server.url)
            .replace("Premium text", "Changed").toByteArray()
        assertLeavesOnce("same version")
        // With the same version, the changed text is not saved.
        assertEquals("Premium text", prefs.getDataUtils()!!.textPremium)

        server.routes["/utils"] = utilsJson(version = "1.1", validatedTime = 0, base = server.url)
            .replace("Premium text", "Changed").toByteArray()
        assertLeavesOnce("next version")
        assertEquals("1.1", prefs.getDataUtils()!!.version)
        // A new version saves the utils, changed text included.
        assertEquals("Changed", prefs.getDataUtils()!!.textPremium)
    }
}
