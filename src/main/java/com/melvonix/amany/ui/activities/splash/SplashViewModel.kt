package com.melvonix.amany.ui.activities.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.melvonix.amany.model.entities.Maps
import com.melvonix.amany.model.repositories.sources.SplashRepository
import com.melvonix.amany.ui.viewmodel.BaseViewModel
import com.melvonix.amany.ui.viewmodel.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashViewModel(private val repository: SplashRepository) : BaseViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    private val nextEvent = SingleLiveEvent<Unit>()
    val onNextEvent: LiveData<Unit> = nextEvent

    /**
     * Set and read only on the main thread, through the animation listener and main-looper
     * callbacks.
     */
    private var animationEnded: Boolean = false //helper to check if animation ended

    /**
     * Every path (offline, fetch error, null or empty map, insert success or failure) ends in
     * onSuccess, so the splash never waits on data that cannot arrive.
     */
    private fun fetchData(onSuccess: (Unit) -> Unit) {
        if (repository.isNetworkDisconnected()){
            onSuccess(Unit)
        } else{
            //fetch data from server
            run (repository.fetchMaps().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                onSuccess@{
                        //insert data to db then open main screen
                        insertData(it, onSuccess)
                },{
                    //go on without the data
                    onSuccess(Unit)
                }))
        }
    }

    private fun insertData(it: Maps, onSuccess: (Unit) -> Unit) {
        if (it.map == null) {
            onSuccess(Unit)
        } else if (it.map!!.isEmpty()) {
            onSuccess(Unit)
        } else {
            run(repository.insertMapDataList(it.map!!).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        //insert data success
                        onSuccess(Unit)
                    }, {
                        //something wrong happen
                        onSuccess(Unit)
                    }
                )
            )
        }
    }

    /**
     * Polls every 100 ms on the main looper, so the main screen opens at the later of load
     * completion and animation end, up to 100 ms after the latter.
     */
    private fun openMain() {
        if (animationEnded)
            nextEvent.call()
        else //wait until the splash animation has ended
            handler.postDelayed({
                openMain()
            }, 100)
    }

    /**
     * When offline, both the utils fetch and the maps fetch are skipped.
     */
    fun start() {
        //fetch utils from server
        if (repository.isNetworkDisconnected()){
            openMain()
        } else{
            run (repository.fetchMapsUtils().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                onSuccess@{
                    if (!repository.isMapsUtilsCurrentVersion(it.version))
                        repository.saveUtils(it)
                    repository.preloadGifs(it.mainGifs + it.gif)
                    //without utils go straight to main
                    if (it.utils == null) {
                        openMain()
                        return@onSuccess
                    }
                    if (it.utils!!.isEmpty()) {
                        openMain()
                        return@onSuccess
                    }
                    //utils.size is not null and not empty ; do business
                    if (it.timestamp.time > it.utils!![Utils.VALIDATED_TIME]!!.toLong())
                        openMain()
                    else
                        fetchData { openMain() } //here if time validated
                    return@onSuccess
                },{
                    //go on to main screen
                    openMain()
                }
            ))
        }
    }

    override fun onCleared() {
        // Stops the polling of openMain when the splash is left before its animation ends.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    //////////////////////// ANIMATIONS //////////////////////////
    fun onAnimationEnd() {
        animationEnded = true
    }
    //////////////////////////////////////////////////////////////
}
