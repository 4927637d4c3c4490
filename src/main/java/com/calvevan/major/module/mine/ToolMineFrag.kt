package com.calvevan.major.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.calvevan.major.R
import com.calvevan.major.base.fragment.BaseFragment

import unnamed.AdManager
import unnamed.PolicyPageLauncher
import unnamed.PrefsStore3
import unnamed.RequestParams2
import unnamed.RewardVideoAd2
import unnamed.StringDecoder
import unnamed.UserAccount
import unnamed.ViewUtils
import unnamed.ViewUtils.hideView
import unnamed.ViewUtils.showView
import unnamed.track

/**
 * Hosts a personal-page screen: entry rows for about, questions, feedback and adding a widget, a
 * coin widget, a version label and two ads. Its MineViewModel drives coin and withdraw state.
 */
class ToolMineFrag : BaseFragment() {

    /**
     * Container the flow ad renders into. It is shown only once the ad loads while the fragment is
     * started, and hidden when loading fails.
     */
    private var flowAdLayout: ViewGroup? = null
    private var aboutUsLayout: ViewGroup? = null
    private var questionLayout: ViewGroup? = null
    private var feedbackLayout: ViewGroup? = null
    private var addWidgetLayout: ViewGroup? = null
    /**
     * The add-widget row is attached to this helper only when the widget config flag is on.
     */
    private var optionLayer: ConstraintHelper? = null
    private var coinWidgetLayout: LinearLayout? = null
    private var withdrawTipView: TextView? = null
    private var coinTitleView: TextView? = null
    /**
     * Assigned right after loadAd returns. The load callback reads this field, so showing depends
     * on that assignment having happened first.
     */
    private var flowAd: RewardVideoAd2? = null
    /**
     * Replaced by every coinState emission and set to null when the fragment becomes hidden.
     */
    private var plaqueAd: RewardVideoAd2? = null
    private var appVersionView: TextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.frag_tool_mine, container, false)
    }

    /**
     * Safe calls let this run even if neither ad was ever created, or if hiding already cleared
     * plaqueAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        flowAd?.pause()
        plaqueAd?.pause()
    }

    /**
     * The fields are bound before initView and initData run, because both read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowAdLayout = view.findViewById(R.id.mine_layout_flow_ad)
        aboutUsLayout = view.findViewById(R.id.mine_layout_about_us)
        questionLayout = view.findViewById(R.id.mine_layout_question)
        feedbackLayout = view.findViewById(R.id.mine_layout_feedback)
        addWidgetLayout = view.findViewById(R.id.mine_layout_add_widget)
        optionLayer = view.findViewById(R.id.layer_option)
        coinWidgetLayout = view.findViewById(R.id.ll_widget_coin)
        withdrawTipView = view.findViewById(R.id.tv_withdraw_tip)
        coinTitleView = view.findViewById(R.id.tv_coin_title)
        appVersionView = view.findViewById(R.id.tv_app_version)
        // The label is the StringDecoder result followed by the installed version name from
        // AppUtils.
        appVersionView?.text = StringDecoder.decode("") + AppUtils.getAppVersionName()
        initView()
        initData()
    }

    /**
     * The three refreshes and the ad load are deferred by launchWhenResumed until the lifecycle
     * reaches RESUMED, so a hint that arrives early still waits for the screen.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lifecycleScope.launchWhenResumed {
                mineViewModel.refreshUserInfo()
                mineViewModel.loadCoinInfo()
                mineViewModel.fetchWithdrawStatus()

                // onAdLoadingStart sets the flag and only onAdError clears it. After one
                // successful load, later visibility changes do not request the flow ad again.
                if (!flowAdLoading) {
                    loadFlowAd()
                }
            }
        } else {
            // A hidden fragment drops its interstitial. The next coinState emission builds a fresh
            // one.
            plaqueAd?.pause()
            plaqueAd = null
        }
    }

    private fun initView() {
        // When the flag is off, the row keeps whatever visibility the layout gives it.
        if (UserAccount.getInstance().config.isWidgetEnabled) {
            addWidgetLayout?.visibility = ViewGroup.VISIBLE
            optionLayer?.addView(addWidgetLayout)
        }
        ViewUtils.setClickAction(aboutUsLayout) {
            StringDecoder.decode("").track()
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
        ViewUtils.setClickAction(feedbackLayout) {
            requestWritePermission()
        }

        // The question page receives the title string and a host URL from RequestParams2 as route
        // extras.
        ViewUtils.setClickAction(questionLayout) {
            StringDecoder.decode("").track()
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), getString(R.string.setting_question))
                .withString(StringDecoder.decode(""), RequestParams2.getHostUrl(StringDecoder.decode("")))
                .navigation()
        }

        // activity?.let skips the click once the fragment is detached. A withdrawResult that has
        // not loaded yet (null) is passed as true.
        ViewUtils.setClickAction(addWidgetLayout) {
            activity?.let {
                val adProvider = UserAccount.getInstance().adProvider
                if (mineViewModel.withdrawResult.value == null) {
                    adProvider.preloadAd(it, true)
                } else {
                    adProvider.preloadAd(it, mineViewModel.withdrawResult.value!!)
                }
            }
        }
    }

    /**
     * loadAd returns the ad object, and preload starts fetching it. The load callback then shows
     * the ad through the plaqueAd field set in also.
     */
    private fun loadPlaqueAd() {
        AdManager.loadAd(
            requireActivity(),
            StringDecoder.decode(""),
            onRewardVideoAdLoad = {
                StringDecoder.decode("")
                plaqueAd?.show(requireActivity())
            }
        ).also {
            AdManager.preload(it)
            plaqueAd = it
        }
    }

    private fun loadFlowAd() {
        AdManager.loadAd(
            requireActivity(),
            StringDecoder.decode(""),
            flowAdLayout,
            onRewardVideoAdLoad = {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    flowAdLayout.showView()
                    StringDecoder.decode("")
                    flowAd?.show(requireActivity())
                }
            },
            onAdError = {
                flowAdLayout.hideView()
                flowAdLoading = false
            },

            onAdLoadingStart = {
                flowAdLoading = true
            },
        ).also {
            AdManager.preload(it)
            flowAd = it
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed,
     * even though the view model lives on.
     */
    private fun initData() {
        mineViewModel.loadData()
        mineViewModel.coinState.observe(viewLifecycleOwner) {
            loadPlaqueAd()
        }

        mineViewModel.withdrawResult.observe(viewLifecycleOwner) {
            // The coin widget is the inverse of withdrawResult: false gives VISIBLE, true gives
            // GONE.
            coinWidgetLayout?.visibility = if (!it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Scoped to the fragment rather than its view, so data survives view recreation.
     */
    private val mineViewModel by viewModels<MineViewModel>()

    // Set while the flow ad is loading so it is not requested twice
    private var flowAdLoading = false

    private fun requestWritePermission() {
        // After the flag has been stored once, the permission prompt is skipped and the policy
        // page opens straight away.
        if (PrefsStore3.getBoolean(StringDecoder.decode(""))) {
            PolicyPageLauncher.openDefaultPage(requireActivity())
            StringDecoder.decode("").track()
            return
        }
        PermissionGuideActivity.requestPermissions(
            requireActivity(),
            resources.getString(com.calvevan.major.business.R.string.write_permission_tips),
            { allGranted, grantedList, deniedList ->
                PolicyPageLauncher.openDefaultPage(requireActivity())
                StringDecoder.decode("").track()
                // Storing the flag inside the callback makes every later click take the
                // early-return branch above.
                PrefsStore3.putBoolean(StringDecoder.decode(""), true)
            },
            StringDecoder.decode(""))
    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Clearing here ensures the cache holds no views from a destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Public, so other callers can also empty the cache.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
