package com.pelbemex.loversGame.base.inf;

import android.os.Bundle;

import androidx.annotation.MainThread;

/**
 * 基础Activity的规范
 */
public interface IActivity {
    /**
     * 是否启用EventBus
     * @return true 启用
     */
    @MainThread
    boolean useEventBus();

    /**
     * 获取页面参数
     * @param args Intent携带的参数
     * @param savedInstanceState savedInstanceState
     * @return 是否成功
     */
    @MainThread
    boolean initArgs(Bundle args,Bundle savedInstanceState);

    /**
     * 初始化开始调用，作用是可以变换界面
     */
    @MainThread
    void beforeOnCreate();

    /**
     * 初始化结束，去初始化主题UI
     */
    @MainThread
    void afterOnCreate();

    /**
     * 初始化窗口配置
     */
    @MainThread
    void initWindow(Bundle savedInstanceState);

    /**
     * 初始化观察者
     */
    @MainThread
    void initObserver();

    /**
     * 初始化沉浸式
     */
    @MainThread
    void initImmersionBar();

    /**
     * 初始化ui
     */
    @MainThread
    void initView(Bundle savedInstanceState);

    /**
     * 初始化data
     */
    @MainThread
    void initData(Bundle savedInstanceState);
}
