package com.pelbemex.loversGame.utils.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.pelbemex.loversGame.app.App
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

// 定义一个对象 DataStoreUtils，封装了 DataStore 的操作
object DataStoreUtils {

    // 创建一个扩展属性来获取 DataStore 的实例
    private val App.dataStore: DataStore<Preferences> by preferencesDataStore("test")

    // 获取应用上下文中的 DataStore 实例
    internal val dataStore:DataStore<Preferences> = App.application.dataStore

    // Boolean 类型数据处理

    /**
     * 使用 runBlocking 同步读取 Boolean 类型的数据，如果不存在则返回默认值 default
     */
    private fun getBooleanData(key: String, default: Boolean = false): Boolean = runBlocking {
        // runBlocking holds the calling thread until the stored snapshot is read. first() takes
        // only the current value and stops collecting.
        dataStore.data.map {
            it[booleanPreferencesKey(key)] ?: default
        }.first()
    }

    /**
     * 将 Boolean 类型数据写入 DataStore
     */
    internal suspend  fun putBooleanData(key: String, value: Boolean) = dataStore.edit { mutablePreferences ->
        mutablePreferences[booleanPreferencesKey(key)] = value
    }

    // Double 类型数据处理

    /**
     * 使用 runBlocking 同步读取 Double 类型的数据，如果不存在则返回默认值 default
     */
    private fun getDoubleData(key:String ,default: Double = 0.0):Double =
        runBlocking { dataStore.data.map { it[doublePreferencesKey(key)] ?: default }.first() }

    /**
     * 将 Double 类型数据写入 DataStore
     */
    internal suspend fun putDoubleData(key: String, value: Double) = dataStore.edit { mutablePreferences ->
        mutablePreferences[doublePreferencesKey(key)] = value
    }

    // Float 类型数据处理

    /**
     * 使用 runBlocking 同步读取 Float 类型的数据，如果不存在则返回默认值 default
     */
    private fun getFloatData(key:String ,default: Float = 0f):Float = runBlocking {
        dataStore.data.map {
            it[floatPreferencesKey(key)] ?: default
        }.first()
    }

    /**
     * 将 Float 类型数据写入 DataStore
     */
    internal suspend  fun putFloatData(key: String, value: Float) = dataStore.edit { mutablePreferences ->
        mutablePreferences[floatPreferencesKey(key)] = value
    }

    // Int 类型数据处理

    /**
     * 使用 runBlocking 同步读取 Int 类型的数据，如果不存在则返回默认值 default
     */
    private fun getIntData(key:String ,default: Int = 0):Int = runBlocking {
        dataStore.data.map {
            it[intPreferencesKey(key)] ?: default
        }.first()
    }

    /**
     * 将 Int 类型数据写入 DataStore
     */
    internal suspend fun putIntData(key: String, value: Int) = dataStore.edit { mutablePreferences ->
        mutablePreferences[intPreferencesKey(key)] = value
    }

    // List<Int> 类型数据处理

    /**
     * 获取存储在 DataStore 中的 List<Int> 类型数据
     * @param key   要存储/读取的键值
     * @param default  默认值
     */
    private fun getIntListData(key:String ,default: List<Int> = mutableListOf()):List<Int>{
        // An absent key reads as "", so a missing entry and an empty stored string both fall
        // through to the default.
        val jsonStr = getStringData(key, ""); // 获取字符串形式的数据
        return if (jsonStr != null && jsonStr.isNotEmpty()){
            try {
                // The list comes back from JSON text under a string key, so [4,5] becomes a list
                // of 4 and 5. Text that is not a JSON number array, such as a plain string saved
                // under the same key, makes fromJson throw and the default is returned.
                Gson().fromJson(jsonStr,Array<Int>::class.java).toMutableList()
            } catch (e: Exception) {
                default
            }
        }else{
            default
        }
    }

    /**
     * 将列表转换为 JSON 字符串后存储到 DataStore 中
     * @param key   要存储/读取的键值
     * @param value 存储的值
     */
    internal suspend fun putIntListData(key:String ,value:List<Int>){
        // For example, listOf(1, 2, 3) becomes the text "[1,2,3]".
        val jsonStr = Gson().toJson(value) // 将列表转换为 JSON 字符串
        putStringData(key, jsonStr) // 调用 putStringData 函数将 JSON 字符串存储到 DataStore 中
    }

    // Long 类型数据处理

    /**
     * 使用 runBlocking 同步读取 Long 类型的数据，如果不存在则返回默认值 default
     */
    private fun getLongData(key:String ,default: Long = 0L):Long = runBlocking {
        dataStore.data.map {
            it[longPreferencesKey(key)] ?: default
        }.first()
    }

    /**
     * 将 Long 类型数据写入 DataStore
     */
    internal suspend fun putLongData(key: String, value: Long) = dataStore.edit { mutablePreferences ->
        mutablePreferences[longPreferencesKey(key)] = value
    }

