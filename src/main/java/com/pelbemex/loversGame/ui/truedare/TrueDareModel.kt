/*
 * Holds the dare list for the screen: requestTrueDare starts DareLoader.loadDares in
 * viewModelScope, which posts into trueDareLiveData, and the request is cancelled if the ViewModel
 * is cleared first.
 */
package com.pelbemex.loversGame.ui.truedare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import kotlinx.coroutines.launch

class TrueDareModel : ViewModel() {
    private val loader = DareLoader()
    val trueDareLiveData = MutableLiveData<RepositoryBean<List<TaskBean>>>()

    fun requestTrueDare(classid: String) {
        viewModelScope.launch {
            loader.loadDares(classid, trueDareLiveData)
        }
    }
}
