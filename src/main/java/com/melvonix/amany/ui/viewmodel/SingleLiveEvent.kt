/*
 * Delivers each set value to observers at most once. setValue raises the pending flag, and each
 * wrapped observer clears it atomically before forwarding. As a result, only the first observer to
 * run receives the value, and a reattached observer gets no replay.
 */
package com.melvonix.amany.ui.viewmodel

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
  private val pending = AtomicBoolean(false)

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

    if (hasActiveObservers()) {
      Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
    }
    super.observe(owner, { t ->
      if (pending.compareAndSet(true, false))
      observer.onChanged(t)
    })
  }

  @MainThread
  override fun setValue(value: T?) {
    pending.set(true)
    super.setValue(value)
  }

  @MainThread
  fun call() {
    // Emits null, which still counts as a pending event.
    value = null
  }

  companion object {
    private const val TAG = "SingleLiveEvent"
  }
}
