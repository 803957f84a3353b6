/*
 * Owns the login LiveData and launches the repository call in viewModelScope, so the result lands
 * in loginLiveData and the call is cancelled when the ViewModel is cleared.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.LoginBean
import com.pelbemex.loversGame.bean.RepositoryBean
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    private val repository = HomeRepository()
    val loginLiveData = MutableLiveData<RepositoryBean<LoginBean>>() //登录

    fun loadData(uniqueId: String, type: Int) {
        viewModelScope.launch {
            repository.requestLogin(uniqueId, type, loginLiveData)
        }
    }
}
