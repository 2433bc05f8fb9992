/*
 * Fills the cart rows of the shoppingcart_item layout and turns taps on them into
 * OnCartChangeListener calls, which the fragment implements. Rows are grouped under farmer
 * headers, and a tap on a header opens that farm's page. The + and - buttons change the row's
 * number in place, within 1 to 99, and only then notify the listener, so the fragment's request
 * starts from the new number. Toggling the check writes isCheck and reports the change. Delete
 * asks for confirmation before it reports. All edits go to the row objects of the list that the
 * fragment owns.
 */
package com.brarono.ebusiness.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.farm.FarmViewActivity;
import com.brarono.ebusiness.shoppingcart.ShoppingcartFragment;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 购物车列表Adapter
 *
 */
public class ShoppingcartAdapter extends d_2 {
    /**
     * At 99 the + button and at 1 the - button do nothing, and no listener call is made.
     */
    private static final int MAX_QUANTITY = 99;
    private static final int MIN_QUANTITY = 1;
    private OnCartChangeListener listener;
    private Context context;
    private SignInfo signInfo;
    private int lastFarmerId = -1;
    /**
     * Same list object passed to super. bindItem reads the previous row from it to decide whether
     * a header shows.
     */
    private List<ShoppingCartBean> cartItems;

    private ShoppingcartFragment fragment;

    public ShoppingcartAdapter(ShoppingcartFragment fragment, List<ShoppingCartBean> items) {
        super(fragment.getContext(), items);
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.cartItems = items;
        // LitePal's findFirst reads the first stored SignInfo row once, when the adapter is
        // created.
        signInfo = DataSupport.findFirst(SignInfo.class);
    }

