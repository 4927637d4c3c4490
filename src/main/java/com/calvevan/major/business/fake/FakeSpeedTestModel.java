/*
 * Turns SpeedTester callbacks into LiveData for the UI. Byte counts from ticks and from the finish
 * callback become a formatted NetSpeed pair and a speed figure, and a pair of -1 values signals
 * completion. A result string becomes formatted text. The tester and timer are assigned from
 * outside. onFinish also notifies the timer, and clearing the ViewModel stops the tester.
 */
package com.calvevan.major.business.fake;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.major.base.utils.CommonApp;

import unnamed.ByteSizeFormatter;
import unnamed.NetSpeed;
import unnamed.NumberFormatter;
import unnamed.SpeedTester;
import unnamed.StringDecoder;
import unnamed.TestTimer;

public class FakeSpeedTestModel extends AbstractViewModel implements SpeedTester.TickCallback, SpeedTester.ResultCallback {

    public final MutableLiveData<String> speedText = new MutableLiveData<>();
    public final MutableLiveData<NetSpeed> resultData = new MutableLiveData<>();
    public final MutableLiveData<Float> speedMbps = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public SpeedTester tester;
    public TestTimer timer;

    @Override
    public void onCleared() {
        stopTest();
        super.onCleared();
    }

    @Override
    public void onStart() {
    }

    public final void updateSpeed(Long tcpRcvSize, Long udpRcvSize) {
        // Both counts at -1 act as the end marker, so only finished is posted and no speed values.
        if (tcpRcvSize == -1 && udpRcvSize == -1) {
            finished.postValue(true);
            return;
        }
        // The second argument of this method fills the upload slot. The values from onTick and
        // onFinish are autoboxed longs, so they are never null there.
        String[] download = ByteSizeFormatter.toParts(tcpRcvSize);
        String[] upload = ByteSizeFormatter.toParts(udpRcvSize);
        // NetSpeed takes both upload parts first, then both download parts.
        NetSpeed netSpeed = new NetSpeed(upload[0], upload[1], download[0], download[1]);
        resultData.postValue(netSpeed);
        // The multiplication is done in long before the divisions. For example, 16384 bytes gives
        // 16384 * 8 / 1024 / 128 = 1.0.
        double ps = (tcpRcvSize * 8L / 1024.0 / 128.0);
        speedMbps.postValue((float) ps);
    }

    public void stopTest() {
        if (tester != null) {
            tester.stop();
        }
    }

    @Override
    public void onTick(long fetchedByte, long progress) {
        updateSpeed(fetchedByte, progress);
    }

    @Override
    public void showResult(String fetchedByte) {
        if (fetchedByte == null) {
            Toast.makeText(CommonApp.getInstance().getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            speedText.postValue(StringDecoder.decode(""));
            return;
        }
        // Throws NumberFormatException if the string is not numeric.
        double convertToMb = Double.parseDouble(fetchedByte);
        String value = NumberFormatter.format(convertToMb, 0);
        speedText.postValue(value);
    }

    @Override
    public void onFinish(long fetchedByte, long progress) {
        updateSpeed(fetchedByte, progress);
        // setTimer must have been called before the test finishes.
        timer.onFinish();
    }

    public void setTimer(TestTimer timer) {
        this.timer = timer;
    }

}
