/*
 * Adapts a Kotlin function to an RxJava error consumer, passing each error straight through.
 */
package unnamed

import io.reactivex.functions.Consumer

class ErrorConsumer(private val onError: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) = onError(error)
}
