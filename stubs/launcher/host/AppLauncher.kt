/*
 * Stand-in for the Android host (Robolectric 4.18.1 plays the device): builds App from the
 * manifest, creates its content providers, starts the manifest's launcher activity and every
 * activity the app starts, hands results back to the caller that asked for one, and lets the main
 * looper run in real time. It takes the user's actions one per line on standard input:
 *   tap <id name, text or content description> | back | wait <ms> | scroll | background | foreground
 * and after each prints the current activity, any dialog shown and the visible texts, and writes a
 * PNG of the screen. It holds no class or layout of the app.
 */
package host

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import game.GameStandInActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    private class Running(val controller: ActivityController<out Activity>, val intent: Intent, val resultTo: Activity?) {
        val activity: Activity get() = controller.get()
        var stopped = false

        fun stop() {
            if (!stopped) controller.pause().stop()
            stopped = true
        }

        fun resume() {
            if (stopped) controller.restart().resume()
            stopped = false
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Running>()
    private val screens = File(System.getProperty("launcher.screens", "target/screens")).apply {
        mkdirs()
        listFiles { file -> file.name.endsWith(".png") }?.forEach { it.delete() }
    }
    private var step = 0

    @Test
    fun run() {
        registerGame()
        createProviders()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null)
        report("start")
        val actions = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            System.`in`.bufferedReader().forEachLine { actions.put(it) }
            actions.put(END)
        }
        while (stack.isNotEmpty()) {
            val line = actions.poll(FRAME_MS, TimeUnit.MILLISECONDS)?.trim()
            if (line == null) {
                pump(0)
                continue
            }
            if (line == END) break
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            try {
                act(line)
            } catch (e: Exception) {
                println("action failed: $e")
            }
            report(line)
        }
        println("app closed")
    }

    private fun registerGame() {
        val component = ComponentName(app.packageName, GameStandInActivity::class.java.name)
        val packageManager = shadowOf(app.packageManager)
        packageManager.addActivityIfNotPresent(component)
        GameStandInActivity.MAP_TYPES.forEach {
            val filter = IntentFilter(Intent.ACTION_VIEW, it).apply { addCategory(Intent.CATEGORY_DEFAULT) }
            packageManager.addIntentFilterForActivity(component, filter)
        }
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric waits for a use. */
    private fun createProviders() {
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    private fun act(line: String) {
        val command = line.substringBefore(' ')
        val argument = line.substringAfter(' ', "")
        when (command) {
            "tap" -> {
                val view = findView(argument) ?: error("nothing to tap named \"$argument\"")
                var target: View = view
                // A tap calls performClick on the view or its nearest clickable ancestor, so no
                // touch events are dispatched and touch listeners and gesture handling never run,
                // unlike a real tap on a device.
                while (!target.isClickable && target.parent is View) target = target.parent as View
                target.performClick()
                pump(SETTLE_MS)
            }
            "back" -> {
                val dialog = dialogs().lastOrNull()
                @Suppress("DEPRECATION")
                if (dialog != null) dialog.onBackPressed() else top().activity.onBackPressed()
                pump(SETTLE_MS)
            }
            "wait" -> pump(argument.toLong())
            "scroll" -> {
                val list = views(top().activity.window.decorView).filterIsInstance<RecyclerView>()
                    .firstOrNull { it.isShown } ?: error("no list to scroll")
                if (list.layoutManager!!.canScrollHorizontally()) list.scrollBy(list.width, 0)
                else list.scrollBy(0, list.height)
                pump(SETTLE_MS)
            }
            "background" -> {
                top().stop()
                pump(BACKGROUND_MS)
            }
            "foreground" -> {
                top().resume()
                pump(SETTLE_MS)
            }
            else -> error("unknown action")
        }
    }

    /** Runs the main looper in real time for [ms], starting and closing activities as asked. */
    private fun pump(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS))
            handleStartedActivities()
            handleFinishedActivities()
            if (ms > 0) Thread.sleep(FRAME_MS)
        } while (System.currentTimeMillis() < end && stack.isNotEmpty())
    }

    private fun handleStartedActivities() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val caller = stack.lastOrNull()?.activity
            val forResult = caller?.let { shadowOf(it).peekNextStartedActivityForResult() }
                ?.takeIf { it.requestCode >= 0 && it.intent.filterEquals(intent) }
                ?.also { shadowOf(caller).nextStartedActivityForResult }
            val below = stack.lastOrNull()
            try {
                start(intent, if (forResult != null) caller else null)
                // The activity below is always stopped here, whereas Android leaves it paused and
                // still visible when the new activity is translucent or dialog-themed.
                below?.stop()
            } catch (e: Exception) {
                println("activity failed: $e")
            }
        }
    }

    private fun start(intent: Intent, resultTo: Activity?) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            .let { ComponentName(it.packageName, it.name) }
        println("starting ${component.className.substringAfterLast('.')}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        // Every started intent pushes a new activity instance onto the stack, ignoring intent
        // flags and launch modes such as single-top or clear-top, which Android honours.
        stack.add(Running(Robolectric.buildActivity(type, Intent(intent)).setup(), intent, resultTo))
    }

    private fun handleFinishedActivities() {
        val finished = stack.filter { it.activity.isFinishing }
        if (finished.isEmpty()) return
        val wasTop = finished.contains(stack.last())
        finished.forEach { running ->
            stack.remove(running)
            running.resultTo?.let {
                shadowOf(it).receiveResult(running.intent, shadowOf(running.activity).resultCode,
                    shadowOf(running.activity).resultIntent)
            }
            running.stop()
            running.controller.destroy()
        }
        if (wasTop) stack.lastOrNull()?.resume()
    }

    private fun top() = stack.last()

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct()

    private fun windows(): List<View> =
        listOfNotNull(stack.lastOrNull()?.activity?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun findView(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return windows().reversed().asSequence().flatMap { views(it).asSequence() }.firstOrNull {
            it.isShown && ((id != 0 && it.id == id) || it.contentDescription?.toString() == name ||
                (it is TextView && it.text.toString().trim() == name))
        }
    }

    private fun report(label: String) {
        step++
        val activity = stack.lastOrNull()?.activity
        println("activity: ${activity?.javaClass?.simpleName ?: "none"}")
        dialogs().forEach { println("dialog: ${it.javaClass.simpleName}") }
        val texts = windows().flatMap { views(it) }.filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString().replace('\n', ' ') }
        println("texts: ${texts.joinToString(" | ")}")
        val root = activity?.window?.decorView ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialogs().mapNotNull { it.window?.decorView }.forEach { dialog ->
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        val name = "%02d-%s.png".format(step, label.replace(Regex("[^A-Za-z0-9]+"), "_").take(40))
        FileOutputStream(File(screens, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${File(screens, name).path}")
    }

    companion object {
        private const val END = "\u0000end"
        private const val FRAME_MS = 16L
        private const val SETTLE_MS = 500L
        private const val BACKGROUND_MS = 1500L

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
