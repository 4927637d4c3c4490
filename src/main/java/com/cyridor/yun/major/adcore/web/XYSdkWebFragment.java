/*
 * Holds a URL and shows it in the XYSdkWebView of its inflated layout. loadUrl may come before or
 * after the view exists. Before, the URL is only stored and onViewCreated loads it after
 * setupWebView. After, it loads at once. The inner WebView is destroyed together with the
 * fragment's view.
 */
package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvevan.major.R;

/** The SDK's web page: shows the URL it is given in its {@link XYSdkWebView}. */
public class XYSdkWebFragment extends Fragment {

    private String url;

    public void loadUrl(String url) {
        this.url = url;
        // With no view yet, the stored URL waits for onViewCreated.
        if (getView() != null) {
            load();
        }
    }

    public String getUrl() {
        return url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sdk_web, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView();
        // setupWebView runs first so that a subclass's clients and JavaScript objects are in place
        // before the page starts loading.
        load();
    }

    /** Sets up the page's web view before the URL loads. */
    public void setupWebView() {
    }

    public View findView(int id) {
        // Null before onCreateView and after the view is torn down.
        return getView() == null ? null : getView().findViewById(id);
    }

    private void load() {
        // A null or empty URL loads nothing.
        if (!TextUtils.isEmpty(url)) {
            ((XYSdkWebView) findView(R.id.sign_fuli_webview)).loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        ((XYSdkWebView) findView(R.id.sign_fuli_webview)).getWebView().destroy();
        super.onDestroyView();
    }
}
