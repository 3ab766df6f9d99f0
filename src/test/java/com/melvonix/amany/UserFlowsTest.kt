/*
 * End-to-end Robolectric tests of what a user does: the splash sync, the premium screen, paging
 * the map list with ads, the map page and its suggestions, installing a map, the options dialog,
 * back navigation and the app-open ad. They drive real activities against the Koin-provided
 * repositories and Room. Each test seeds data either into the database and preferences through
 * Koin, or into a LoopbackServer that serveApp makes the API's base URL. It then polls with
 * waitFor and waitUntil, which idle the main looper while background threads run. Ad behaviour is
 * seen only through the System.out lines starting with [ads] that recordAdLines collects.
 */
package com.melvonix.amany

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.drawable.TransitionDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.melvonix.amany.databinding.ActivityMainBinding
import com.melvonix.amany.databinding.FragmentInfoBinding
import com.melvonix.amany.databinding.FragmentMapDataBinding
import com.melvonix.amany.model.ads.AppOpenManager
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.entities.MapsUtils
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import com.melvonix.amany.ui.activities.billing.BillingActivity
import com.melvonix.amany.ui.activities.main.MainActivity
import com.melvonix.amany.ui.activities.splash.SplashActivity
import com.melvonix.amany.ui.adapters.AnyAdapter
import com.melvonix.amany.ui.adapters.PreviewAdapter
import com.melvonix.amany.ui.dialogs.InfoDialog
import com.melvonix.amany.ui.dialogs.RewardedDialog
import com.melvonix.amany.ui.fragments.InfoFragment
import com.melvonix.amany.ui.fragments.MapDataFragment
import com.melvonix.amany.ui.fragments.MapsFragment
import com.melvonix.amany.utils.gifs.GifAutoLoader
import game.GameStandInActivity
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/** A test for each thing users do (the launch is in LaunchTest), through App, Koin, Room and the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class UserFlowsTest : AppTest() {

    /**
     * The App that Robolectric made for this test. db and prefs are looked up in Koin on every
     * access, because each new App starts Koin again and AppTest stops it after every test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val db get() = GlobalContext.get().get<DatabaseRepository>()
    private val prefs get() = GlobalContext.get().get<PreferencesRepository>()

    /** The `[ads] …` lines the ad stand-in prints while a test runs. */
    private val adLines = CopyOnWriteArrayList<String>()
    /**
     * The stream that was in place before the test, kept so restoreStdout can put it back.
     */
    private lateinit var stdout: PrintStream

    @Before
    fun recordAdLines() {
        stdout = System.out
        // Only println(String?) is overridden, so text written through print or other println
        // overloads reaches the console but is not recorded. adLines is a CopyOnWriteArrayList, so
        // lines added from any thread can be read while the test thread polls.
        System.setOut(object : PrintStream(stdout, true) {
            override fun println(x: String?) {
                if (x != null && x.startsWith("[ads]")) adLines += x
                super.println(x)
            }
        })
    }

    /**
     * Without this, the next test's recordAdLines would wrap this wrapper, and its lines would
     * also go into a list that no longer belongs to any test.
     */
    @After
    fun restoreStdout() = System.setOut(stdout)

    // ---- splash sync ----------------------------------------------------------------------------

    @Test
    fun splashSyncsCatalogueAndUtilsThenLeavesForPremiumOrMain() {
        // serveApp sets the base-URL property before the splash starts, so the app's API calls
        // reach this server. use stops the server at the end, and AppTest clears the property.
        LoopbackServer().serveApp().use { server ->
            server.routes["/utils"] = utilsJson(base = server.url).toByteArray()
            server.routes["/maps"] = """{"map":[${listOf("Alpha", "Beta", "Gamma").joinToString(",") { mapJson(it, server.url) }}]}""".toByteArray()

            // setup runs the whole sync, and nextStarted polls until the splash starts its next
            // screen. A user who has not paid is sent to BillingActivity.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals(BillingActivity::class.java.name, nextStarted().component!!.className)
            assertTrue(splash.isFinishing)
            assertEquals(listOf("Alpha", "Beta", "Gamma"), allMaps().map { it.title }.sorted())
            assertEquals("About Beta", allMaps().single { it.title == "Beta" }.description)
            assertEquals("Premium text", prefs.getDataUtils()?.textPremium)
            // The premium gif request can arrive after the splash has left, so the server's
            // request log is polled instead of being asserted at once.
            waitUntil { "/files/premium.gif" in server.requests } // the utils' gif is preloaded

            // A paying user goes to the main screen, and offline the splash goes on all the same.
            BillingManager.purchased = true
            // With no active network the sync cannot run, yet the splash still moves on. Because
            // the purchase flag is set, it goes to MainActivity.
            offline()
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        }
    }

    // ---- premium screen -------------------------------------------------------------------------

    @Test
    fun premiumScreenShowsTextsAndTabsAndCloses() {
        // Saves the default utils in preferences, and the premium screen reads its three texts
        // from there.
        prefs.saveDataUtils(Gson().fromJson(utilsJson(), MapsUtils::class.java))
        val billing = Robolectric.buildActivity(BillingActivity::class.java, Intent(app, BillingActivity::class.java)).setup().get()
        val b = billing.binding
        val tabs = listOf(b.tvSubscriptionInfo, b.tvTermsOfUse, b.tvPrivacyPolicy)
        // The texts are filled in after setup rather than within it, so the first one is polled
        // and the other two are checked once it appears.
        waitUntil { b.textPremium.text.toString() == "Premium text" }
        assertEquals("Sub text", b.textSubPremium.text.toString())
        assertEquals("Button text", b.textSubBtnPremium.text.toString())
        assertEquals(raw(R.raw.subscription_info), b.textView.text.toString())
        // The screen opens on the subscription-info tab: its raw text is shown and only the first
        // tab is underlined.
        assertEquals(listOf(true, false, false), tabs.map { it.underlined() })

        b.tvTermsOfUse.performClick()
        waitUntil { b.textView.text.toString() == raw(R.raw.terms_of_use) }
        waitUntil { tabs.map { it.underlined() } == listOf(false, true, false) }
        assertTrue(tabs.all { it.paintFlags and Paint.ANTI_ALIAS_FLAG != 0 }) // only the underline changes

        // idle lets any posted reaction run before the test checks that the screen neither closed
        // nor started anything.
        b.btnPremium.getChildAt(0).performClick() // unpaid and no Play Store: the screen stays
        idle()
        assertFalse(billing.isFinishing)
        assertNull(shadowOf(app).peekNextStartedActivity())

        b.btnClose.performClick() // opened from the splash (no extra): on to the main screen
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // An intent built with getStartIntent(app, true) closes to MainActivity, the same as the
        // splash's intent with no extra.
        Robolectric.buildActivity(BillingActivity::class.java, BillingActivity.getStartIntent(app, true)).setup().get()
            .binding.btnClose.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)

        // With false, closing only finishes the screen with RESULT_CANCELED and starts no other
        // activity.
        val fromMain = Robolectric.buildActivity(BillingActivity::class.java, BillingActivity.getStartIntent(app, false)).setup().get()
        fromMain.binding.btnClose.performClick()
        waitUntil { fromMain.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fromMain).resultCode)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    // ---- maps list ------------------------------------------------------------------------------

    @Test
    fun mapsListPagesMapsWithNativeAdsAndBanner() {
        // With an empty database, the main screen shows its progress bar while the list loads.
        val empty = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { empty.mainBinding().progressBar.visibility == View.VISIBLE }

        val titles = seedMaps(12).map { it.title }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = waitFor { main.shown<MapsFragment>()?.binding?.recyclerView }
        waitUntil { list.items().size >= 10 }
        // A first page of at least 10 items holds 8 maps with an ad at indices 4 and 9: maps 0–3,
        // ad, maps 5–8, ad.
        val page = list.items()
        assertEquals(titles.take(8), page.titles())
        assertEquals(listOf(4, 9), page.indices.filter { page[it] is NativeAd }) // an ad after every 4th map
        waitUntil { main.mainBinding().progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, main.mainBinding().bannerLayout.visibility)
        waitUntil { "[ads] banner loaded" in adLines }

        // scrollBy can only move through laid-out children, so the test waits for rows first.
        // Scrolling past the end makes the list ask for the next page, which brings all 12 titles
        // in seeded order.
        waitUntil { list.childCount > 0 }
        list.scrollBy(0, 100_000) // to the end of the page: the next page comes
        waitUntil { list.items().titles().size == 12 }
        assertEquals(titles, list.items().titles())
    }

    @Test
    fun mapsHeaderGoesOnToTheNextGifWhenOneFailsToLoad() {
        LoopbackServer().use { server ->
            val gif = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "gif", it) }
            server.routes["/files/main2.gif"] = gif.toByteArray() // main1.gif answers 404
            prefs.saveDataUtils(Gson().fromJson(utilsJson().replace(""""main_gifs":[]""",
                """"main_gifs":["${server.url}files/main1.gif","${server.url}files/main2.gif"]"""), MapsUtils::class.java))
            // nextIndex is read and written through GifAutoLoader itself, so its value carries
            // over between tests. Setting it to 0 makes the header start with main1.
            GifAutoLoader.nextIndex = 0
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val header = waitFor { main.shown<MapsFragment>()?.binding?.gifView }
            waitUntil { "/files/main1.gif" in server.requests }
            // After main1 fails, the header loads main2 and fades it in. The header's drawable
            // becomes a TransitionDrawable whose second layer is the GifDrawable.
            waitUntil { (header.drawable as? TransitionDrawable)?.getDrawable(1) is GifDrawable } // cross-faded in
            assertTrue("/files/main2.gif" in server.requests)
        }
    }

    // ---- map page -------------------------------------------------------------------------------

    @Test
    fun mapPageShowsMapPreviewsAndSuggestionsThatOpen() {
        val titles = seedMaps(6).map { it.title }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taps the row titled Map02 in the list, which opens its map page.
        waitFor { main.shown<MapsFragment>()?.binding?.recyclerView }.tapTitle("Map02")

        val page = waitFor { main.shown<MapDataFragment>() }
        val b = page.binding<FragmentMapDataBinding>()
        waitUntil { b.tvTitle.text.toString() == "Map02" }
        assertEquals("About Map02", b.textView.text.toString())
        // Two preview pages, matching the two preview URLs that seedMaps gives each map.
        assertEquals(2, (b.viewPager.adapter as PreviewAdapter).count)
        waitUntil { b.recyclerView.items().any { it is NativeAd } }
        val suggested = b.recyclerView.items().titles()
        // The suggestions hold every other map, five here, in an order the test does not fix, so
        // both sides are compared sorted.
        assertEquals(titles - "Map02", suggested.sorted())

        b.recyclerView.tapTitle(suggested[0])
        // A suggestion opens a new MapDataFragment on top, so the waitFor skips the page that is
        // already shown.
        val next = waitFor { main.shown<MapDataFragment>()?.takeIf { it !== page } }
        waitUntil { next.binding<FragmentMapDataBinding>().textView.text.toString() == "About ${suggested[0]}" }
        assertEquals(suggested[0], next.binding<FragmentMapDataBinding>().tvTitle.text.toString())
    }

    // ---- install --------------------------------------------------------------------------------

    @Test
    fun installDownloadsMapAndOpensItInGame() {
        LoopbackServer().serveApp().use { server ->
            registerGame()
            // registerGame makes the VIEW intent resolvable, and createProviders makes the
            // FileProvider exist, so the map file can be served through a content URI.
            createProviders { it.endsWith("FileProvider") }
            val maps = seedMaps(2, server.url)
            // 5000 bytes that vary with position, so a truncated or reordered download would fail
            // the content comparison.
            val bytes = ByteArray(5000) { (it * 7).toByte() }
            server.routes["/files/Map01.mcworld"] = bytes
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { main.shown<MapsFragment>() }
            // Calls the view model directly to open the map page without tapping a row.
            main.viewModel.onClickMapData(maps[0])
            val install = waitFor { main.shown<MapDataFragment>() }.binding<FragmentMapDataBinding>().btnInstall

            // Not paying: the rewarded dialog; "watch" shows the ad, then the map downloads and opens.
            install.performClick()
            waitFor { shownRewardedDialog() }.findViewById<View>(R.id.btn_by_rewarded).performClick()
            val view = nextStarted()
            assertTrue("[ads] rewarded shown" in adLines)
            assertOpensInGame(view, bytes)
            // "premium" opens the premium screen, which returns to the main screen.
            install.performClick()
            waitFor { shownRewardedDialog() }.findViewById<View>(R.id.btn_by_premium).performClick()
            val premium = nextStarted()
            assertEquals(BillingActivity::class.java.name, premium.component!!.className)
            // The premium intent carries exactly one extra. It is read with a default of true, so
            // the assert passes only when a false boolean is really present.
            assertEquals(false, premium.extras!!.keySet().single().let { premium.getBooleanExtra(it, true) })
            // No rewarded ad to be had: the progress goes again and nothing is installed.
            MobileAds.setTestNoFill(true)
            install.performClick()
            waitFor { shownRewardedDialog() }.findViewById<View>(R.id.btn_by_rewarded).performClick()
            idle()
            // With no rewarded ad to show, the progress is hidden again and no intent is started.
            // No-fill is switched back off so that later steps get ads.
            assertEquals(false, main.viewModel.isVisibleProgress.value)
            assertNull(shadowOf(app).peekNextStartedActivity())
            MobileAds.setTestNoFill(false)

            // Paying: at once, no ad.
            BillingManager.purchased = true
            // Deletes the earlier download, so the paying install must fetch the file again, and
            // assertOpensInGame's single-file check holds.
            File(app.filesDir, "maps").deleteRecursively()
            install.performClick()
            assertOpensInGame(nextStarted(), bytes)
            // Still one rewarded show in total, so the paying install showed no rewarded ad.
            assertEquals(1, adLines.count { it == "[ads] rewarded shown" })

            // Offline: the network error message.
            offline()
            install.performClick()
            val message = app.getString(R.string.text_network_error)
            // Looks up the snackbar's text view by its id and polls until it shows the network
            // error text.
            waitUntil { main.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == message }
        }
    }

    // ---- options and info pages -----------------------------------------------------------------

    @Test
    fun optionsDialogOpensInfoPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var previous: InfoDialog? = null
        for ((button, text, title) in listOf(Triple(R.id.btn_help, R.raw.help, R.string.text_help),
                Triple(R.id.btn_terms_of_use, R.raw.terms_of_use, R.string.text_terms_of_use))) {
            waitFor { main.shown<MapsFragment>() }.binding!!.btnClose.performClick()
            // getLatestDialog would still return the dialog from the previous round, so the wait
            // also requires a different dialog that is showing.
            val dialog = waitFor { (ShadowDialog.getLatestDialog() as? InfoDialog)?.takeIf { it.isShowing && it !== previous } }
            previous = dialog
            dialog.findViewById<View>(button).performClick()
            val info = waitFor { main.shown<InfoFragment>() }.binding<FragmentInfoBinding>()
            waitUntil { info.textView.text.toString() == raw(text) }
            waitUntil { info.tvTitle.text.toString() == app.getString(title) }
            waitUntil { !dialog.isShowing }
            // Back pops the info page, so the next round starts again from the maps list.
            main.onBackPressedDispatcher.onBackPressed()
        }
    }

    // ---- back -----------------------------------------------------------------------------------

    @Test
    fun backButtonsPopWithInterstitialAtMostOncePerMinute() {
        val maps = seedMaps(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (map in maps) {
            waitFor { main.shown<MapsFragment>() }
            main.viewModel.onClickMapData(map)
            waitFor { main.shown<MapDataFragment>() }.binding<FragmentMapDataBinding>().btnBack.performClick()
            waitFor { main.shown<MapsFragment>() }
            idle()
            // After the first back the count is 1, and after the second back, within the same
            // minute, it is still 1.
            assertEquals(1, adLines.count { it == "[ads] interstitial shown" }) // the second back: none
        }
        main.onBackPressedDispatcher.onBackPressed() // back on the list closes the main screen
        idle()
        assertTrue(main.isFinishing)
    }

    // ---- app-open ad ----------------------------------------------------------------------------

    @Test
    fun appOpenAdOnReturnToMainOnlyForNonPaying() {
        // Resets the process-wide lifecycle state, then creates the InitializationProvider, so
        // that ProcessLifecycleOwner is attached to this test's App.
        freshProcessLifecycle()
        createProviders { it.endsWith("InitializationProvider") }
        assertTrue(appOpenShownAfterTwoReturns(Robolectric.buildActivity(MainActivity::class.java)))
        // The three remaining checks run with no network. Of the four cases, only MainActivity for
        // a user who has not paid shows the app-open ad.
        offline()
        assertFalse(appOpenShownAfterTwoReturns(Robolectric.buildActivity(SplashActivity::class.java)))
        assertFalse(appOpenShownAfterTwoReturns(Robolectric.buildActivity(BillingActivity::class.java)))
        BillingManager.purchased = true
        assertFalse(appOpenShownAfterTwoReturns(Robolectric.buildActivity(MainActivity::class.java)))
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls until get returns a non-null value and keeps that value. If none comes before
     * waitUntil's timeout, its check throws.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        var value: T? = null
        waitUntil { get().also { value = it } != null }
        return value!!
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
     * next started intent. peekNextStartedActivity only looks without removing.
     */
    private fun nextStarted(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    /**
     * With no active network info set, the app's connectivity checks find no connection.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Reads a whole raw resource into a String using the platform's default charset.
     */
    private fun raw(id: Int) = app.resources.openRawResource(id).use { String(it.readBytes()) }

    private fun AppCompatTextView.underlined() = paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0

    /**
     * Room refuses queries on the main thread, so the query is subscribed on the io scheduler and
     * the test thread blocks for the result.
     */
    private fun allMaps(): List<MapData> = db.getMapDataList().subscribeOn(Schedulers.io()).blockingGet()

    /** Puts [count] maps Map01… into the app's database (Room refuses the main thread). */
    private fun seedMaps(count: Int, base: String = "http://localhost:9/"): List<MapData> {
        // The %02d format pads titles to Map01…Map12, so sorting by title gives numeric order.
        // Each map gets two preview URLs under base.
        val maps = (1..count).map { "Map%02d".format(it) }.map {
            MapData(0, "About $it", "${base}files/$it.png", listOf("${base}files/$it-1.png", "${base}files/$it-2.png"),
                "${base}files/$it.mcworld", it)
        }
        db.insertMapDataList(maps).subscribeOn(Schedulers.io()).blockingAwait()
        // Returns the rows read back from the database, sorted by title, rather than the objects
        // that were inserted.
        return allMaps().sortedBy { it.title }
    }

    /**
     * The main screen's binding is taken from the first child of the activity's content view.
     */
    private fun MainActivity.mainBinding(): ActivityMainBinding =
        DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Searches the nav host's child fragments for the last one of type F that is resumed and has a
     * view. It returns null while a navigation is still under way, which keeps waitFor polling.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .lastOrNull { it is F && it.isResumed && it.view != null } as F?

    private fun <B : ViewDataBinding> Fragment.binding(): B = DataBindingUtil.getBinding(requireView())!!

    /**
     * Reads AnyAdapter's private items field by reflection, so these helpers depend on that field
     * keeping its name and holding a List.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items(): List<Any> =
        AnyAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }.get(adapter) as List<Any>

    private fun List<Any>.titles() = filterIsInstance<MapData>().map { it.title }

    /**
     * Only rows that are laid out are searched, so the title must be on screen. The wait covers
     * rows that are still being bound.
     */
    private fun RecyclerView.tapTitle(title: String) {
        val row = waitFor {
            (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
        }
        row.performClick()
    }

    /**
     * The latest dialog, but only if it is a RewardedDialog that is still showing; otherwise null,
     * so waitFor keeps polling.
     */
    private fun shownRewardedDialog() = (ShadowDialog.getLatestDialog() as? RewardedDialog)?.takeIf { it.isShowing }

    private fun assertOpensInGame(intent: Intent, bytes: ByteArray) {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/mcworld", intent.type)
        // Resolves the intent through the package manager, which only matches because registerGame
        // added the filter.
        assertEquals(GameStandInActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        assertEquals("${app.packageName}.provider", intent.data!!.authority)
        // Reads the file back through the content URI and also directly from the maps folder. Both
        // must equal the served bytes, and the folder must hold exactly one file.
        assertTrue(app.contentResolver.openInputStream(intent.data!!)!!.use { it.readBytes() }.contentEquals(bytes))
        assertTrue(File(app.filesDir, "maps").listFiles()!!.single().readBytes().contentEquals(bytes))
    }

    /** The game's stand-in takes VIEW of map files, as the launcher registers it. */
    private fun registerGame() {
        // Adds the activity to the package manager, then gives it a VIEW filter for
        // application/mcworld. CATEGORY_DEFAULT is needed for an implicit intent to match it.
        val component = ComponentName(app.packageName, GameStandInActivity::class.java.name)
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component,
            IntentFilter(Intent.ACTION_VIEW, "application/mcworld").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * Android creates the manifest's providers as the app starts; Robolectric waits for a first use.
     * FileProvider keeps its roots in a static cache, which would still hold an earlier test's dirs.
     */
    private fun createProviders(which: (String) -> Boolean) {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // GET_META_DATA is requested along with the providers, because FileProvider reads its
        // paths from the provider's meta-data. Each provider whose name matches is then built and
        // created with its own ProviderInfo.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.filter { which(it.name) }.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
    }

    /**
     * ProcessLifecycleOwner and androidx.startup's AppInitializer are process singletons, while
     * Robolectric makes a new App for each test: reset them, so that creating the providers attaches
     * the owner to this test's App, and drop the app-open managers of earlier tests' Apps.
     */
    private fun freshProcessLifecycle() {
        // Clearing sInstance makes AppInitializer build a new instance for this App instead of
        // treating its initializers as already run.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        // Counters at 0, with pause and stop marked as already sent, is the state of a process
        // that has no started activity. The next start therefore dispatches events again.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>
        // Any AppOpenManager left from an earlier test's App would also react to this lifecycle,
        // so only this App's manager is kept.
        observers.map { it.key }.filter { it is AppOpenManager && it !== app.appOpenManager }.forEach(registry::removeObserver)
    }

    /** Starts the screen, sends the app to the background and back twice, and closes the screen. */
    private fun appOpenShownAfterTwoReturns(controller: ActivityController<out Activity>): Boolean {
        // Cleared first so that the result reflects only this screen's run.
        adLines.clear()
        controller.setup()
        repeat(2) {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // ON_STOP comes 700 ms after the pause
            // Restart and resume bring the app back to the foreground, which is the moment an
            // app-open ad can be shown.
            controller.restart().resume()
            idle()
        }
        val shown = adLines.any { it == "[ads] app-open shown" }
        controller.pause().stop().destroy()
        // Advancing past the stop delay after destroying the screen leaves the process in the
        // background for the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shown
    }
}