    /**
     * Each of the three overrides casts the row to ShoppingCartBean and forwards it to a named
     * method with the same arguments.
     */
    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindSummaryItem(holder, (ShoppingCartBean) item, position);
    }

    @Override
    protected int b(int row, Object item) {
        return getItemLayout(row, (ShoppingCartBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindItem(holder, (ShoppingCartBean) item, position);
    }

    public void setOnCartChangeListener(OnCartChangeListener listener) {
        this.listener = listener;
    }

    protected void bindItem(final c_2 holder, final ShoppingCartBean bean, int position) {
        //显示农户信息
        if (position == 0) {
            //第一行显示
            holder.a(R.id.tv_title, (CharSequence) bean.getFarmer_name());
            holder.b(R.id.tv_title, true);
            holder.b(R.id.v1, true);
            lastFarmerId = bean.getFarmer_id();
        } else { //不是第一行,要判断的数据的农户是不是相同的
            // Header visibility compares with the farmer of the row just above in the list, so it
            // does not depend on binding order. Position 0 always shows the header.
            if (cartItems.get(position - 1).getFarmer_id() != bean.getFarmer_id()) {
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

        // The header click listener is set on every bind, even when the header is hidden. The
        // farmer id is sent as a string extra "fId".
        holder.a(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FarmViewActivity.class);
                intent.putExtra("fId", bean.getFarmer_id() + "");
                context.startActivity(intent);
                CommonUtil.slideInFromRight(fragment.getActivity());
            }
        });

        c_2 textHolder = holder.a(R.id.tv_content, (CharSequence) bean.getAdvTitle())
                .a(R.id.tx_price, (CharSequence) ("¥" + bean.getCur_price()+"/"+bean.getUnit()))
                .a(R.id.tx_num, (CharSequence) (bean.getNumber() + ""));
        textHolder.a(R.id.head_pic, CommonUtil.resizeImageUrl(ImageUrlHelper.getFullUrl(bean.getLogo()),100,100));
        holder.a(R.id.tv_name, (CharSequence) bean.getName());
        // The selection state is set from the row's isCheck on every bind, so a reused view does
        // not keep another row's check.
        final View checkImg = holder.c(R.id.img_check);
        if (bean.getIsCheck() == 1) {
            checkImg.setSelected(true);
        }else {
            checkImg.setSelected(false);
        }

        if (bean.getSale_type() == 1) {
            holder.a(R.id.tv_tag, (CharSequence) "现售").b(R.id.tv_tag, true);
            holder.f(R.id.tv_tag, R.drawable.txt_yellow_bg);
        } else  if(bean.getSale_type() == 0){
            holder.a(R.id.tv_tag, (CharSequence) "预售").b(R.id.tv_tag, true);
            holder.f(R.id.tv_tag, R.drawable.txt_gree_bg);
        }
        // Status 1 shows the check box and the quantity controls. Any other status hides them and
        // shows txt_st.
        if (bean.getStatus() == 1) {
            holder.b(R.id.txt_st, false);
            holder.b(R.id.img_check, true);
            holder.b(R.id.rl_ca, true);
            //可以进性加减商品
        } else {
            //不可加减
            holder.b(R.id.txt_st, true);
            holder.b(R.id.img_check, false);
            holder.b(R.id.rl_ca, false);
        }
            holder.a(R.id.bt_a, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // For example, a row at 98 goes to 99, its shown number updates, and the
                        // listener is told. A row already at 99 is left untouched.
                        if (bean.getNumber()  < MAX_QUANTITY){
                            bean.setNumber(bean.getNumber() + 1);
                            holder.a(R.id.tx_num, (CharSequence) (bean.getNumber() + ""));
                            if (listener != null) {
                                listener.onNumberIncreased(bean);
                            }
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.a(R.id.bt_d, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The number is lowered before the listener call, so a refused request
                        // must add the step back, which the fragment does.
                        if (bean.getNumber() > MIN_QUANTITY) {
                            bean.setNumber(bean.getNumber() - 1);
                            holder.a(R.id.tx_num, (CharSequence) (bean.getNumber() + ""));
                            if (listener != null) {
                                listener.onNumberDecreased(bean);
                            }
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            });

        holder.a(R.id.v_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the view's current state when the click happens, so repeated taps
                // alternate between checked and unchecked.
                View checkView = holder.c(R.id.img_check);
                checkView.setSelected(!checkView.isSelected());
                if (listener != null) {
                    if (checkView.isSelected()) {
                        bean.setIsCheck(1);
                        listener.onItemChecked(bean);
                    } else {
                        bean.setIsCheck(0);
                        listener.onItemUnchecked(bean);
                    }
                }
            }
        });
        holder.a(R.id.tv_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is reported only when the confirm button is pressed. The cancel button
                // gets no handler.
                LoadingManager.getInstance().showConfirmDialog(context, context.getString(R.string.warning), "确定将该商品移出购物车吗？",
                        context.getString(R.string.sure), context.getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onItemRemoved(bean);
                                }
                            }
                        }, null);
            }
        });
    }

    /**
     * Unlike bindItem, the price here has no currency sign, and the image comes from advUrl
     * without going through ImageUrlHelper.
     */
    protected void bindSummaryItem(c_2 holder, ShoppingCartBean bean, int position) {
        holder.a(R.id.tx_price, (CharSequence) (bean.getCur_price()+""))
                .a(R.id.tv_content, (CharSequence) bean.getAdvTitle())
                .a(R.id.tx_num, (CharSequence) (bean.getNumber()+""))
                .a(R.id.head_pic, CommonUtil.resizeImageUrl(bean.getAdvUrl(),100,100));
        holder.a(R.id.tv_name, (CharSequence) bean.getName());
    }
    protected int getItemLayout(int row, ShoppingCartBean model){
        return R.layout.shoppingcart_item;
    }
    /**
     * 刷新指定位置item项
     *
     * @param position
     */
    public void insertItem(int position) {
        a(j() + position + 1, Integer.valueOf(1));
    }

    /**
     * 购物车数据变化监听器
     */
    public interface OnCartChangeListener {
        void onItemChecked(ShoppingCartBean bean);
        void onItemUnchecked(ShoppingCartBean bean);
        void onNumberIncreased(ShoppingCartBean bean);
        void onNumberDecreased(ShoppingCartBean bean);
        void onItemRemoved(ShoppingCartBean bean);
    }
}
