/*
 * The banner calls it once for each page it builds.
 */
package com.brarono.ebusiness.widget.cbanner;

/**
 * 为轮播图的每一页创建 BannerHolder
 */
public interface BannerHolderCreator<T> {
    T createHolder();
}
