package com.pelbemex.loversGame.base.inf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * 基础Fragment的规范
 */
public interface IFragment {
    /**
     * 是否启用EventBus
     * @return true 启用
     */
    boolean useEventBus();
    /**
     * 获取页面参数
     * @param args Intent携带的参数
     */
    @MainThread
    void initArgs(Bundle args);

    /**
     * 初始化观察者
     */
    @MainThread
    void initObserver();

    /**
     * 初始化ui
     */
    @MainThread
    void initView(View root);

    /**
     * 初始化viewobserver
     */
    @MainThread
    void initViewObserver();

    /**
     * 初始化数据
     */
    @MainThread
    void initData( @Nullable Bundle savedInstanceState);
}
