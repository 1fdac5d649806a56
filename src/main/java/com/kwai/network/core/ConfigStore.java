package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.lang.reflect.Type;

/**
 * Every getter returns the given default when the key is missing.
 */
public interface ConfigStore extends Service {

    /**
     * 返回一个 String 类型配置，找不到时回调一个默认值
     */
    String getString(ConfigKey key, String defaultValue);

    /**
     * 返回一个 long 类型配置，找不到时回调一个默认值
     */
    long getLong(ConfigKey key, long defaultValue);

    /**
     * 返回一个 boolean 类型配置，找不到时回调一个默认值
     */
    boolean getBoolean(ConfigKey key, boolean defaultValue);

    /**
     * 返回一个将数据转换成了实体类的对象
     * @param defaultValue 找不到时回调一个默认值
     */
    <T> T getObject(ConfigKey key, Type typeOf, T defaultValue);
}
