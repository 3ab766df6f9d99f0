package unnamed

import androidx.lifecycle.Observer

/**
 * Runs [function] on each event; events carry no value, so it may arrive as null.
 */
class NextEventObserver(private val function: (Unit) -> Unit) : Observer<Unit?> {
    override fun onChanged(value: Unit?) = function(Unit)
}
