/*
 * Exposes tasks fetched by class id: loadTasks runs CustomPunishRepository in viewModelScope,
 * which cancels the fetch when the ViewModel is cleared, and the response arrives through tasks.
 */
package com.pelbemex.loversGame.ui.customPunish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import kotlinx.coroutines.launch

class CustomPunishModel : ViewModel(){
    private val repository = CustomPunishRepository()
    val tasks = MutableLiveData<RepositoryBean<List<TaskBean>>>()
    val punishTasks = MutableLiveData<RepositoryBean<List<TaskBean>>>()


    fun loadTasks(classid: String) {
        viewModelScope.launch {
            repository.fetchTasks(classid,tasks)
        }
    }

}
