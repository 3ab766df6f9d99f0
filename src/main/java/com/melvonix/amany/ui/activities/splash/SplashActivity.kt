/*
 * Shows the splash layout, plays staggered bat and title animations, and leaves the choice of when
 * to leave to the view model. The activity observes the view model's next event, which navigates
 * to the main screen, then calls start() to load data. The view model raises that event only after
 * onAnimationEnd is reported, and that report comes from the back-left bat animation's listener.
 */
package com.melvonix.amany.ui.activities.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.melvonix.amany.R
import com.melvonix.amany.databinding.ActivitySplashBinding
import com.melvonix.amany.model.billing.BillingManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.NavigateToMainFunction
import unnamed.NextEventObserver

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    private val model: SplashViewModel by viewModel()

    lateinit var billingManager: BillingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
        // Lets the binding's LiveData expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Registered before model.start() so that the navigation event raised by start already has
        // an observer.
        model.onNextEvent.observe(this, NextEventObserver(NavigateToMainFunction(this)))
        billingManager = BillingManager(this)

        model.start()
        
        //load animations
        val anim_bat_back_left = AnimationUtils.loadAnimation(this, R.anim.anim_bat_back_left)
        val anim_bat_back_right = AnimationUtils.loadAnimation(this, R.anim.anim_bat_back_right)
        val anim_bat_left = AnimationUtils.loadAnimation(this, R.anim.anim_bat_left)
        val anim_bat_right = AnimationUtils.loadAnimation(this, R.anim.anim_bat_right)
        val anim_text = AnimationUtils.loadAnimation(this, R.anim.anim_text_splash)


        // set offsets
        anim_bat_back_left.startOffset = 600
        anim_bat_back_right.startOffset = 300
        anim_bat_left.startOffset = 600
        // Offsets are in milliseconds: the back-right bat starts at 300, both left bats at 600 and
        // the title at 1200, while anim_bat_right keeps the offset from its resource.
        anim_text.startOffset = 1200

        //tell the view model when the splash animation is over
        anim_bat_back_left.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            // Only this animation reports its end, so navigation does not wait for the other
            // animations.
            override fun onAnimationEnd(animation: Animation?) {
                model.onAnimationEnd() //animation ended
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        //set animations
        binding.batBackLeft.startAnimation(anim_bat_back_left)
        binding.batBackRight.startAnimation(anim_bat_back_right)
        binding.batLeft.startAnimation(anim_bat_left)
        binding.batRight.startAnimation(anim_bat_right)
        binding.tvAppName.startAnimation(anim_text)

    }

    companion object {
        const val DEFAULT_STATE : Int = 0
    }
}