    // String 类型数据处理

    /**
     * 使用 runBlocking 同步读取 String 类型的数据，如果不存在则返回默认值 default
     */
    private fun getStringData(key:String ,default: String? = null):String? = runBlocking {
        dataStore.data.map {
            it[stringPreferencesKey(key)] ?: default
        }.first()
    }

    /**
     * 将 String 类型数据写入 DataStore
     */
    internal suspend fun putStringData(key: String, value: String) = dataStore.edit { mutablePreferences ->
        mutablePreferences[stringPreferencesKey(key)] = value
    }

    // 清除 DataStore 中的所有数据

    /**
     * 清除DataStore中的所有数据
     */
    fun clearData() = runBlocking {
        // This removes every key in the "test" store, including set, list and object entries.
        dataStore.edit {
            it.clear()
        }
    }


    /**
     *泛型函数,用来获取数据
     * @param key 路径名称
     * @param default 默认值
     * @return 获取的值
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String, default: T): T = when (default) {
        is Int -> getIntData(key, default)
        is Long -> getLongData(key, default)
        is String -> getStringData(key, default)
        is Boolean -> getBooleanData(key, default)
        is Float -> getFloatData(key, default)
        is Double -> getDoubleData(key, default)
        is List<*> -> {
            // An empty list passes this check whatever its declared element type, so an empty
            // default always takes the List<Int> path.
            if (default.all { it is Int }) {
                // 如果是 List<Int>，使用 getIntListData()
                val listDefault: MutableList<Int> = default as MutableList<Int>
                getIntListData(key, listDefault) as T
            } else {
                throw IllegalArgumentException("Only List<Int> is supported for this operation")
            }
        }
        else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
    } as T


    /**
     *从 dataStore 中获取指定 key 的 Set<Int>,如果不存在则使用默认值
     * @param key 键值对的键
     * @param default 默认值
     * @return 读取到的 Set<Int>
     */
    suspend fun getIntSetData(key:String ,default: Set<Int> = emptySet()):Set<Int> =
        dataStore.data.map { preferences ->
            preferences[stringSetPreferencesKey(key)]?.map { it.toInt() }?.toSet() ?: default
        }.first()


    /**
     *从 DataStore 中获取指定的 key值，并将其转换为指定类型的对象，如果无法转换或者转换失败，返回 null
     * @param key 键
     * @param clazz 要转型的类型
     * @return 对象或 null
     */
    fun <T> getObjectData(key:String ,clazz: Class<T>): T? {
        // With no default, an absent key gives null and the method returns null.
        val jsonStr = getStringData(key);
        return if (jsonStr != null && jsonStr.isNotEmpty()) {
            try {
                val gson = Gson();
                // Malformed JSON or a mismatch with clazz throws, and the catch below turns that
                // into null.
                gson.fromJson(jsonStr, clazz)
            } catch (e: Exception) {
                null // 默认值
            }
        } else {
            null // 默认值
        }
    }


    /**
     * 向 DataStore 中存储指定类型的数据保存方法
     * @param key 键值对的键
     * @param value 要保存的值
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> putData(key: String, value: T) {
        runBlocking {
            // Dispatch follows the runtime type of value. A null value matches no branch and
            // throws IllegalArgumentException.
            when (value) {
                is Int -> putIntData(key, value)
                is Long -> putLongData(key, value)
                is String -> putStringData(key, value)
                is Boolean -> putBooleanData(key, value)
                is Float -> putFloatData(key, value)
                is Double -> putDoubleData(key, value)
                is List<*> -> {
                    // An empty list passes this check, so an empty list of any element type is
                    // stored as the JSON text "[]".
                    if (value.all { it is Int }) {
                        putIntListData(key, value as List<Int>)
                    } else {
                        throw IllegalArgumentException("Only List<Int> is supported for this operation")
                    }
                }
                else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
            }
        }
    }



    /**
     *向 dataStore 中存储指定 key 的 Set<Int>
     * @param key 键值对的键
     * @param value 要存储的 Set<Int>
     */
    suspend fun putIntSetData(key:String ,value: Set<Int>) {
        // Ints are kept as decimal strings, so {1, 2} is saved as {"1", "2"}. getIntSetData turns
        // them back with toInt. This string-set key is separate from the JSON-string form used for
        // lists.
        dataStore.edit { preferences ->
            // 以字符串集合的形式保存
            preferences[stringSetPreferencesKey(key)] = value.map { it.toString() }.toSet()
        }
    }



    /**
     *存储指定类型的对象到 DataStore 中
     * @param key 键
     * @param value 要存储的对象
     */
    suspend fun <T> putObjectData(key:String ,value: T) {
        // The object is saved as JSON text under a string key and is read back with getObjectData
        // and the same class.
        val jsonStr = Gson().toJson(value);
        putStringData(key, jsonStr)
    }
}
