/*
 * Hosts the app's navigation screen and turns view-model events into UI actions. onCreate inflates
 * the data-bound layout and subscribes to each LiveData event of MainViewModel. It then builds the
 * ad loaders and dialogs, and finally hands a BillingManager to onMainStart. Observers registered
 * before those lateinit fields are assigned are safe to run only because LiveData delivers values
 * once the activity is started, after onCreate has finished. Navigation goes through the nav host
 * fragment's NavController, and back presses close an open dialog before popping the back stack.
 */
package com.melvonix.amany.ui.activities.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.NavOptions
import com.melvonix.amany.R
import com.melvonix.amany.databinding.ActivityMainBinding
import com.melvonix.amany.model.ads.BannerLoader
import com.melvonix.amany.model.ads.ConsumableRewarded
import com.melvonix.amany.model.ads.InterstitialLoader
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.ui.activities.billing.BillingActivity
import com.melvonix.amany.ui.dialogs.ProgressDialog
import com.melvonix.amany.ui.dialogs.RewardedDialog
import com.melvonix.amany.utils.openMinecraftIntent
import com.melvonix.amany.utils.showSnackBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    private lateinit var progressDialog: ProgressDialog
    private lateinit var rewardedDialog: RewardedDialog

    val viewModel: MainViewModel by viewModel()

    private lateinit var bannerLoader: BannerLoader
    private lateinit var interstitialLoader: InterstitialLoader
    private lateinit var consumableRewarded: ConsumableRewarded

    /**
     * Created as a field initializer so it is registered before the activity reaches STARTED, as
     * the Activity Result API requires. A RESULT_OK from the billing screen closes this activity;
     * any other result leaves it open.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK)
                finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // binding
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        binding.viewModel = viewModel
        // Lets the layout's binding expressions observe the view model's LiveData and update
        // automatically.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        viewModel.loadFragment.observe(this) {
            loadFragment(it)
        }

        viewModel.callBackPressed.observe(this) {
            onBackPressedDispatcher.onBackPressed()
        }

        viewModel.openBillingActivity.observe(this) {
            // A null event value is ignored, so nothing is launched.
            it?.let {
                purchaseLauncher.launch(BillingActivity.getStartIntent(this, false))
            }
        }

        viewModel.showMessage.observe(this) {
            showMessage(it, false)
        }

        viewModel.showProgressDialog.observe(this) {
            when (it) {
                true -> progressDialog.show()
                false -> progressDialog.dismiss()
            }
        }

        viewModel.downloadProgress.observe(this) {
            // Progress values that arrive while the dialog is hidden are dropped, not queued.
            if (progressDialog.isShowing) {
                progressDialog.setProgress(it)
            }
        }

        viewModel.installMapDataEvent.observe(this) {
            // The lambda is the fallback, and it shows a snackbar with the no-app message.
            openMinecraftIntent(it) { showMessage(getString(R.string.text_no_app_for_map), false) }
        }

        viewModel.initAds.observe(this) { bannerLoader.loadBanner(binding.bannerView) }

        viewModel.showInterstitial.observe(this) { interstitialLoader.show() }

        viewModel.showRewardedDialog.observe(this) { rewardedDialog.show() }

        bannerLoader = BannerLoader()
        interstitialLoader = InterstitialLoader(this)
        consumableRewarded = ConsumableRewarded(this)

        progressDialog = ProgressDialog(this)
        // The first callback starts the premium flow. The second tells the view model a rewarded
        // ad is coming, then loads the ad with a callback tied to this activity.
        rewardedDialog = RewardedDialog(
            this,
            { viewModel.onClickGoPremium() },
            {
                viewModel.onPrepareRewarded()
                consumableRewarded.load(MainActivityRewardedCallback(this))
            })

        // Called last so that every dialog and loader the resulting events touch already exists.
        viewModel.onMainStart(BillingManager(this))

        // dismiss an open dialog first, then go back or close the activity
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Whichever dialog is dismissed, the pop below still runs on the same press. When
                // there is nothing to pop, popBackStack returns false and the activity finishes.
                if (progressDialog.isShowing)
                    progressDialog.dismiss()
                else
                    if (rewardedDialog.isShowing)
                        rewardedDialog.dismiss()
                if (!findNavController()
                        .popBackStack()
                ) finish()
            }
        })
    }

    private fun findNavController(): NavController =
        binding.navHostFragment.findNavController()

    private fun loadFragment(id: Int) {
        // Every navigation uses the same slide set. Forward moves slide in from the right, and
        // pops reverse that direction.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
        binding.navHostFragment.findNavController().navigate(id, null, navOptions)
    }

    private fun showMessage(message: String, withCancel: Boolean) {
        // Every call in this class passes false, so the cancel action is never shown here.
        if (withCancel)
            binding.root.showSnackBar(message, getString(android.R.string.cancel))
        else
            binding.root.showSnackBar(message)
    }

    companion object {
        /**
         * Starts the screen with a plain intent and no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
