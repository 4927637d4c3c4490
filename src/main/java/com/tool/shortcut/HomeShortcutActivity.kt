/*
 * Shows a shortcut landing screen: it reads a name and a URL from the launching intent, fills the
 * header with the host app's name, icon and version, and asks the view model to start loading. The
 * view model's publicState then drives the screen. State 1 shows the success view and runs a
 * particle animation that dissolves the shortcut icon, then reveals the loading view and asks for
 * ads in two containers. State 2 hides the success, error and loading views, and state 3 shows the
 * error view. Both buttons report an event tagged with the shortcut name and close the activity.
 */
package com.tool.shortcut

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape
import com.tool.shortcut.databinding.ActivityHomeShortcutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DefaultInterpolator
import unnamed.ParticleEmitter
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.ViewFactory

/**
 * 首页快捷入口页面
 *
 * <p>应用快捷方式的入口页面，提供应用图标动画和加载过程展示
 */
class HomeShortcutActivity : AbstractActivity<ActivityHomeShortcutBinding>() {

    /**
     * Scoped to this activity by viewModels(), so publicState and its current value outlive
     * configuration changes.
     */
    private val viewModel by viewModels<HomeShortcutViewModel>()

    /**
     * 快捷方式链接地址
     */
    private var shortcutUrl: String = ""

    /**
     * 快捷方式名称
     */
    private var shortcutName: String = ""

    /**
     * 粒子发射器
     */
    private var particleEmitter: ParticleEmitter? = null


    override fun inflateBinding(inflater: LayoutInflater): ActivityHomeShortcutBinding {
        return ActivityHomeShortcutBinding.inflate(inflater)
    }

    override fun initView() {
        // 设置状态栏
        StatusBarUtil.setLightStatusBar(this, false)

        // 获取快捷方式信息
        shortcutName = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        // A missing extra falls back to an empty string, so later concatenations and event reports
        // never receive null.
        shortcutUrl = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        
        // 上报事件
        viewModel.reportEvent(StringDecoder.decode(""), shortcutName)
        
        // 初始化UI
        binding.appName.text = AppUtils.getAppName()
        binding.appIcon.setImageDrawable(AppUtils.getAppIcon())
        binding.shortcutIcon.setImageDrawable(AppUtils.getAppIcon())
        binding.versionText.text = StringDecoder.decode("")+AppUtils.getAppVersionName()
        binding.nameText.text = shortcutName+StringDecoder.decode("")
        binding.subtitleText.text = shortcutName+StringDecoder.decode("")
        // Color.parseColor throws IllegalArgumentException on an unparseable string; SRC_IN tints
        // only the opaque pixels of the spinner drawable.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            Color.parseColor(StringDecoder.decode("")), 
            PorterDuff.Mode.SRC_IN)

        // 设置取消按钮点击事件
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        
        // 设置打开按钮点击事件
        binding.confirmButton.setOnClickListener {
            onShortcutClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested again on every resume while the state is 3; on the state-1 path they
        // are requested when the icon animation ends.
        if (viewModel.publicState.value == 3) {
            viewModel.showAds(
                this@HomeShortcutActivity,
                binding.primaryAdContainer,
                binding.secondaryAdContainer
            )
        }
    }

    override fun initData() {

        // LiveData delivers to this observer only while the activity is at least started, and it
        // replays the latest value after recreation, so the state UI is rebuilt.
        viewModel.publicState.observe(this, Observer { state ->
            onLaunchStateChanged(state)
        })

        // 初始化粒子发射器
        particleEmitter = ViewFactory.createView(this, binding.particleContainer)

        // Called after the observer and the emitter are set up, so the first state change finds
        // both in place.
        viewModel.showLoading()

    }

