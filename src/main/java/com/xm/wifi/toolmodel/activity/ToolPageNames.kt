/*
 * Gives ActivityWifiSafeBinding, LayoutFunctionLoadingBinding, FunctionViewModel and its companion
 * extra names, each a one-line forward to a single real member. Nothing is stored or computed
 * here, so an alias behaves exactly as its target does, and changing a target changes every alias
 * of it at once.
 */
package com.xm.wifi.toolmodel.activity

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.xm.wifi.databinding.ActivityWifiSafeBinding
import com.xm.wifi.databinding.LayoutFunctionLoadingBinding
import com.xm.wifi.toolmodel.vm.FunctionViewModel

/*
 * The tool pages share one layout (activity_wifi_safe) and one view model (FunctionViewModel), but each page names
 * their parts in its own words. These names lead each page to the same view or member.
 */

val ActivityWifiSafeBinding.progressLayout: LayoutFunctionLoadingBinding
    get() = loadingLayout
/**
 * Same object as progressLayout: both return the binding's loadingLayout.
 */
val ActivityWifiSafeBinding.loading: LayoutFunctionLoadingBinding
    get() = loadingLayout
/**
 * closeButton, footerImage, backIcon and cancelView all return startButton, so a listener or
 * visibility set through one of them is set for the others too.
 */
val ActivityWifiSafeBinding.closeButton: View
    get() = startButton
val ActivityWifiSafeBinding.footerImage: View
    get() = startButton
val ActivityWifiSafeBinding.backIcon: View
    get() = startButton
val ActivityWifiSafeBinding.cancelView: View
    get() = startButton

val LayoutFunctionLoadingBinding.loadingList: RecyclerView
    get() = recyclerView
/**
 * loadingAnimation, loadingAnim and lottie are one LottieAnimationView, so playing or cancelling
 * through any of them acts on all three.
 */
val LayoutFunctionLoadingBinding.loadingAnimation: LottieAnimationView
    get() = animationView
val LayoutFunctionLoadingBinding.loadingAnim: LottieAnimationView
    get() = animationView
val LayoutFunctionLoadingBinding.lottie: LottieAnimationView
    get() = animationView

/** Waits for the page's ad, then runs [onPageFinish]. */
fun FunctionViewModel.loadAd(activity: Activity, adPos: String, onPageFinish: () -> Unit) =
    loadAndShowRewardAd(activity, adPos, onPageFinish)
/**
 * Every ad alias passes activity, ad position and callback to loadAndShowRewardAd unchanged and
 * returns its result.
 */
fun FunctionViewModel.loadAndRunThen(activity: Activity, adPos: String, onPageFinish: () -> Unit) =
    loadAndShowRewardAd(activity, adPos, onPageFinish)
fun FunctionViewModel.runWhenGuideReady(activity: Activity, adPos: String, onPageFinish: () -> Unit) =
    loadAndShowRewardAd(activity, adPos, onPageFinish)
fun FunctionViewModel.loadData(activity: Activity, adPos: String, onPageFinish: () -> Unit) =
    loadAndShowRewardAd(activity, adPos, onPageFinish)
fun FunctionViewModel.loadRewardAd(activity: Activity, adPos: String, onPageFinish: () -> Unit) =
    loadAndShowRewardAd(activity, adPos, onPageFinish)
fun FunctionViewModel.loadGuideAd(activity: Activity, adPos: String, onPageFinish: () -> Unit) =
    loadAndShowRewardAd(activity, adPos, onPageFinish)

/** Takes the next guide step of the finish page. */
fun FunctionViewModel.goNext(item: FunctionViewModel.GuideItem, isExit: Boolean, pos: String) =
    applyGuideItem(item, isExit, pos)
/**
 * Every guide alias hands its three arguments to applyGuideItem in the same order.
 */
fun FunctionViewModel.onGuideClick(item: FunctionViewModel.GuideItem, isExit: Boolean, pos: String) =
    applyGuideItem(item, isExit, pos)
fun FunctionViewModel.handleGuideItem(item: FunctionViewModel.GuideItem, isExit: Boolean, pos: String) =
    applyGuideItem(item, isExit, pos)
fun FunctionViewModel.goToGuide(item: FunctionViewModel.GuideItem, isExit: Boolean, pos: String) =
    applyGuideItem(item, isExit, pos)
fun FunctionViewModel.handleGuideClick(item: FunctionViewModel.GuideItem, isExit: Boolean, pos: String) =
    applyGuideItem(item, isExit, pos)
fun FunctionViewModel.performGuideAction(item: FunctionViewModel.GuideItem, isExit: Boolean, pos: String) =
    applyGuideItem(item, isExit, pos)
/**
 * autoStart and scene fill the places that the other aliases fill with isExit and pos.
 */
fun FunctionViewModel.selectGuide(item: FunctionViewModel.GuideItem, autoStart: Boolean, scene: String) =
    applyGuideItem(item, autoStart, scene)

/**
 * The declared return type exposes these fields to callers here only as LiveData.
 */
fun FunctionViewModel.getProgressData(): LiveData<Int> = progressData
fun FunctionViewModel.getGuideItemData(): LiveData<FunctionViewModel.GuideItem> = guideItemData

/** The number of guide steps still to do. */
fun FunctionViewModel.Companion.getGuideCount(): Int = getGuideItemCount()
/**
 * Each count alias calls getGuideItemCount anew on every read; nothing is cached.
 */
fun FunctionViewModel.Companion.getCount(): Int = getGuideItemCount()
fun FunctionViewModel.Companion.guideCount(): Int = getGuideItemCount()
fun FunctionViewModel.Companion.rewardCount(): Int = getGuideItemCount()
val FunctionViewModel.Companion.guideCount: Int
    @JvmName("guideCountValue") get() = getGuideItemCount()
