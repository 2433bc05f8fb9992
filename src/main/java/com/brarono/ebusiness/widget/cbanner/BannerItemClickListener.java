/*
 * Receives the zero-based adapter position of the tapped page.
 */
package com.brarono.ebusiness.widget.cbanner;

/**
 * 轮播图点击
 */
public interface BannerItemClickListener {
    void onItemClick(int position);
}
