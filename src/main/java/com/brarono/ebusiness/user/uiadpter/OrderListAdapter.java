/*
 * Binds OrderSimItem items into order_list_item layouts, with a listType fixed at construction
 * choosing which fields and controls each item shows. bindOrderItem first fills the name, order
 * number, amount and type label for every item. It then adjusts them by order type (colors, and
 * for type 2 the farmer name plus a fixed label) and finally by listType. Only listType 4 can show
 * the comment control, which opens AddCommentActivity for the item's order id. The overrides cast
 * the item and forward it to bindOrderItem, getItemLayout or the empty onBindExtra hook.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.OrderSimItem;
import com.brarono.ebusiness.user.AddCommentActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

public class OrderListAdapter extends d_2 {
    private final Context context;
    private List<OrderSimItem> orders;
    /**
     * Selects the bind branch: values 0 through 4 each have their own handling, and any other
     * value applies only the common and order-type steps.
     */
    private int listType;

    public OrderListAdapter(Context context, List<OrderSimItem> orders, int listType) {
        super(context, orders);
        this.orders = orders;
        this.context = context;
        this.listType = listType;

    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        onBindExtra(holder, (OrderSimItem) item, position);
    }

    protected void bindOrderItem(c_2 holder, final OrderSimItem item, int position) {
        holder.a(R.id.tv_name, (CharSequence) item.getGoodsName())
                .a(R.id.tv_ordernum, (CharSequence) context.getString(R.string.order_number, item.getOrderNo()))
                .a(R.id.tv_price, (CharSequence) context.getString(R.string.rmb, item.getAmount()))
                .a(R.id.tv_type, (CharSequence) item.getOrderTypeStr());
        // Because every item starts with false here, only the listType 4 branch, and only for
        // order types other than 2, ever passes true for tv_comment.
        holder.b(R.id.tv_comment, false);
        if (item.getOrderType() == 0) {
            holder.b(R.id.tv_type, true);
            holder.e(R.id.tv_type, context.getResources().getColor(R.color.color_6fa134));
        } else if (item.getOrderType() == 1) {
            holder.b(R.id.tv_type, true);
            holder.e(R.id.tv_type, context.getResources().getColor(R.color.color_ccf6be1a));
        } else if (item.getOrderType() == 2) {
            holder.b(R.id.tv_type, true);
            holder.e(R.id.tv_type, context.getResources().getColor(R.color.color_ff8a65));
            // Type 2 orders overwrite the goods name with the farmer name and the type text with
            // "互助".
            holder.a(R.id.tv_name, (CharSequence) item.getFarmerName()).a(R.id.tv_type, (CharSequence) "互助");
        } else {
            holder.b(R.id.tv_type, false);
        }
        if (listType == 0) {
            holder.a(R.id.tv_status, (CharSequence) item.getGmtCreate()).b(R.id.ll_bottom, true)
                    .a(R.id.tv_paystatus, (CharSequence) context.getString(R.string.order_status, item.getOrderStatusStr()));
            // Order status 4 always shows "--" as the pay way; other statuses use the pay way
            // string, or "--" when it is null.
            if (item.getOrderStatus() == 4) {
                holder.a(R.id.tv_payway, (CharSequence) context.getString(R.string.pay_way, "--"));
            } else {
                holder.a(R.id.tv_payway, (CharSequence) context.getString(R.string.pay_way, item.getPayWayStr() == null ? "--" : item.getPayWayStr()));
            }
        } else if (listType == 1) {
            holder.a(R.id.tv_status, (CharSequence) item.getGmtCreate()).b(R.id.ll_bottom, false);
            // Here tv_type is shown only for type 2 orders, overriding the visibility set by the
            // order-type step above.
            if (item.getOrderType() == 2) {
                holder.b(R.id.tv_type, true);
            } else {
                holder.b(R.id.tv_type, false);
            }
        } else if (listType == 2) {
            // listType 2 passes getPayWayStr straight into pay_way with no "--" fallback, and
            // passes false for ll_bottom.
            holder.a(R.id.tv_status, (CharSequence) context.getString(R.string.pay_way, item.getPayWayStr())).b(R.id.ll_bottom, false);
        } else if (listType == 3) {
            // Type 0 orders switch to pick data: the apply time goes in tv_status, the goods
            // number takes the tv_ordernum slot and the price is emptied. Other types get the pay
            // way, order number and amount set again.
            if (item.getOrderType() == 0) {
                holder.a(R.id.tv_status,(CharSequence) context.getString(R.string.pick_time,item.getApplyTime())).b(R.id.ll_bottom, false).a(R.id.tv_ordernum, (CharSequence) context.getString(R.string.pick_num, item.getGoodsNumber())).a(R.id.tv_price, (CharSequence) "");
            } else {
                holder.a(R.id.tv_status, (CharSequence) context.getString(R.string.pay_way, item.getPayWayStr())).b(R.id.ll_bottom, false)
                        .a(R.id.tv_ordernum, (CharSequence) context.getString(R.string.order_number, item.getOrderNo())).a(R.id.tv_price, (CharSequence) context.getString(R.string.rmb, item.getAmount()));
            }
        } else if (listType == 4) {
            holder.a(R.id.tv_status, (CharSequence) context.getString(R.string.pay_way, item.getPayWayStr())).b(R.id.ll_bottom, false);
            if (item.getOrderType() == 2) {
                holder.b(R.id.tv_comment, false);
            } else {
                holder.b(R.id.tv_comment, true);
                // isComment 0 offers the comment action with green styling and isAdd true; any
                // other value offers the view action with grey styling and isAdd false.
                if (item.getIsComment() == 0) {
                    holder.a(R.id.tv_comment, (CharSequence) context.getString(R.string.comment))
                            .b(R.id.tv_comment, context.getResources().getColor(R.color.color_6fa134))
                            .f(R.id.tv_comment, R.drawable.btn_green_stroke_selector)
                            .a(R.id.tv_comment, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent add = new Intent(context, AddCommentActivity.class);
                                    add.putExtra("orderId", item.getOrderId());
                                    add.putExtra("isAdd", true);
                                    context.startActivity(add);
                                    // This cast requires the adapter's context to be an Activity;
                                    // otherwise the click throws ClassCastException after the
                                    // activity has already been started.
                                    CommonUtil.slideInFromRight((Activity) context);
                                }
                            });
                } else {
                    holder.a(R.id.tv_comment, (CharSequence) context.getString(R.string.view_comment))
                            .b(R.id.tv_comment, context.getResources().getColor(R.color.color_878b82))
                            .f(R.id.tv_comment, R.drawable.btn_grey_stroke_selector)
                            .a(R.id.tv_comment, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent add = new Intent(context, AddCommentActivity.class);
                                    add.putExtra("orderId", item.getOrderId());
                                    add.putExtra("isAdd", false);
                                    context.startActivity(add);
                                    CommonUtil.slideInFromRight((Activity) context);
                                }
                            });
                }
            }
        }
    }

    protected void onBindExtra(c_2 holder, OrderSimItem item, int position) {
    }

    @Override
    protected int b(int viewType, Object item) {
        return getItemLayout(viewType, (OrderSimItem) item);
    }

    protected int getItemLayout(int viewType, OrderSimItem item) {
        return R.layout.order_list_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindOrderItem(holder, (OrderSimItem) item, position);
    }
}