    /**
     * 处理启动状态变更
     */
    private fun onLaunchStateChanged(state: Int?) {
        // Null, or any value other than 1, 2 or 3, matches no branch and leaves every view as it
        // was.
        when (state) {
            1 -> {
                StringDecoder.decode("")
                StringDecoder.decode("")

                // 上报事件
                viewModel.reportEvent(StringDecoder.decode(""), shortcutName)

                // 显示成功状态UI
                binding.successView.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
                binding.primaryAdContainer.visibility = View.GONE
                binding.secondaryAdContainer.visibility = View.GONE
                binding.errorView.visibility = View.GONE

                // 延迟启动粒子动画
                lifecycleScope.launchWhenResumed {
                    startLoadingAnimation()
                }
            }

            2 -> {
                StringDecoder.decode("")
                StringDecoder.decode("")
                // 上报事件
                viewModel.reportEvent(StringDecoder.decode(""), shortcutName)

                // Unlike states 1 and 3, this branch leaves the two ad containers' visibility
                // unchanged.
                binding.successView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.loadingView.visibility = View.GONE

                onLoadingFinished()
            }

            3 -> {
                StringDecoder.decode("")
                StringDecoder.decode("")

                // 上报事件
                viewModel.reportEvent(StringDecoder.decode(""), shortcutName)

                // 显示错误状态UI
                binding.successView.visibility = View.GONE
                binding.loadingView.visibility = View.GONE

                // onResume later calls showAds with these same containers for as long as the state
                // stays 3.
                binding.primaryAdContainer.visibility = View.GONE
                binding.secondaryAdContainer.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 启动应用加载动画
     */
    private fun startLoadingAnimation() {
        // 启动粒子动画
        lifecycleScope.launch {
            // Waits 300 ms after the success view appears, then posts to the icon so the chain
            // runs on a later main-thread pass, after the icon has normally been laid out.
            delay(300)
            binding.shortcutIcon.post {
                // Uses 200 circular particles sized 2 to 6. Each step is a safe call, so a null
                // emitter makes animation null and the final start does nothing.
                val animation = particleEmitter?.attachTo(binding.shortcutIcon)
                    ?.setCount(200)
                    ?.bindTo(binding.shortcutIcon)
                    ?.setShape(Shape.CIRCLE)
                    ?.setSizeRange(2, 6)
                    ?.animate(
                        particleAnimation = ParticleAnimation.殒炧(
                            {
                                // A 0-to-1 int animator over 1500 ms acts as the timeline. Its
                                // listener, not its values, hides the icon at the start and loads
                                // the ads at the end.
                                ValueAnimator.ofInt(0, 1).setDuration(1500)
                                    .apply {
                                        addListener(object : Animator.AnimatorListener {
                                            override fun onAnimationStart(animation: Animator?) {
                                                // Launched in lifecycleScope, so the change is
                                                // dropped if the activity is destroyed first.
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    // 隐藏 icon
                                                    binding.shortcutIcon.visibility = View.GONE
                                                }
                                            }

                                            override fun onAnimationEnd(animation: Animator?) {
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    // Stops the particles once the 1500 ms run
                                                    // completes, then shows the loading view and
                                                    // requests ads.
                                                    particleEmitter?.stop()

                                                    binding.loadingView.visibility = View.VISIBLE

                                                    // 上报事件
                                                    viewModel.reportEvent(StringDecoder.decode(""), shortcutName)
                                                    // 开始加载广告
                                                    viewModel.showAds(
                                                        this@HomeShortcutActivity,
                                                        binding.primaryAdContainer,
                                                        binding.secondaryAdContainer
                                                    )
                                                }
                                            }

                                            // Nothing is done here, but Android's Animator still
                                            // calls onAnimationEnd after a cancel, so the ad
                                            // request runs either way.
                                            override fun onAnimationCancel(animation: Animator?) {
                                            }

                                            override fun onAnimationRepeat(animation: Animator?) {
                                            }

                                        })
                                        interpolator = AccelerateDecelerateInterpolator()
                                    }
                            },
                            {
                                DefaultInterpolator()
                            }
                        )
                    )

                animation?.start() // 开始动画
            }
        }
    }

    /**
     * 应用加载完成后的处理
     */
    private fun onLoadingFinished() {
    }

    /**
     * 取消按钮点击事件
     */
    fun onCancelClick(view: View) {
        // 上报点击事件
        viewModel.reportEvent(StringDecoder.decode(""), shortcutName)
        // Reports with the shortcut name, then finish() closes this screen; onShortcutClick has
        // the same shape.
        finish()
    }
    
    /**
     * 快捷方式点击事件
     */
    fun onShortcutClick(view: View) {
        // 上报点击事件
        viewModel.reportEvent(StringDecoder.decode(""), shortcutName)
        // The confirm handler likewise only reports and finishes; it starts no other screen.
        finish()
    }
}
