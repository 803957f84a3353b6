/*
 * Wraps Gson to convert between JSON text and objects, creating a new Gson instance on every call.
 * Generic targets keep their full type information: toBeans takes a TypeToken, the two
 * RepositoryBean readers build a ParameterizedType through type(), and jsonToList converts array
 * elements one at a time with a concrete class. Without that information Gson would leave nested
 * generic values as maps instead of the requested class.
 */
package com.pelbemex.loversGame.utils

import com.pelbemex.loversGame.bean.RepositoryBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * json相关辅助类
 */

object JsonUtil {

    /**
     * 将json字符串转换成bean对象
     *
     * @param jsonData 服务器返回的json字符串
     *
     * @return bean对象
     */
    fun toBean(jsonData: String, clazz: Class<*>): Any {
        val gson = Gson()
        // Throws NullPointerException when Gson yields null, such as for the literal JSON null.
        return gson.fromJson<Any>(jsonData, clazz)!!
    }

    /**
     * 将json字符串转换成list<bean>对象
     *
     * @param resultStr 服务器返回的json字符串
     *
     * @return list<bean>对象
     */
    fun <T> toBeans(
        resultStr: String,
        token: TypeToken<List<T>>
    ): List<T> {
        val gson = Gson()
        // The token must be created as an anonymous subclass, for example object :
        // TypeToken<List<Foo>>() {}, so the element type survives erasure.
        return gson.fromJson(resultStr, token.type)
    }

    /**
     * 将bean对象转成Json数据
     *
     * @param bean
     *
     * @return Json字符串
     */
    fun toJson(bean: Any): String {
        val gson = Gson()
        return gson.toJson(bean)
    }

    fun fromJson(json: String, type: Class<*>): RepositoryBean<*> {
        val gson = Gson()
        // The built type is RepositoryBean<type>, so Gson fills the generic payload with instances
        // of type; the non-null cast throws if Gson returns null.
        return gson.fromJson<Any>(
            json, type(
                RepositoryBean::class.java,
                type
            )
        ) as RepositoryBean<*>
    }


    fun fromListJson(json: String, type: Class<*>): RepositoryBean<*>? {
        val gson = Gson()
        // Same conversion as fromJson, except a null result from Gson is returned instead of
        // throwing.
        return gson.fromJson<Any>(
            json, type(
                RepositoryBean::class.java,
                type
            )
        ) as RepositoryBean<*>?
    }

    /**
     * The returned type has no owner and uses the varargs as its type arguments in order, so
     * type(A, B) describes A<B>.
     */
    fun type(raw: Class<*>, vararg args: Type): ParameterizedType {
        return object : ParameterizedType {

            override fun getRawType(): Type {
                return raw
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getActualTypeArguments(): Array<out Type> {
                return args
            }
        }
    }

    fun <T> jsonToList(json: String, cls: Class<T>): List<T> {
        val gson = Gson()
        val list = ArrayList<T>()
        // Throws IllegalStateException when the top-level JSON value is not an array; each element
        // is then converted separately with cls.
        val array = JsonParser().parse(json).asJsonArray
        for (elem in array) {
            list.add(gson.fromJson(elem, cls))
        }
        return list
    }

}
