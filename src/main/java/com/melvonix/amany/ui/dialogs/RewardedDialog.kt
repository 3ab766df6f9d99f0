/*
 * Shows a non-cancelable dialog with a transparent background and three buttons: close, premium
 * and rewarded. Each button gets a click listener that holds this dialog.
 */
package com.melvonix.amany.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.melvonix.amany.databinding.DialogRewardedBinding
import unnamed.PremiumClickListener
import unnamed.RewardedClickListener
import unnamed.RewardedCloseClickListener

/**
 * Both callbacks take Unit and are public properties, and this class never invokes them itself.
 */
class RewardedDialog(
    context: Context,
    val onClickPremium: (Unit) -> Unit,
    val onClickRewarded: (Unit) -> Unit,
) : Dialog(context) {

    private val binding: DialogRewardedBinding = DialogRewardedBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without cancel, back presses and outside taps leave the dialog open until something
        // dismisses it in code.
        setCancelable(false)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnClose.setOnClickListener(RewardedCloseClickListener(this))
        binding.btnByPremium.setOnClickListener(PremiumClickListener(this))
        binding.btnByRewarded.setOnClickListener(RewardedClickListener(this))
    }

}
