package com.xm.wifi.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.wifi.fragment.BaseBindingFragment;

/**
 * Shows a page that is an ARouter fragment route: the route's path comes in the intent ({@link #EXTRA_PATH}); the
 * back key goes to the page first. The pages note in {@link #loadingAdapter} and {@link #source} where the user is,
 * for their tracking events.
 */
public class ARouterShellActivity extends AppCompatActivity {

    public static final String EXTRA_PATH = "path";

    public static String loadingAdapter;
    public static String source;

    private Fragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container);
        page = getSupportFragmentManager().findFragmentById(container.getId());
        if (page != null) {
            return;
        }
        Object route = ARouter.getInstance().build(getIntent().getStringExtra(EXTRA_PATH)).navigation(this);
        if (!(route instanceof Fragment)) {
            finish();
            return;
        }
        page = (Fragment) route;
        getSupportFragmentManager().beginTransaction().replace(container.getId(), page).commitNow();
    }

    @Override
    public void onBackPressed() {
        if (page instanceof BaseBindingFragment && ((BaseBindingFragment<?>) page).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
