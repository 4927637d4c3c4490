/*
 * Hosts the full-screen video ad. The activity goes full screen, loads a container layout and
 * places a FullVideoFragment in it. The fragment receives the launch intent's extras as its
 * arguments.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;

import unnamed.CacheAppHelper;

public class FullVideoActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CacheAppHelper.setFullScreen(this);
        setContentView(R.layout.meteor_container);

        Fragment fragment = new FullVideoFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the fragment be attached even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        //全部禁用返回键
    }
}
