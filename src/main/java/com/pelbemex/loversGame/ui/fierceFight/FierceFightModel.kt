/*
 * Loads the fight tasks for a class id on a coroutine in viewModelScope, so the work is cancelled
 * when this ViewModel is cleared, and the repository writes its result into liveData.
 */
package com.pelbemex.loversGame.ui.fierceFight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import kotlinx.coroutines.launch

class FierceFightModel : ViewModel() {

    private val repository = FierceFightRepository()
    val liveData: MutableLiveData<RepositoryBean<List<TaskBean>>> =
        MutableLiveData<RepositoryBean<List<TaskBean>>>()

    fun loadClassData(classid: String) {
        viewModelScope.launch {
            repository.loadFightTasks(classid, liveData)
        }
    }
}
