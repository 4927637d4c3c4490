package com.calvevan.major.module.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.PrefsStore3

/**
 * The Mine page's account state: the user's coins and whether a withdrawal has been made, kept in the app's
 * settings (the account server is not part of this build, so the refreshes re-read what is kept).
 */
class MineViewModel : ViewModel() {

    val coinState = MutableLiveData<Int>()
    val withdrawResult = MutableLiveData<Boolean>()

    fun loadData() {
        loadCoinInfo()
        fetchWithdrawStatus()
    }

    fun refreshUserInfo() {
        loadCoinInfo()
    }

    fun loadCoinInfo() {
        coinState.value = PrefsStore3.getInt(KEY_COINS, 0)
    }

    fun fetchWithdrawStatus() {
        withdrawResult.value = PrefsStore3.getBoolean(KEY_WITHDRAWN, false)
    }

    companion object {
        const val KEY_COINS = "mine_coins"
        const val KEY_WITHDRAWN = "mine_withdrawn"
    }
}
