/*
 * Hands feedback to FeedbackRepository inside a viewModelScope coroutine, which is cancelled when
 * the view model is cleared.
 */
package com.pelbemex.loversGame.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.website.ui.feedback.FeedbackRepository
import kotlinx.coroutines.launch

class FeedbackViewModel : ViewModel() {

    private val repository: FeedbackRepository = FeedbackRepository()



    /**
     * The repository writes its response into this private holder; the screen observes only the
     * read-only result.
     */
    private val mutableResult = MutableLiveData<RepositoryBean<Any>>()
    val result: LiveData<RepositoryBean<Any>> = mutableResult

    fun sendFeedback(contact: String,content: String) {
        viewModelScope.launch {
            repository.postFeedback(contact,content, mutableResult)
        }
    }
}
