/*
 * Collects the Rx subscriptions handed to run, so all of them are disposed when the ViewModel is
 * cleared.
 */
package com.melvonix.amany.ui.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {
  private val disposables = CompositeDisposable()

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  fun run(disposable: Disposable) {
    disposables.add(disposable)
  }
}
