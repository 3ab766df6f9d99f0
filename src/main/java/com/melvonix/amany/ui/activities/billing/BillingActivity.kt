/*
 * Shows the billing screen through data binding against BillingViewModel, starts two view
 * animations, and reacts to two view model events: one sets a result code and finishes, the other
 * opens MainActivity. The companion helpers write an extra saying whether the screen came from the
 * splash flow. onCreate reads that extra once and starts the view model with a new BillingManager.
 */
package com.melvonix.amany.ui.activities.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.melvonix.amany.R
import com.melvonix.amany.databinding.ActivityBillingBinding
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.ui.activities.main.MainActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class BillingActivity : AppCompatActivity() {

    companion object {

        private const val ARG_IS_FROM_SPLASH = "ui.activities.billing.IS_FROM_SPLASH"

        /**
         * Returns the intent without launching it, so the caller decides how to start it. start
         * builds the same intent and launches it at once.
         */
        fun getStartIntent(context: Context, isFromSplash: Boolean): Intent {
            return Intent(context, BillingActivity::class.java)
                .apply { putExtra(ARG_IS_FROM_SPLASH, isFromSplash) }
        }

        fun start(context: Context, isFromSplash: Boolean) {
            val intent = Intent(context, BillingActivity::class.java)
                .apply { putExtra(ARG_IS_FROM_SPLASH, isFromSplash) }
            context.startActivity(intent)
        }

    }

    lateinit var binding: ActivityBillingBinding

    private val viewModel by viewModel<BillingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingBinding.inflate(LayoutInflater.from(this))
        // Sets the lifecycleOwner
        binding.lifecycleOwner = this
        // Sets the view model
        binding.viewModel = viewModel
        setContentView(binding.root)

        val pulseOutAnim = AnimationUtils.loadAnimation(this, R.anim.scale_in_out)
        binding.btnPremium.startAnimation(pulseOutAnim)

        val glareEffectAnim = AnimationUtils.loadAnimation(this, R.anim.anim_glare_effect)
        binding.imgGlare.startAnimation(glareEffectAnim)
        // Observers
        viewModel.finishAndSendResult.observe(this, Observer {
            setResult(it)
            finish()
        })
        viewModel.openMainEvent.observe(this, Observer {
            MainActivity.start(this)
        })
        // The observers are registered before start, so the events it posts find them. A missing
        // extra defaults to true, which selects the splash behaviour.
        viewModel.start(billingManager = BillingManager(this),
            isFromSplash = intent.getBooleanExtra(ARG_IS_FROM_SPLASH, true))
    }
}
