package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/** A page shown as a fragment whose view is a view binding; once the view exists the page starts its work. */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;

    public abstract VB onCreateBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    /** Starts the page's work, once its view exists. */
    public void onDetectStart() {
    }

    /** Whether the page has handled the back key itself (its host goes back otherwise). */
    public boolean onBackPressed() {
        return false;
    }

    public <VM extends ViewModel> VM getViewModel(ViewModelStoreOwner owner, Class<VM> type) {
        return new ViewModelProvider(owner).get(type);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = onCreateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onDetectStart();
    }
}
