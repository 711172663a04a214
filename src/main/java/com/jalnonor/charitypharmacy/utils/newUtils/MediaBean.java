package com.jalnonor.charitypharmacy.utils.newUtils;

/**
 * Common accessors for media items: id, title and URL.
 */
public abstract class MediaBean {

    /**
     * 获取 Media Bean Id
     */
    public abstract String getMediaBeanId();

    /**
     * 获取 Media Bean 标题
     */
    public abstract String getMediaBeanTitle();

    /**
     * 获取 MediaBean Url
     */
    public abstract String getMediaBeanUrl();

}
