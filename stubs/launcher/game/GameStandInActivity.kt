/*
 * Stand-in for the game that opens the downloaded maps (a host program, not rebuilt here). The
 * launcher registers it for VIEW of the map file types; it prints the intent it got and how many
 * bytes it read through the content URI, then closes.
 */
package game

import android.app.Activity
import android.os.Bundle

class GameStandInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("[game] opened: action=${intent.action} type=${intent.type} data=${intent.data}")
        val bytes = intent.data?.let { uri -> contentResolver.openInputStream(uri)?.use { it.readBytes() } }
        println("[game] read ${bytes?.size ?: 0} bytes through ${intent.data}")
        finish()
    }

    companion object {
        val MAP_TYPES = listOf("application/mcworld", "application/mcaddon", "application/mcpack")
    }
}
