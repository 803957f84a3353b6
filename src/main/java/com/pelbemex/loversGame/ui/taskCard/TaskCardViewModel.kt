/*
 * Loads task lists for the card screen: loadTasks starts a coroutine in viewModelScope that passes
 * the class id and tasksLiveData to TaskCardLoader.
 */
package com.pelbemex.loversGame.ui.taskCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import kotlinx.coroutines.launch

class TaskCardViewModel : ViewModel() {
    private val repository = TaskCardLoader()
    val tasksLiveData = MutableLiveData<RepositoryBean<List<TaskBean>>>()

    fun loadTasks(classid: String) {
        viewModelScope.launch {
            repository.loadTasks(classid,tasksLiveData)
        }
    }
}
