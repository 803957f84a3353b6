/*
 * Holds the task-list LiveData for the bird screen and starts each fetch in viewModelScope, so
 * requests are cancelled when the ViewModel is cleared.
 */
package com.pelbemex.loversGame.ui.bird

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import kotlinx.coroutines.launch

class BirdModel : ViewModel(){
    private  val repository= TaskRepository()
    val taskLiveData = MutableLiveData<RepositoryBean<List<TaskBean>>>()

    fun loadTasks(classid:String) {
        viewModelScope.launch {
            // Results arrive only through taskLiveData, not a return value.
            repository.fetchTasks(classid, taskLiveData)
        }
    }
}
