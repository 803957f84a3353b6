/*
 * Keeps the game's action and body-part pools plus six categories of user-written tasks. It loads
 * them all from DataStoreUtils once at construction and writes every change back. Each pool exists
 * twice: a full list (allActions, allParts) with every item and its isSelect flag, and a display
 * list (actions, parts) with only the selected items, refreshed whenever the full list is replaced
 * through updateAllActions or updateAllParts. Selection is persisted as sets of unselected
 * indexes, so a sync method must run after flags are toggled for the choice to survive a restart.
 */
package com.pelbemex.loversGame.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.bean.FierceFightBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.utils.storage.DataStoreUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AppViewModel : ViewModel() {
    // 分離原始數據和顯示數據
    val allActions = MutableLiveData<List<FierceFightBean>>()
    val allParts = MutableLiveData<List<FierceFightBean>>()

    // 顯示用的數據
    var actions = MutableLiveData<List<FierceFightBean>>()
    var parts = MutableLiveData<List<FierceFightBean>>()

    /**
     * getCustomTasks maps a category string to one of these six, and the same string builds the
     * storage key "<category>_custom_tasks".
     */
    var bombCustomTasks = MutableLiveData<List<TaskBean>>()
    var birdCustomTasks = MutableLiveData<List<TaskBean>>()
    var trueWordsCustomTasks = MutableLiveData<List<TaskBean>>()
    var bigDareCustomTasks = MutableLiveData<List<TaskBean>>()
    var interestCardCustomTasks = MutableLiveData<List<TaskBean>>()
    var dailyCardCustomTasks = MutableLiveData<List<TaskBean>>()


    /**
     * Titles are read from string resources when the view model is created. Indexes run 0 to 8, so
     * custom actions start at actionDefault.size, which is 9.
     */
    val actionDefault = listOf(
        FierceFightBean(0, 0, StringUtils.getString(R.string.tv_action_kiss), true),
        FierceFightBean(1, 0, StringUtils.getString(R.string.tv_action_see), true),
        FierceFightBean(2, 0, StringUtils.getString(R.string.tv_action_bite), true),
        FierceFightBean(3, 0, StringUtils.getString(R.string.tv_action_pat), true),
        FierceFightBean(4, 0, StringUtils.getString(R.string.tv_action_lick), true),
        FierceFightBean(5, 0, StringUtils.getString(R.string.tv_action_touch), true),
        FierceFightBean(6, 0, StringUtils.getString(R.string.tv_action_take_photo), true),
        FierceFightBean(7, 0, StringUtils.getString(R.string.tv_action_binding), true),
        FierceFightBean(8, 0, StringUtils.getString(R.string.tv_action_wax_drip), true),
    )

    // 默認數據
    val partDefault = listOf(
        FierceFightBean(0, R.mipmap.ic_ass, "taozi", true),
        FierceFightBean(1, R.mipmap.ic_ear, "erduo", true),
        FierceFightBean(2, R.mipmap.ic_leg, "datui", true),
        FierceFightBean(3, R.mipmap.ic_lip, "zuichun", true),
        FierceFightBean(4, R.mipmap.ic_abalone, "baoyu", true),
        FierceFightBean(5, R.mipmap.ic_banana, "xiangjiao", true),
        FierceFightBean(6, R.mipmap.ic_breast, "xiong", true),
        FierceFightBean(7, R.mipmap.ic_chrysanthemum, "juhua", true),
        FierceFightBean(8, R.mipmap.ic_grape, "putao", true),
        FierceFightBean(9, R.mipmap.ic_hand, "shou", true),
        FierceFightBean(10, R.mipmap.ic_upper_arm, "shoubi", true),
        FierceFightBean(11, R.mipmap.ic_tongue, "shetou", true),
    )


    // 添加或編輯動作的結果
    enum class AddActionResult {
        SUCCESS,
        DUPLICATE,
        ERROR
    }

    init {
        // loadData only launches a coroutine, so every LiveData here can still be null right after
        // construction.
        loadData()
    }

    private suspend fun getCustomActions(): List<FierceFightBean> {
        return try {
            // A missing key and a failed read both give an empty list, so a broken store looks
            // like no custom actions.
            DataStoreUtils.getObjectData("custom_actions", Array<FierceFightBean>::class.java)?.toList()
                ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun getCustomTasks(category: String): MutableLiveData<List<TaskBean>> {
        // An unknown category throws, and updateCustomTasks does not catch it, so the exception
        // reaches the caller.
        return when (category) {
            "bomb" -> bombCustomTasks
            "bird" -> birdCustomTasks
            "trueWords" -> trueWordsCustomTasks
            "bigDare" -> bigDareCustomTasks
            "interestCard" -> interestCardCustomTasks
            "dailyCard" -> dailyCardCustomTasks
            else -> throw IllegalArgumentException("Invalid category: $category")
        }
    }

    private fun getDefaultActions(): List<FierceFightBean> {
        return actionDefault
    }

    private fun getDefaultParts(): List<FierceFightBean> {
        return partDefault
    }

    private fun getSelectedItems(list: List<FierceFightBean>): List<FierceFightBean> {
        return list.filter { it.isSelect }
    }

    private suspend fun loadCustomTasks(category: String): List<TaskBean> {
        return try {
            DataStoreUtils.getObjectData("${category}_custom_tasks", Array<TaskBean>::class.java)?.toList() ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            // Both sets are read before any list is built. The action set covers defaults and
            // custom actions alike, matched by index.
            val unselectedActionIndexes = getUnselectedActionIndexes()
            val unselectedPartIndexes = getUnselectedPartIndexes()

            // 載入默認數據並應用選中狀態
            val defaultActions = getDefaultActions().let { actions ->
                if (unselectedActionIndexes.isNotEmpty()) {
                    // For example, a stored set {2, 9} deselects bite and the first custom action
                    // (index 9) and leaves everything else selected. An empty set keeps the
                    // declared isSelect = true.
                    actions.map { it.copy(isSelect = !unselectedActionIndexes.contains(it.index)) }
                } else {
                    actions
                }
            }

            val defaultParts = getDefaultParts().let { parts ->
                if (unselectedPartIndexes.isNotEmpty()) {
                    parts.map { it.copy(isSelect = !unselectedPartIndexes.contains(it.index)) }
                } else {
                    parts
                }
            }

            // 載入自定義數據 (自定義項目默認狀態為選中)
            val allActions = defaultActions + getCustomActions().map { it.copy(isSelect = !unselectedActionIndexes.contains(it.index)) }

            // 更新所有數據
            updateAllActions(allActions)
            // Parts have no custom entries, so allParts is partDefault with the stored selection
            // applied. Both update calls also refresh the display lists.
            updateAllParts(defaultParts)

            // 載入自定義任務
            bombCustomTasks.value = loadCustomTasks("bomb")
            // Categories load one after another and independently; a failed read leaves only that
            // category empty.
            birdCustomTasks.value = loadCustomTasks("bird")
            trueWordsCustomTasks.value = loadCustomTasks("trueWords")
            bigDareCustomTasks.value = loadCustomTasks("bigDare")
            interestCardCustomTasks.value = loadCustomTasks("interestCard")
            dailyCardCustomTasks.value = loadCustomTasks("dailyCard")
        }
    }

    private suspend fun saveCustomActions(actions: List<FierceFightBean>) {
        try {
            // The whole list is written under one key, replacing what was stored. A failure is
            // only printed, so callers carry on and memory can differ from storage.
            DataStoreUtils.putObjectData("custom_actions", actions.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun saveCustomTasks(category: String, tasks: List<TaskBean>) {
        try {
            DataStoreUtils.putObjectData("${category}_custom_tasks", tasks.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addCustomAction(title: String): AddActionResult {
        // runBlocking holds the calling thread until the storage read and write finish.
        // updateAllActions uses setValue, so this must be called on the main thread.
        return runBlocking {
            try {
                val customActions = getCustomActions().toMutableList()
                // If loading has not finished, this falls back to the defaults. The duplicate
                // check still consults the stored custom actions.
                val currentActions = allActions.value ?: actionDefault

                // Titles are compared exactly, so a title that differs only in case or spacing is
                // accepted.
                if (currentActions.any { it.title == title } || customActions.any { it.title == title }) {
                    return@runBlocking AddActionResult.DUPLICATE
                }

                // With 9 defaults and two stored custom actions (indexes 9 and 10), the new index
                // is 11. The index comes from the count, so it stays unique only while custom
                // actions are appended and never removed.
                val newIndex = actionDefault.size + customActions.size
                val newAction = FierceFightBean(newIndex, 0, title, true)

                customActions.add(newAction)
                saveCustomActions(customActions)

                // The new action is selected and appended in memory; the unselected set in storage
                // is not touched.
                val updatedActions = currentActions + newAction
                updateAllActions(updatedActions)
                AddActionResult.SUCCESS
            } catch (e: Exception) {
                LogUtils.d("Error adding custom action: ${e.message}")
                AddActionResult.ERROR
            }
        }
    }

    fun editCustomAction(index: Int, newTitle: String): AddActionResult {
        return runBlocking {
            try {
                // 優先獲取allActions的當前值，而不是重新加載默認數據
                val currentActions = allActions.value ?: return@runBlocking AddActionResult.ERROR

                // 檢查當前列表中是否存在與新文本相同但索引不同的項目
                if (currentActions.any { it.index != index && it.title == newTitle }) {
                    return@runBlocking AddActionResult.DUPLICATE
                }

                // 更新當前列表中的項目
                val updatedActions = currentActions.map {
                    if (it.index == index) {
                        it.copy(title = newTitle)
                    } else {
                        it
                    }
                }

                // 更新 allActions
                updateAllActions(updatedActions)

                // 同時更新 customActions 存儲，只處理自定義項目
                val customActions = getCustomActions()
                val updatedCustomActions = customActions.map {
                    if (it.index == index) {
                        it.copy(title = newTitle)
                    } else {
                        it
                    }
                }
                saveCustomActions(updatedCustomActions)
                AddActionResult.SUCCESS
            } catch (e: Exception) {
                LogUtils.d("Error editing custom action: ${e.message}")
                AddActionResult.ERROR
            }
        }
    }


    suspend fun getUnselectedActionIndexes(): Set<Int> {
        return try {
            // On failure the set is empty, and loadData then treats every item as selected.
            DataStoreUtils.getIntSetData("unselected_actions")
        } catch (e: Exception) {
            emptySet()
        }
    }

    suspend fun getUnselectedPartIndexes(): Set<Int> {
        return try {
            DataStoreUtils.getIntSetData("unselected_parts")
        } catch (e: Exception) {
            emptySet()
        }
    }

    fun syncSelectedDataAction() {
        // The set is taken on the calling thread before launching, so it records the flags as they
        // are at the moment of the call.
        val unselectedIndexes = allActions.value?.filter { !it.isSelect }?.map { it.index }?.toSet() ?: emptySet()
        viewModelScope.launch {
            try {
                // Storing the unselected indexes means any index missing from the set, such as a
                // newly added custom action, comes up selected.
                DataStoreUtils.putIntSetData("unselected_actions", unselectedIndexes)
                // 更新顯示數據
                updateActions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun syncSelectedDataPart() {
        LogUtils.d("syncSelectedDataPart()")
        val unselectedIndexes = allParts.value?.filter { !it.isSelect }?.map { it.index }?.toSet() ?: emptySet()
        viewModelScope.launch {
            try {
                DataStoreUtils.putIntSetData("unselected_parts", unselectedIndexes)
                // 更新顯示數據
                updateParts()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 更新顯示用的 actions
    fun updateActions() {
        allActions.value?.let {
            // postValue works from any thread. Several posts before it is dispatched collapse into
            // the last one.
            actions.postValue(getSelectedItems(it))
            LogUtils.d("updateActions() postValue")
        }
    }

    fun updateAllActions(newActions: List<FierceFightBean>) {
        // setValue notifies allActions observers at once; the filtered actions list follows
        // through the post in updateActions.
        allActions.value = newActions
        updateActions()
    }

    // 更新所有 parts
    fun updateAllParts(newParts: List<FierceFightBean>) {
        allParts.value = newParts
        updateParts()
    }

    fun updateCustomTasks(category: String, newTasks: List<TaskBean>): AddActionResult {
        return runBlocking {
            // The LiveData is set before saving, and a save failure is only printed, so the result
            // is SUCCESS whenever the category is valid.
            getCustomTasks(category).value = newTasks
            saveCustomTasks(category, newTasks)
            AddActionResult.SUCCESS
        }
    }

    // 更新顯示用的 parts
    fun updateParts() {
        allParts.value?.let {
            val selectedItems = getSelectedItems(it)
            parts.postValue(selectedItems)
            // Each selected title is logged followed by an ampersand, joined by commas.
            LogUtils.d("updateParts() postValue parts = ${selectedItems.joinToString { bean -> "${bean.title}&" }}")
        }
    }
}
