package com.pelbemex.loversGame.ui.bomb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import kotlinx.coroutines.launch

class BombModel : ViewModel(){
    private val repository = BombRepository()
    val taskLiveData = MutableLiveData<RepositoryBean<List<TaskBean>>>()


    /**
     * The result arrives through taskLiveData. Without a logged-in user nothing is posted, so
     * observers see no change.
     */
    fun loadTasks(classid: String) {
        viewModelScope.launch {
            repository.fetchTasks(classid,taskLiveData)
        }
    }
}
