/*
 * Shows an interstitial ad in a window that fills the screen. A boolean intent extra picks the
 * fragment: the video fragment when the extra is true or absent, and the picture fragment
 * otherwise. The fragment receives all of the launch extras. Afterwards the window is forced to
 * match the parent in both directions. The back key is ignored.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.StringDecoder;

public class InterstitialActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removing the window background leaves only the fragment's own drawing visible.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.meteor_container);
        Fragment fragment;
        // With a default of true, a missing extra selects the video fragment.
        boolean isVideo = getIntent().getBooleanExtra(StringDecoder.decode(""), true);
        if (isVideo) {
            fragment = new InterstitialFragment();
        } else {
            fragment = new InterstitialPicFragment();
        }
        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commitAllowingStateLoss();

        WindowManager.LayoutParams params = getWindow().getAttributes();// 获取窗体属性
        // This size is set after the content is placed, whatever size the theme gives the window.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);// 更改窗体属性
    }

    @Override
    public void onBackPressed() {
        //全部禁用返回键
    }
}
