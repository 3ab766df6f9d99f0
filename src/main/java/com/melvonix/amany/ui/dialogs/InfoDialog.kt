/*
 * Shows a transparent alert dialog in which four option buttons spring into place with staggered
 * delays while a close button rotates, and plays the reverse motion when closing. The constructor
 * wires the layout, starts the entry animations and gives each button a click listener that holds
 * this dialog. animateOut shrinks and scatters the buttons, then dismisses the dialog when the
 * privacy button's movement ends. Back presses and selectOptionDelayed both go through animateOut,
 * so these paths close with the animation rather than at once.
 */
package com.melvonix.amany.ui.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentActivity
import com.melvonix.amany.R
import com.melvonix.amany.databinding.DialogOptionsBinding
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.model.entities.InfoType
import unnamed.CloseClickListener
import unnamed.DismissClickListener
import unnamed.HelpClickListener
import unnamed.OptionClickRunnable
import unnamed.PrivacyPolicyClickListener
import unnamed.SubscriptionInfoClickListener
import unnamed.TermsOfUseClickListener

/**
 * optionClickListener is kept as a public property that receives an InfoType, and nothing in this
 * class calls it.
 */
class InfoDialog(
    activity: FragmentActivity,
    val optionClickListener: (option: InfoType) -> Unit,
) : AlertDialog(activity) {

    private val binding: DialogOptionsBinding

    /**
     * These offsets come from dimension resources and are used only by animateOut, as the points
     * the buttons fly toward while shrinking.
     */
    private val translationXOffset = context.resources.getDimension(R.dimen.option_translationX)
    private val translationYOffset = context.resources.getDimension(R.dimen.option_translationY)
    private val centerTranslationY = context.resources.getDimension(R.dimen.option_center_translationY)

    init {
        binding = DialogOptionsBinding.inflate(LayoutInflater.from(context))
        // The purchase state is read once here, and this class does not refresh the binding
        // variable afterwards.
        binding.isPurchased = BillingManager.purchased
        setView(binding.root)

        // Every option button animates to zero translation and full scale, starting from whatever
        // offset and scale the inflated view has. Delays of 50, 125 and 200 ms make the buttons
        // arrive one after another.
        binding.btnClose.animate()
            .setDuration(300L)
            .setStartDelay(50L)
            .rotation(90f)
            .start()
        // setListener(null) leaves no end listener on this animator; animateOut later attaches one
        // that calls dismiss.
        binding.btnPrivacyPolicy.animate()
            .setDuration(300L)
            .setInterpolator(OvershootInterpolator())
            .setStartDelay(50L)
            .translationX(0f)
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setListener(null)
            .start()
        binding.btnSubscriptionInfo.animate()
            .setDuration(300L)
            .setInterpolator(OvershootInterpolator())
            .setStartDelay(125L)
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .start()
        binding.btnHelp.animate()
            .setDuration(300L)
            .setInterpolator(OvershootInterpolator())
            .setStartDelay(125L)
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .start()
        binding.btnTermsOfUse.animate()
            .setDuration(300L)
            .setInterpolator(OvershootInterpolator())
            .setStartDelay(200L)
            .translationX(0f)
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .start()

        // Each fade-in uses the same delay as its button's movement, so the button becomes opaque
        // while it travels.
        binding.btnPrivacyPolicy.animate()
            .alpha(1f)
            .setDuration(300L)
            .setStartDelay(50L)
            .start()
        binding.btnSubscriptionInfo.animate()
            .alpha(1f)
            .setDuration(300L)
            .setStartDelay(125L)
            .start()
        binding.btnHelp.animate()
            .alpha(1f)
            .setDuration(300L)
            .setStartDelay(125L)
            .start()
        binding.btnTermsOfUse.animate()
            .alpha(1f)
            .setDuration(300L)
            .setStartDelay(200L)
            .start()

        binding.btnClose.setOnClickListener(CloseClickListener(this))
        binding.parent.setOnClickListener(DismissClickListener(this))
        binding.btnHelp.setOnClickListener(HelpClickListener(this))
        binding.btnPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.btnSubscriptionInfo.setOnClickListener(SubscriptionInfoClickListener(this))
        binding.btnTermsOfUse.setOnClickListener(TermsOfUseClickListener(this))

        // A transparent window background hides the default dialog frame, so only the layout
        // shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Only the privacy button carries the dismiss listener, and its movement ends last. It runs
     * 100 ms of delay plus 250 ms, so 350 ms, while every other animation here ends by 320 ms. The
     * dialog therefore closes after the rest have finished.
     */
    fun animateOut() {
        binding.btnClose.animate()
            .setDuration(300L)
            .setStartDelay(0L)
            .rotation(0f)
            .start()

        binding.btnPrivacyPolicy.animate()
            .setDuration(250L)
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay(100L)
            .translationX(translationXOffset)
            .translationY(translationYOffset)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }
            })
            .start()
        binding.btnSubscriptionInfo.animate()
            .setDuration(250L)
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay(50L)
            .translationY(centerTranslationY)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .start()
        // Help and terms of use fly to the same point, at the negative horizontal offset. Privacy
        // goes to the positive offset, and subscription info moves only vertically.
        binding.btnTermsOfUse.animate()
            .setDuration(250L)
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay(0L)
            .translationX(-translationXOffset)
            .translationY(translationYOffset)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .start()
        binding.btnHelp.animate()
            .setDuration(250L)
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay(0L)
            .translationX(-translationXOffset)
            .translationY(translationYOffset)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .start()

        binding.btnPrivacyPolicy.animate()
            .alpha(0f)
            .setDuration(200L)
            .setStartDelay(120L)
            .start()
        binding.btnSubscriptionInfo.animate()
            .alpha(0f)
            .setDuration(200L)
            .setStartDelay(60L)
            .start()
        binding.btnHelp.animate()
            .alpha(0f)
            .setDuration(200L)
            .setStartDelay(60L)
            .start()
        binding.btnTermsOfUse.animate()
            .alpha(0f)
            .setDuration(200L)
            .setStartDelay(0L)
            .start()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        animateOut()
    }

    companion object {
        // Plays the closing animation and reports the chosen option once it has run.
        @JvmStatic
        fun selectOptionDelayed(dialog: InfoDialog, type: InfoType) {
            dialog.animateOut()
            // The 300 ms delay is shorter than the 350 ms the closing animation needs before it
            // dismisses, so the runnable fires while the dialog is still closing.
            Handler(Looper.getMainLooper()).postDelayed(OptionClickRunnable(dialog, type), 300L)
        }
    }

}
