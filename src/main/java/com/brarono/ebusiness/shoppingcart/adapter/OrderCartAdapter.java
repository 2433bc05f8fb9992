package com.brarono.ebusiness.shoppingcart.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

/**
 * 购物车的adapter
 *
 */

public class OrderCartAdapter extends d_2 {
    private float farmerSubtotal=0;   //小计
    /**
     * Highest post fee seen among the current farmer's rows; the footer adds it to the subtotal.
     */
    private float maxPostFee=0;     //最高运费
    private int lastFarmerId = -1;
    private final Context context;
    private List<ShoppingCartBean> items;
    /**
     * items must hold at least one row with a numeric post fee. The first row seeds the maximum
     * fee, and parseFloat throws on other text.
     */
    public OrderCartAdapter(Context context, List items) {
        super(context, items);
        this.items = items;
        this.context = context;
        maxPostFee = Float.parseFloat(((ShoppingCartBean) items.get(0)).getPostFee());
    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindSummary(holder, (ShoppingCartBean) item, position);
    }

    @Override
    protected int b(int row, Object item) {
        return getItemLayout(row, (ShoppingCartBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindOrderItem(holder, (ShoppingCartBean) item, position);
    }

    protected int getItemLayout(int row, ShoppingCartBean model){
        return R.layout.ordercart_item;
    }



    protected void bindSummary(c_2 holder, ShoppingCartBean bean, int position) {
    }
    
    
    /**
     * Each bind takes the farmer's subtotal and maximum fee from the list, so rows may be bound
     * again or in any order.
     */
    protected void bindOrderItem(c_2 holder, ShoppingCartBean bean, int position) {
        holder.a(R.id.tv_name, (CharSequence) ("\t\t\t\t\t\t"+bean.getName()))
                .a(R.id.tv_content, (CharSequence) bean.getAdvTitle())
                .a(R.id.tv_price, (CharSequence) context.getString(R.string.rmb,bean.getCur_price()*bean.getNumber()+""))
                .a(R.id.tx_num, (CharSequence) ("X"+bean.getNumber()))
                .a(R.id.tv_sala, (CharSequence) (bean.getCur_price()+"点"+"/"+bean.getUnit()))
                .a(R.id.head_pic, CommonUtil.resizeImageUrl(ImageUrlHelper.getFullUrl(bean.getLogo()),100,100));

        holder.b(R.id.tv_sala, true);
        if (!TextUtils.isEmpty(bean.getRemark())) {
            holder.a(R.id.tv_explain, (CharSequence) bean.getRemark());
            holder.b(R.id.tv_explain, true);
        } else {
            holder.b(R.id.tv_explain, false);
        }
        farmerSubtotal = getFarmerSubtotal(position);
        holder.b(R.id.pay1layout, false);
        holder.b(R.id.pay2layout, false);
        holder.b(R.id.pay3layout, false);
        // When the next row has another farmer name, this row closes the group. It shows the
        // subtotal, "到付", and the subtotal plus the maximum fee. For rows A 10, A 5, B 8, the
        // second row shows 15.
        if(position+1 < items.size() && !bean.getFarmer_name().equals(items.get(position + 1).getFarmer_name())) {
            holder.b(R.id.pay1layout, true);
            holder.a(R.id.paysum, (CharSequence) (farmerSubtotal+"点"));
            holder.b(R.id.pay2layout, true);
            holder.a(R.id.payyunfei, (CharSequence) "到付");
            holder.b(R.id.pay3layout, true);
            holder.a(R.id.payall, (CharSequence) (maxPostFee+farmerSubtotal+"点"));
        }
        // The last row always closes its group, using getLastFarmerTotal instead of
        // farmerSubtotal.
        if(position == items.size() -1) {
            holder.b(R.id.pay1layout, true);
            holder.a(R.id.paysum, (CharSequence) (getLastFarmerTotal()+"点"));
            holder.b(R.id.pay2layout, true);
            holder.a(R.id.payyunfei, (CharSequence) "到付");
            if(  bean.getSale_type() == 0){
                holder.a(R.id.payyunfei, (CharSequence) "到付");
            }
            holder.b(R.id.pay3layout, true);
            holder.a(R.id.payall, (CharSequence) (maxPostFee+getLastFarmerTotal()+"点"));
        }
        //显示农户信息
        if (position == 0) {
            //第一行显示
            holder.a(R.id.tv_title, (CharSequence) bean.getFarmer_name());
            holder.b(R.id.tv_title, true);
            holder.b(R.id.v1, true);
            lastFarmerId = bean.getFarmer_id();
        } else { //不是第一行,要判断的数据的农户是不是相同的
            // A header shows only when farmer_id differs from the row just above in the list, and
            // equal ids hide it. Headers group by id while footers group by name.
            if (items.get(position - 1).getFarmer_id() != bean.getFarmer_id()) {
                lastFarmerId = bean.getFarmer_id();
                holder.a(R.id.tv_title, (CharSequence) bean.getFarmer_name());
                holder.b(R.id.tv_title, true);
                holder.b(R.id.v1, true);
            } else { //当两者一致的时候 直接隐藏数据
                lastFarmerId = bean.getFarmer_id();
                holder.b(R.id.tv_title, false);
                holder.b(R.id.v1, false);
            }
        }

        if (bean.getSale_type() == 1) {
            holder.a(R.id.tv_tag, (CharSequence) "现售").b(R.id.tv_tag, true);
        } else {
            holder.a(R.id.tv_tag, (CharSequence) "预售").b(R.id.tv_tag, true);
        }
    }
    /**
     * Adds this row and the rows of the same farmer name just above it, and keeps their highest
     * post fee in maxPostFee.
     */
    private float getFarmerSubtotal(int position) {
        float subtotal = 0;
        maxPostFee = 0;
        String name = items.get(position).getFarmer_name();
        for (int i = position; i >= 0 && name.equals(items.get(i).getFarmer_name()); i--) {
            subtotal += items.get(i).getCur_price() * items.get(i).getNumber();
            maxPostFee = Math.max(maxPostFee, Float.parseFloat(items.get(i).getPostFee()));
        }
        return subtotal;
    }
    /**
     * Adds every row whose farmer name equals the last row's, wherever it sits in the list.
     */
    private float getLastFarmerTotal() {
         float subtotal =0;
         String name = items.get(items.size() -1).getFarmer_name();
         for(int i = items.size() -1;i>=0;i--){
             if(name.equals(items.get(i).getFarmer_name())){
                 subtotal += items.get(i).getCur_price()*items.get(i).getNumber();
             }
         }
         return subtotal;
    }
}
