package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/** A view model's value that its page observes. */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
