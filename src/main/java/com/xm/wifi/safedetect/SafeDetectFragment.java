/*
 * Runs a timed scan screen whose list, result view and follow-up ads come from
 * SafeDetectViewModel. onDetectStart gets the view model, observes its result flag, fills the
 * list, starts the view model's ad loading and spins two rings for ten seconds. The list adapter
 * calls back into onCountChanged while counting and into onScanFinished at the end. onScanFinished
 * slides the result panel in and, 800 ms later, asks the view model to show its first ad. When the
 * view model's ad chain posts true, the loading view gives way to the result view.
 */
package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import unnamed.DelayHelper;
import unnamed.SensorsTrackKt;
import unnamed.ForegroundChecker;
import unnamed.ExposureTracker;
import unnamed.StringDecoder;

/**
 * Fragment for displaying safety detection results.
 */
@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding>
        implements DetectListAdapter.Callback {

    /**
     * Created in setupRecyclerView; onCountChanged reads its data size, so it must not run before
     * the list is set up.
     */
    public DetectListAdapter adapter;
    /**
     * Assigned in onDetectStart; setupRecyclerView and showPendingAd both dereference it, so they
     * depend on that call having run first.
     */
    public SafeDetectViewModel viewModel;
    /**
     * Static, so it outlives this fragment: when set, the next back press skips its tracking event
     * and clears the flag, suppressing exactly one event.
     */
    public static boolean skipReload = false;

    /**
     * Observer for the view model's result data: true hides the loading view and shows the result
     * view, while false leaves both views as they are.
     */
    private void switchToResult(Boolean aBoolean) {
        if (aBoolean) {
            binding.loadingView.setVisibility(View.GONE);
            binding.resultView.setVisibility(View.VISIBLE);
        }
    }

    private void showPendingAd() {
        viewModel.showInterstitialAd();
    }

    /**
     * Each ring runs 1000 ms with 9 repeats, so ten passes and 10 s in all; ring two runs from 0
     * to -360, the opposite way to ring one. Only ring one gets a listener; both share duration
     * and repeat count, so they finish together.
     */
    public final void startRotateAnimations() {
        final ObjectAnimator ringOneAnimator = ObjectAnimator.ofFloat(binding.ringOne, StringDecoder.decode(""), 0f, 360f);
        final ObjectAnimator ringTwoAnimator = ObjectAnimator.ofFloat(binding.ringTwo, StringDecoder.decode(""), 0f, -360f);
        ringOneAnimator.setDuration(1000);
        ringTwoAnimator.setDuration(1000);
        ringOneAnimator.setRepeatCount(9);
        ringTwoAnimator.setRepeatCount(9);
        ringOneAnimator.setInterpolator(new LinearInterpolator());
        ringTwoAnimator.setInterpolator(new LinearInterpolator());
        ringOneAnimator.setRepeatMode(ValueAnimator.RESTART);
        ringTwoAnimator.setRepeatMode(ValueAnimator.RESTART);
        ringOneAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ring one's end stops both animators, drops their listeners and hides the scan
                // layout, so ring two is cancelled here rather than left to end on its own.
                binding.ringOne.clearAnimation();
                ringOneAnimator.cancel();
                ringOneAnimator.removeAllListeners();
                ringTwoAnimator.cancel();
                ringTwoAnimator.removeAllListeners();
                binding.ringTwo.clearAnimation();
                binding.scanLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ringOneAnimator.start();
        ringTwoAnimator.start();
    }

    @Override
    public void onDetectStart() {
        ARouterShellActivity.loadingAdapter = StringDecoder.decode("");
        SensorsTrackKt.trackWithValue(StringDecoder.decode(""));
        // The view model must be assigned before setupRecyclerView, which reads its list provider,
        // and before loadAds.
        viewModel = getViewModel(this, SafeDetectViewModel.class);
        viewModel.getResultData().observe(this, this::switchToResult);
        setupRecyclerView();
        viewModel.loadAds(binding.adContainer);
        startRotateAnimations();
    }

    @Override
    public FragmentSafeDetectBinding onCreateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    @Override
    public boolean onBackPressed() {
        if (!skipReload){
            SensorsTrackKt.trackPair(ARouterShellActivity.loadingAdapter, StringDecoder.decode(""));
        }else {
            skipReload = false;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCountChanged(int count, String text) {
        // With no layout manager the method returns early, so neither the exposure report nor the
        // count text is updated.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // The report gets the last fully visible position, the adapter's count and the total
        // number of items in the list.
        ExposureTracker.getInstance()
                .position(layoutManager.findLastCompletelyVisibleItemPosition())
                .report(count, binding.recyclerView, adapter.getData().size());

        binding.countText.setText(text);
    }

    public final void setupRecyclerView() {
        adapter = new DetectListAdapter(false, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 4 dp above and 4 dp below, so two neighbouring items end up 8 dp
                // apart.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        adapter.setData(viewModel.getListProvider().getList());
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onScanFinished() {
        ARouterShellActivity.loadingAdapter = StringDecoder.decode("");
        SensorsTrackKt.trackWithValue(StringDecoder.decode(""));

        // Y moves from 1 to 0 of the panel's own height, so it starts one full height lower and
        // slides up into place over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.hintView.setVisibility(View.GONE);
        // The banner is hidden only when the app is not in the foreground; otherwise its
        // visibility is left untouched.
        if (!ForegroundChecker.isForeground()) {
            binding.adBanner.setVisibility(View.GONE);
        }
        binding.resultLayout.startAnimation(animation);
        // The 800 ms delay falls 300 ms after the 500 ms slide ends; the view model then shows its
        // first ad, and the chain ends by posting the result flag.
        DelayHelper.postDelayed(this::showPendingAd, 800);
    }

    @Override
    public void onSettingsClick() {

    }

    @Override
    public void onDetailClick() {

    }
}
