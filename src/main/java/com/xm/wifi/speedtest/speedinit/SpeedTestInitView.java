/*
 * Shows a speed test screen as a FrameLayout and copies a SpeedInitViewModel's LiveData into its
 * speed, download, upload, summary and progress views. bindViewModel wires everything: it gets the
 * model from the owner's store, passes it the ad container, registers this view as its
 * FinishListener, subscribes the observers and then attaches the click listener. The action
 * button's text also serves as state: onClick compares it with a decoded label to choose between
 * stopping and starting a test. setButtonSelected switches the button's text, color and background
 * together. When the model signals finish, showFinishedState hides the test controls and shows the
 * result text.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.LayoutSpeedTestInitBinding;

import java.util.Locale;

import unnamed.FinishListener;
import unnamed.SensorsTrackKt;
import unnamed.ForegroundChecker;
import unnamed.StringDecoder;

public class SpeedTestInitView extends FrameLayout implements View.OnClickListener, FinishListener {
    /**
     * Inflated in the constructor, so every method can use it as soon as the view exists.
     */
    public final LayoutSpeedTestInitBinding binding;

    /**
     * Stays null until bindViewModel runs; the click listener is attached only after this is set.
     */
    public SpeedInitViewModel viewModel;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation happens in one
     * place.
     */
    public SpeedTestInitView(@NonNull Context context) {
        this(context, null);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = LayoutSpeedTestInitBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * The result depends only on the text last written by setButtonSelected, which sets the label
     * from the same decoder.
     */
    public boolean isButtonLabelEmpty() {
        final String stopText = StringDecoder.decode("");
        return stopText.equals(binding.actionButton.getText().toString());
    }

    public final void setButtonSelected(boolean selected) {
        // Both colors are fully opaque; text, color and background change together, so the label
        // onClick reads later matches what is drawn.
        binding.actionButton.setTextColor(selected ? 0xff01a8ff : 0xffffffff);
        binding.actionButton.setText(selected
                ? StringDecoder.decode("")
                : StringDecoder.decode(""));
        binding.actionButton.setBackgroundResource(selected
                ? R.drawable.bg_33000_crn20
                : R.drawable.bg_fff_crn20_stroke2);
    }

    public final void bindClickListener() {
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Puts the three readouts back to a decoded placeholder, blanks the summary with a single
     * space and returns the progress view to its finished state.
     */
    public final void resetViews() {
        binding.speedView.setNumericalValue(StringDecoder.decode(""));
        binding.downloadView.setNumericalValue(StringDecoder.decode(""));
        binding.uploadView.setNumericalValue(StringDecoder.decode(""));

        binding.summaryView.setText(" ");
        binding.progressView.showFinishedState();
    }

    public void bindViewModel(@NonNull LifecycleOwner owner) {

        // The owner must also implement ViewModelStoreOwner or this cast throws; the provider
        // returns the same model for the same store, so binding again reuses its state.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) owner).get(SpeedInitViewModel.class);
        viewModel.startWithAd(binding.adContainer);
        viewModel.setFinishListener(this);
        observeViewModel(owner);
        bindClickListener();
    }

    /**
     * Observers are tied to the owner's lifecycle, so views update only while it is started and
     * the observers are removed when it is destroyed.
     */
    public final void observeViewModel(LifecycleOwner owner) {
        viewModel.getSpeedText().observe(owner, binding.speedView::setNumericalValue);
        viewModel.getDownloadText().observe(owner, binding.downloadView::setNumericalValue);
        viewModel.getUploadText().observe(owner, binding.uploadView::setNumericalValue);
        viewModel.getSummaryText().observe(owner, binding.summaryView::setText);
        viewModel.getProgress().observe(owner, binding.progressView::setPercent);
        // Only a true value resets the views; false is ignored.
        viewModel.getFailed().observe(owner, this::onResetRequested);
        // The emitted value is not used; every emission marks the button as selected.
        viewModel.getCompleted().observe(owner, this::applyAutoStart);

    }

    /**
     * 结束显示界面
     */
    public final void showFinishedState() {


        // The ad container is shown only in the foreground and the guide view only otherwise;
        // neither is hidden here, so one shown earlier stays visible.
        if (ForegroundChecker.isForeground()) {
            binding.adContainer.setVisibility(VISIBLE);
        }
        binding.finishedText.setVisibility(VISIBLE);

        // The decoded template is formatted with Locale.CHINA and the number 75, then parsed as
        // HTML so it can carry markup.
        String content = String.format(Locale.CHINA,
                StringDecoder.decode(""), 75);
        binding.finishedText.setText(Html.fromHtml(content));
        binding.progressView.setVisibility(GONE);
        binding.hintView.setVisibility(GONE);
        binding.actionButton.setVisibility(GONE);
        binding.tipView.setVisibility(GONE);

        if (!ForegroundChecker.isForeground()) {
            binding.guideView.setVisibility(VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        TextView actionButton = binding.actionButton;
        // Only the action button starts or stops a test, but the analytics call below runs for
        // every click.
        if (v == actionButton) {
            String text = actionButton.getText().toString();

            // When the text matches the decoded label, the test is stopped; otherwise the readouts
            // are reset and a new test starts.
            boolean stopActive = StringDecoder.decode("")
                    .equals(text);
            if (stopActive) {
                SensorsTrackKt.trackPair(StringDecoder.decode(""), StringDecoder.decode(""));
                binding.progressView.showFinishedState();
                viewModel.stopTest();
            } else {
                SensorsTrackKt.trackPair(StringDecoder.decode(""), StringDecoder.decode(""));
                resetViews();
                viewModel.startTest();
            }
            // The button's new state is taken from the branch that ran, so the next click reads
            // the new label.
            setButtonSelected(stopActive);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinish() {
        showFinishedState();
    }

    private void onResetRequested(Boolean resetRequested) {
        if (resetRequested) {
            resetViews();
        }
    }

    private void applyAutoStart(Boolean autoStart) {
        // Writes a static field, so the value is shared by every ARouterShellActivity instance.
        ARouterShellActivity.source =
                StringDecoder.decode("");
        SensorsTrackKt.trackWithValue(StringDecoder.decode(""));
        setButtonSelected(true);
    }
}
