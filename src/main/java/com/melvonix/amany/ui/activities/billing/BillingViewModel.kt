/*
 * Drives the billing screen. start stores the billing manager and the splash flag, shows the
 * subscription info text, and posts the premium texts and a gif url read from saved preferences.
 * Info tabs load their text from raw resources. The close and premium clicks both branch on the
 * splash flag, either requesting MainActivity or a finish with a result code. The premium branch
 * runs only after a true subscribe result. The billing manager held here is destroyed when the
 * view model is cleared.
 */
package com.melvonix.amany.ui.activities.billing

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melvonix.amany.R
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.model.entities.InfoType
import com.melvonix.amany.model.manager.ResourcesManager
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import com.melvonix.amany.ui.viewmodel.BaseViewModel
import com.melvonix.amany.ui.viewmodel.SingleLiveEvent

/**
 * Billing screen view model.
 *
 * @param res resources manager
 */
class BillingViewModel(
        private val res: ResourcesManager,
        private val prefRepository: PreferencesRepository
) : BaseViewModel() {

    /**
     * Null until start is called, so clicks before that do nothing and onCleared skips destroy.
     */
    private var billingManager: BillingManager? = null

    private val mutableGifUrl = MutableLiveData<String>()
    val gifUrl: LiveData<String> = mutableGifUrl

    private val mutableTextInfo = MutableLiveData<String>()
    val textInfo: LiveData<String> = mutableTextInfo

    private val mutableTextPremium = MutableLiveData<String>()
    val textPremium: LiveData<String> = mutableTextPremium

    private val mutableTextSubPremium = MutableLiveData<String>()
    val textSubPremium: LiveData<String> = mutableTextSubPremium

    private val mutableTextSubButtonPremium = MutableLiveData<String>()
    val textSubButtonPremium: LiveData<String> = mutableTextSubButtonPremium

    private val mutableSelectedInfoType = MutableLiveData<InfoType>()
    val selectedInfoType: LiveData<InfoType> = mutableSelectedInfoType

    //----------------------------------------------------------------------------------------------

    private val mutableFinishAndSendResult = SingleLiveEvent<Int>()
    val finishAndSendResult: LiveData<Int> = mutableFinishAndSendResult

    private val mutableOpenMainEvent = SingleLiveEvent<Unit>()
    val openMainEvent: LiveData<Unit> = mutableOpenMainEvent

    /**
     * Defaults to true, matching the activity's default when the extra is absent.
     */
    private var isFromSplash: Boolean = true

    override fun onCleared() {
        billingManager?.destroy()
        super.onCleared()
    }

    /**
     * Invoked when clicked on button close.
     */
    fun onClickBtnClose() {
        // From the splash flow, closing moves on to the main screen; otherwise the caller gets
        // RESULT_CANCELED.
        if (isFromSplash) {
            mutableOpenMainEvent.postValue(Unit)
        } else {
            mutableFinishAndSendResult.postValue(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Invoked when clicked on info type.
     */
    fun onClickInfoType(infoType: InfoType) {
        // The when is exhaustive over InfoType, so a new enum value will not compile until it is
        // given a raw resource here.
        val rawId = when (infoType) {
            InfoType.SUBSCRIPTION_INFO -> R.raw.subscription_info
            InfoType.TERMS_OF_USE -> R.raw.terms_of_use
            InfoType.PRIVACY_POLICY -> R.raw.privacy_policy
            InfoType.HELP -> R.raw.help
        }
        val infoText = res.readRaw(rawId)
        mutableTextInfo.postValue(infoText)
        mutableSelectedInfoType.postValue(infoType)
    }

    fun start(billingManager: BillingManager, isFromSplash: Boolean) {
        this.billingManager = billingManager
        this.isFromSplash = isFromSplash

        onClickInfoType(InfoType.SUBSCRIPTION_INFO)
        val dataUtils = prefRepository.getDataUtils()
        // Without saved utils, each text and the gif url fall back to an empty string instead of
        // null.
        mutableTextPremium.postValue(dataUtils?.textPremium ?: "")
        mutableTextSubPremium.postValue(dataUtils?.textSubPremium ?: "")
        mutableTextSubButtonPremium.postValue(dataUtils?.textSubButtonPremium ?: "")
        mutableGifUrl.postValue(dataUtils?.gif ?: "")
    }

    /**
     * Invoked when clicked on button premium.
     */
    fun onClickBtnPremium() {
        billingManager?.subscribe("com.parkinsubwen",
            object : BillingManager.SubscribeListener {
                override fun onResult(isSubscribe: Boolean) {
                    // A false result posts no event, so the screen stays as it is.
                    if (isSubscribe) {
                        if (isFromSplash) {
                            mutableOpenMainEvent.postValue(Unit)
                        } else {
                            mutableFinishAndSendResult.postValue(Activity.RESULT_OK)
                        }
                    }
                }
            })
    }

}
