/*
 * A process-wide singleton holding the flag that shows or hides the floating clock.
 */
package com.dalvebex.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object ViewModleMain : ViewModel() {

    var showState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

}
