/*
 * Binds AdrrBean items into rongyu_item layouts, forwarding each cast item to bindAdrr,
 * getItemLayout or the empty onBindExtra hook. The constructor also loads the first stored
 * SignInfo through LitePal, which is null when none is stored.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.RongYuActivity;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Adapter for AdrrBean rows using rongyu_item. bindAdrr shows each row's name and mobile.
 */
public class RongYuAdapter extends d_2 {
  private Context context;
  private SignInfo signInfo;
  private RongYuActivity activity;

  public RongYuAdapter(RongYuActivity activity, List<AdrrBean> orders) {
    super(activity, orders);
    this.context = activity;
    this.activity = activity;
    signInfo = DataSupport.findFirst(SignInfo.class);
  }

  @Override
  protected void a(c_2 holder, Object item, int position) {
    onBindExtra(holder, (AdrrBean) item, position);
  }

  protected void bindAdrr(c_2 holder, AdrrBean item, int position) {
    holder.a(R.id.tv_name, item.getConsigneeName()).a(R.id.tv_num, item.getConsigneeMobile());
  }

  protected void onBindExtra(c_2 holder, AdrrBean item, int position) {
  }

  @Override
  protected int b(int viewType, Object item) {
    return getItemLayout(viewType, (AdrrBean) item);
  }

  /**
   * Returns rongyu_item whatever the view type or item.
   */
  protected int getItemLayout(int viewType, AdrrBean item) {
    return R.layout.rongyu_item;
  }

  /**
   * As in MsgAdapter, calls a with j() + offset + 1 and a count of 1, so a j() of 0 and an offset
   * of 0 give a(1, 1).
   */
  public void addAtOffset(int offset) {
    a(j() + offset + 1, 1);
  }

  @Override
  protected void b(c_2 holder, Object item, int position) {
    bindAdrr(holder, (AdrrBean) item, position);
  }
}
