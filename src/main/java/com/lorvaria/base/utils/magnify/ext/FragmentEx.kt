/*
 * Lazy accessors that read a Fragment argument by key on first access; the second variant returns
 * a default when the value is not of type T.
 */
package com.lorvaria.base.utils.magnify.ext

import androidx.fragment.app.Fragment

/**
 * 获取传递到Fragment的参数
 */
inline fun <reified T> Fragment.params(key: String): Lazy<T> = lazy {
    arguments?.get(key) as T
}

/**
 * 获取传递到Fragment的参数，类型不符时使用默认值
 */
inline fun <reified T> Fragment.params(key: String, noinline defaultValue: () -> T): Lazy<T> = lazy {
    val value = arguments?.get(key)
    // Unless T is nullable, a missing key or missing arguments also fails the check and returns
    // the default.
    if (value is T) value else defaultValue()
}
