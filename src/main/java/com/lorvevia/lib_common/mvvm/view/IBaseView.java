package com.lorvevia.lib_common.mvvm.view;

/**
 * Activity 和 Fragment 的基类 , 用来定义一些通用方法
 */

public interface IBaseView {

    /**
     * 初始化界面view的
     */
    void initView();

    /**
     * 初始化界面传递过来的参数
     */
    void initData();

    /**
     * 初始化监听
     */

    void initListener();

    /**
     * 结束Activity
     */
    void finishActivity();
}
