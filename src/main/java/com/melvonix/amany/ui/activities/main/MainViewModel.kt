/*
 * Runs the main screen of a map catalogue. It loads map lists from MainRepository on the IO
 * scheduler, observes them on the main thread, and exposes the results through read-only LiveData
 * that the activity watches. The selected map in currentMapDataLiveData ties the flows together: a
 * click sets it, then suggestions and the install download both read it. For users without a
 * purchase, native ads are mixed into the feed and suggestions, and installing a map first goes
 * through a rewarded ad whose result comes back in onCloseRewarded. Each Rx subscription is handed
 * to the base class's run.
 */
package com.melvonix.amany.ui.activities.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melvonix.amany.R
import com.melvonix.amany.model.ads.AdsConstants
import com.melvonix.amany.model.ads.NativeAdLoader
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.model.entities.InfoType
import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.manager.ResourcesManager
import com.melvonix.amany.model.repositories.sources.MainRepository
import com.melvonix.amany.ui.viewmodel.BaseViewModel
import com.melvonix.amany.ui.viewmodel.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import kotlin.math.absoluteValue

class MainViewModel(
        private val res: ResourcesManager,
        private val repository: MainRepository
) : BaseViewModel() {

    /**
     * Each private LiveData below is written only inside this class and is exposed read-only
     * through the getter that follows it.
     */
    private val rewardedDialogLiveData = SingleLiveEvent<Unit>()
    val showRewardedDialog: LiveData<Unit> get() = rewardedDialogLiveData

    private val openBillingLiveData = SingleLiveEvent<Unit>()
    val openBillingActivity: LiveData<Unit> get() = openBillingLiveData

    private val visibleProgressLiveData = MutableLiveData<Boolean>()
    val isVisibleProgress: LiveData<Boolean> get() = visibleProgressLiveData

    private val showBannerLiveData = MutableLiveData<Boolean>()
    val showBanner: LiveData<Boolean> get() = showBannerLiveData

    /**
     * Time in epoch milliseconds of the last interstitial request. It starts at 0, so the first
     * back press always qualifies.
     */
    private var lastCallBackTime = 0L
    private val showInterstitialLiveData = SingleLiveEvent<Unit>()
    val showInterstitial: LiveData<Unit> get() = showInterstitialLiveData

    private var billingManager: BillingManager? = null
    private val initAdsLiveData = SingleLiveEvent<Unit>()
    val initAds: LiveData<Unit> get() = initAdsLiveData

    private val labelLiveData = SingleLiveEvent<String>()
    val label: LiveData<String> get() = labelLiveData

    private val loadFragmentLiveData = SingleLiveEvent<Int>()
    val loadFragment: LiveData<Int> get() = loadFragmentLiveData

    private val callBackPressedLiveData = SingleLiveEvent<Unit>()
    val callBackPressed: LiveData<Unit> get() = callBackPressedLiveData

    private val showMessageLiveData = SingleLiveEvent<String>()
    val showMessage: LiveData<String> get() = showMessageLiveData

    private val installMapDataLiveData = SingleLiveEvent<File>()
    val installMapDataEvent: LiveData<File> get() = installMapDataLiveData

    private val suggestionsLiveData = MutableLiveData<List<Any>>()
    val suggestions: LiveData<List<Any>> get() = suggestionsLiveData

    private val currentMapDataLiveData = MutableLiveData<MapData>()
    val currentMapData: LiveData<MapData> get() = currentMapDataLiveData

    private val showGifsLiveData = MutableLiveData<List<String>>()
    val showGifs: LiveData<List<String>> get() = showGifsLiveData

    private val downloadProgressLiveData = SingleLiveEvent<Float>()
    val downloadProgress: LiveData<Float> get() = downloadProgressLiveData

    private val showProgressDialogLiveData = SingleLiveEvent<Boolean>()
    val showProgressDialog: LiveData<Boolean> get() = showProgressDialogLiveData

    private val textInfoLiveData = MutableLiveData<String>()
    val textInfo: LiveData<String> get() = textInfoLiveData

    private val loadingLiveData = SingleLiveEvent<Boolean>()
    val showLoading: LiveData<Boolean> get() = loadingLiveData

    private val openInfoDialogLiveData = SingleLiveEvent<Unit>()
    val openInfoDialog: LiveData<Unit> get() = openInfoDialogLiveData

    private val anyDataLiveData = MutableLiveData<List<Any>>()
    val anyData: LiveData<List<Any>> get() = anyDataLiveData

    /**
     * Backing list for anyData, holding MapData and, for non-purchasers, ad objects between them.
     * The same instance is posted on every notifyData, not a copy.
     */
    private val anyList = arrayListOf<Any>()

    /**
     * When the repository reports no connection, this posts the network error text and skips
     * block. Otherwise it runs block once.
     */
    private fun runIfNetworkAvailable(block: (Unit) -> Unit) {
        if (repository.isNetworkDisconnected()) {
            showMessageLiveData.postValue(res.getString(R.string.text_network_error))
            return
        }
        block.invoke(Unit)
    }

    /**
     * Returns without any message when no map is selected, its resource URL is empty, or the maps
     * directory cannot be created.
     */
    private fun installCurrentMapData() {
        val mapData = currentMapDataLiveData.value ?: return
        val url = mapData.resource
        if (url.isEmpty()) return
        val dir = File(res.appContext.filesDir, "maps")
        if (!dir.exists() && !dir.mkdirs())
            return
        // The name is derived from the URL's hash, so one URL always gives the same file. For
        // example, a hashCode of -123 gives MAP123.mcworld.
        val fileName = StringBuilder().run {
            append("MAP")
            append(mapData.resource.hashCode().absoluteValue)
            toString()
        }
        val file = File("${dir.absolutePath}/$fileName.mcworld")
        // The file path is computed before the network check, but nothing touches the disk unless
        // the device is connected.
        runIfNetworkAvailable {
            showProgressDialogLiveData.postValue(true)
            val disposable = repository.download(url, file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Scales each emitted value by 100, so 0.25 is shown as 25.
                        downloadProgressLiveData.postValue(it * 100)
                    }, {
                        // A failed download only closes the dialog and posts no error message.
                        showProgressDialogLiveData.postValue(false)
                    }, {
                        // On completion the dialog is closed first, and then the downloaded file
                        // is handed to the activity to install.
                        showProgressDialogLiveData.postValue(false)
                        installMapDataLiveData.postValue(file)
                    })
            run(disposable)
        }
    }

    /**
     * Replaces the whole feed with the repository's full list and inserts no ads. It is used for
     * purchasers and after a purchase.
     */
    private fun loadAllMapData() {
        val disposable = repository.getMapDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    anyList.clear()
                    anyList.addAll(it)
                    notifyData()
                })
        run(disposable)
    }

    private fun loadSuggestions() {
        // With no map selected, id 0 is passed.
        val mapId = currentMapDataLiveData.value?.id ?: 0L
        val disposable = repository.getMapDataSuggestionsList(mapId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (BillingManager.purchased)
                        suggestionsLiveData.postValue(it)
                    else {
                        // An empty list is posted at once. The same instance is then filled after
                        // the ads load and posted again.
                        val objects = arrayListOf<Any>()
                        suggestionsLiveData.postValue(objects)
                        val nativeAdLoader = NativeAdLoader(res.appContext, AdsConstants.NATIVE_ADS_LOAD)
                        nativeAdLoader.load { ads ->
                            // An ad follows every fourth suggestion while ads remain
                            var suggestionIndex = 0
                            // A counter runs over the maps, and once it reaches NATIVE_ADS_STEP an
                            // ad taken from the end of ads is inserted and the counter resets.
                            // When ads runs out, the remaining maps follow with no ads.
                            for (mapData in it) {
                                suggestionIndex++
                                objects.add(mapData)
                                if (suggestionIndex < AdsConstants.NATIVE_ADS_STEP || ads.isEmpty())
                                    continue
                                objects.add(ads.removeLast())
                                suggestionIndex = 0
                            }
                            suggestionsLiveData.postValue(objects)
                        }
                    }
                })
        run(disposable)
    }

    private fun navigateToFragment(tag: String) {
        // Any unknown tag falls back to the maps list screen.
        val fragment = when (tag) {
            "MapDataFragment" -> R.id.nav_fragment_map_data
            "InfoFragment" -> R.id.nav_fragment_info
            else -> R.id.nav_fragment_maps
        }
        loadFragmentLiveData.postValue(fragment)
    }

    fun loadAds() {
        // Purchasers get neither ad initialisation nor a banner. The banner is hidden again in
        // onSuccessPurchased.
        if (!BillingManager.purchased) {
            initAdsLiveData.postValue(Unit)
            showBannerLiveData.postValue(true)
        }
    }

    /**
     * Appends the next page of the feed. It is guarded by the loading flag, so overlapping calls
     * are dropped until notifyData or the error handler clears it.
     */
    fun loadWithOffset() {
        if (loadingLiveData.value == true)
            return
        // Purchasers get the full list in one go instead of pages.
        if (BillingManager.purchased) {
            loadAllMapData()
            return
        }

        // Set at once, so a second call in the same main-looper turn sees it.
        loadingLiveData.value = true
        // Only MapData items are counted, so inserted ads do not shift the offset. With 8 maps and
        // 2 ads in the list, the offset is 8, and each page asks for 8 more.
        val offset = anyList.count { it is MapData }
        val disposable = repository.getMapDataListWithOffset(8, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A page shorter than NATIVE_ADS_STEP is appended as it is, with no ads.
                    if (it.size >= AdsConstants.NATIVE_ADS_STEP) {
                        if (it.isEmpty())
                            notifyData()
                        else
                            NativeAdLoader(res.appContext, AdsConstants.NATIVE_ADS_LOAD).load { adsList ->
                                var adsIndex = 0
                                // Uses the same interleaving as loadSuggestions, but appends to
                                // anyList. The counter is local, so every page starts counting
                                // from 0 and any leftover count is lost.
                                for (mapData in it) {
                                    adsIndex++
                                    anyList.add(mapData)
                                    if (adsIndex < AdsConstants.NATIVE_ADS_STEP || adsList.isEmpty()) {
                                        continue
                                    } else {
                                        anyList.add(adsList.removeLast())
                                        adsIndex = 0
                                    }
                                }
                                notifyData()
                            }
                    } else {
                        anyList.addAll(it)
                        notifyData()
                    }
                }, {
                    // A failed page clears the flag, so a later call can load it again.
                    loadingLiveData.postValue(false)
                })
        run(disposable)
    }

    /**
     * Also shows the progress indicator while the feed is empty, and clears the loading flag set
     * in loadWithOffset.
     */
    fun notifyData() {
        anyDataLiveData.postValue(anyList)
        visibleProgressLiveData.postValue(anyList.isEmpty())
        loadingLiveData.postValue(false)
    }

    override fun onCleared() {
        billingManager?.destroy()
        super.onCleared()
    }

    fun onCallBackPressed() {
        // For non-purchasers an interstitial is requested at most once per 60 seconds. The back
        // event itself is posted on every call.
        if (!BillingManager.purchased && System.currentTimeMillis() - lastCallBackTime >= 60000L) {
            showInterstitialLiveData.postValue(Unit)
            lastCallBackTime = System.currentTimeMillis()
        }
        callBackPressedLiveData.postValue(Unit)
    }

    fun onClickGoPremium() {
        openBillingLiveData.postValue(Unit)
    }

    fun onClickSettings() {
        openInfoDialogLiveData.postValue(Unit)
    }

    fun onClickInstallCurrentMapData() {
        // Purchasers download at once. Others see the rewarded dialog, and the download starts
        // only when onCloseRewarded receives true.
        if (BillingManager.purchased)
            installCurrentMapData()
        else
            rewardedDialogLiveData.postValue(Unit)
    }

    fun onClickMapData(mapData: MapData) {
        // The label and suggestions reflect the map passed in, not any earlier selection.
        navigateToFragment("MapDataFragment")
        // Set at once: loadSuggestions below reads it to leave this map out.
        currentMapDataLiveData.value = mapData
        labelLiveData.postValue(mapData.title)
        loadSuggestions()
    }

    fun onClickSuggestionMapData(mapData: MapData) {
        // Posts the back event, then opens the chosen map the same way as a direct click.
        callBackPressedLiveData.postValue(Unit)
        onClickMapData(mapData)
    }

    fun onClickInfoType(infoType: InfoType) {
        // The when covers every InfoType, so it needs no else branch.
        val rawRes = when (infoType) {
            InfoType.SUBSCRIPTION_INFO -> R.raw.subscription_info
            InfoType.TERMS_OF_USE -> R.raw.terms_of_use
            InfoType.PRIVACY_POLICY -> R.raw.privacy_policy
            InfoType.HELP -> R.raw.help
        }
        val text = res.readRaw(rawRes)
        textInfoLiveData.postValue(text)
        navigateToFragment("InfoFragment")
        labelLiveData.postValue(
                res.getString(
                        when (rawRes) {
                            R.raw.subscription_info -> R.string.text_subscription_info
                            R.raw.privacy_policy -> R.string.text_privacy_policy
                            R.raw.terms_of_use -> R.string.text_terms_of_use
                            R.raw.help -> R.string.text_help
                            else -> R.string.app_name
                        }
                )
        )
    }

    fun onMainStart(billingManager: BillingManager) {
        this.billingManager = billingManager
        // Posts a new ArrayList copy of the repository's GIF list.
        showGifsLiveData.postValue(ArrayList(repository.getMainGifs()))
        // Shows the progress indicator only when connected. This method loads no data itself.
        runIfNetworkAvailable {
            visibleProgressLiveData.postValue(true)
        }
        loadAds()
    }

    /**
     * Hides the progress shown by onPrepareRewarded. A skipped ad installs nothing.
     */
    fun onCloseRewarded(isComplete: Boolean) {
        visibleProgressLiveData.postValue(false)
        if (isComplete)
            installCurrentMapData()
    }

    fun onSuccessPurchased() {
        // This relies on BillingManager.purchased already being true, because loadSuggestions
        // reads it to pick the ad-free path.
        loadAllMapData()
        showBannerLiveData.postValue(false)
        loadSuggestions()
    }

    fun onPrepareRewarded() {
        // Cleared again in onCloseRewarded.
        visibleProgressLiveData.postValue(true)
    }
}
