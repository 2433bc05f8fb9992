/*
 * Shows the signed-in user's shopping cart, keeps a running total of the checked rows, and sends
 * quantity changes and deletions to a presenter. The checked rows then go to the order
 * confirmation screen. onCreateView binds the views, creates the presenter, then builds the
 * adapter and loads the cart, and onResume loads it again. Replies come back through showData for
 * the list, loadDataOKWithCode for type 1 (delete) and type 2 (quantity), and
 * loadDataFailureWithCode. selectedBean and lastStep remember the row and step of the pending
 * request, so a reply can apply or undo it. Each load sends a sticky "car" broadcast with the row
 * count.
 */
package com.brarono.ebusiness.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.ShoppingCartPresenter;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.shoppingcart.adapter.ShoppingcartAdapter;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingcartFragment extends Fragment implements ShoppingcartAdapter.OnCartChangeListener, IObjModeView, d_2.d_3 {
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.lin_bt)
    LinearLayout linBt;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.txt_buy)
    TextView txtBuy;
    private ShoppingCartPresenter presenter;
    private ShoppingcartAdapter cartAdapter;

    /**
     * The adapter gets this same list object, so clearing it or adding rows here changes what the
     * adapter shows.
     */
    private List<ShoppingCartBean> cartList = new ArrayList<>();
    /**
     * Rows the user has ticked. Only these feed the total and the buy screen.
     */
    private List<ShoppingCartBean> checkedList = new ArrayList<>(); // 选中提交的组合
    private float totalPrice = 0.0F;
    /**
     * Row of the latest quantity or delete request. The reply callbacks read it to apply or undo
     * the change.
     */
    private ShoppingCartBean selectedBean;
    /**
     * Holds +1 or -1 while a quantity change waits for its reply, and 0 once it is confirmed or
     * undone. Deletes leave it unchanged.
     */
    private int lastStep;
    private SignInfo signInfo;
    public static ShoppingcartFragment instance = null;

    /**
     * Returns one shared fragment, created on the first call and reused until it is destroyed.
     */
    public static ShoppingcartFragment getInstance() {
        if (instance == null) {
            instance = new ShoppingcartFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shoppingcart, container, false);
        ButterKnife.bind(this, view);
        // The presenter must exist before setupRecyclerView, because loadCart does nothing while
        // presenter is null.
        presenter = new ShoppingCartPresenter(this);
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(false);  // 不需要刷新
        rcyView.setLoadMoreEnabled(false);  // 不需要加载更多
        cartAdapter = new ShoppingcartAdapter(this, cartList);
        cartAdapter.setOnCartChangeListener(this);
        cartAdapter.a((d_2.d_3) this);
        rcyView.setAdapter(cartAdapter);
        // This is the first load. onResume then calls loadCart again when the fragment resumes.
        loadCart();
    }

    private void loadCart() {
        // Sign info is read again on every load, so a login or logout between visits takes effect
        // here.
        signInfo = CommonUtil.findSignInfoInUse();
        if (presenter != null) {
            // When nobody is signed in, no request is sent. The selection and total are cleared,
            // the empty panel shows, and the count 0 is broadcast.
            if (signInfo == null) {
                checkedList.clear();
                updateTotal();
                linBt.setVisibility(View.GONE);
                rcyView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
                //未登陆时
                sendCartBroadcast(0);
            } else {
                LoadingManager.getInstance().showLoading(getContext());
                // The loading indicator stays up until showData or loadDataFailureWithCode
                // dismisses it.
                presenter.loadBucketList(signInfo.getMemberId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ShoppingcartFragment", "onResume");
        loadCart();
    }

    @Override
    public void showData(ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        List<ShoppingCartBean> data = null;
        try {
            // If getData is not a List, the cast throws and is caught. data then stays null and
            // the empty state is shown.
            data = (List<ShoppingCartBean>) bean.getData();
            if (data != null) {
                for (ShoppingCartBean b : data) {
                    Log.d("scf运费：",b.getPostFee());
                }
            }
        } catch (ClassCastException e) {
        }
        if (data != null && data.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            linBt.setVisibility(View.VISIBLE);
            // A reload replaces every row object, so old selections are dropped and the total is
            // recomputed over an empty list.
            checkedList.clear();
            updateTotal();
            cartList.clear();
            cartList.addAll(data);
            cartAdapter.f();
            // The count is the number of rows, not the sum of quantities. For example, three rows
            // of quantity 2 broadcast 3.
            sendCartBroadcast(cartList.size());
        } else {
            sendCartBroadcast(0);
            txtCount.setText("");
            linBt.setVisibility(View.GONE);
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 那么对应回来的时候,应该在这里要对他做处理工作...比如说删除...或者其他事项
     * @param type
     * @param bean
     */
    @Override
    public void loadDataOKWithCode(int type, ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        // Type 1 is the reply to a delete, and code "0" means success.
        if (type == 1) {
            if (bean.getCode().equals("0")) {
                // The row leaves checkedList before updateTotal, so the total stops counting it.
                // remove does nothing if the row was not checked.
                checkedList.remove(selectedBean);
                updateTotal();
                cartList.remove(selectedBean);
                if (cartList.size() == 0) {
                    linBt.setVisibility(View.GONE);
                    rcyView.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    linBt.setVisibility(View.VISIBLE);
                    rcyView.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                }
                cartAdapter.f();
                sendCartBroadcast(cartList.size());
                CommonUtil.showToastOnce(getActivity(), "删除成功！");
            } else {
                CommonUtil.showToastOnce(getActivity(), TextUtils.isEmpty(bean.getMsg()) ? "删除失败！" : bean.getMsg());
            }
        } else if (type == 2) {
            // Type 2 is the reply to a quantity change. The adapter already changed selectedBean's
            // number, and the loop copies that number onto the checked row with the same bid.
            if (bean.getCode().equals("0")) {
                for (ShoppingCartBean b : checkedList) {
                    if (b.getBid().equals(selectedBean.getBid())) {
                        b.setNumber(selectedBean.getNumber());
                        break;
                    }
                }
                // Resetting to 0 marks the change as confirmed, so a later failure reply does not
                // undo it.
                lastStep = 0;
                updateTotal();
                CommonUtil.showToastOnce(getActivity(), "操作成功！");
            } else {
                CommonUtil.showToastOnce(getActivity(), "操作失败！");
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int type, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // A refused + or - puts back the number that the adapter changed before the request.
        if (lastStep != 0) {
            // For example, a row at 3 after a refused + has step 1 and goes back to 2.
            selectedBean.setNumber(selectedBean.getNumber() - lastStep);
            lastStep = 0;
            cartAdapter.f();
            updateTotal();
        }
        CommonUtil.showToastOnce(getContext(),msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // The static reference is cleared only if it still points to this fragment, so a newer
        // instance stays reachable.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemChecked(ShoppingCartBean bean) {
        // The total is recomputed on every check change from the current quantities of the checked
        // rows.
        checkedList.add(bean);
        updateTotal();
    }

    @Override
    public void onItemUnchecked(ShoppingCartBean bean) {
        checkedList.remove(bean);
        updateTotal();
    }

    @Override
    public void onNumberIncreased(ShoppingCartBean bean) {
        // The row and step are recorded before the request, so the reply can apply or roll back
        // the local change.
        selectedBean = bean;
        lastStep = 1;
        LoadingManager.getInstance().showLoading(getActivity());
        // The step is sent as a relative change, "1" here and "-1" for a decrease.
        presenter.updateBucket(bean.getBid(), "1");
    }

    @Override
    public void onNumberDecreased(ShoppingCartBean bean) {
        selectedBean = bean;
        lastStep = -1;
        LoadingManager.getInstance().showLoading(getActivity());
        presenter.updateBucket(bean.getBid(), "-1");
    }

    @Override
    public void onItemRemoved(ShoppingCartBean bean) {
        // Only the row is recorded here. lastStep keeps whatever value it had.
        selectedBean = bean;
        LoadingManager.getInstance().showLoading(getActivity());
        presenter.deleteBucket(bean.getBid());
    }

    private void updateTotal() {
        // Each price goes through Float.toString before BigDecimal, so binary float noise stays
        // out of the sum. For example, price 0.1f with quantity 3 gives 0.3, shown as "合计：¥0.3".
        BigDecimal total = new BigDecimal("0.0");
        for (ShoppingCartBean bean : checkedList) {
            int quantity = bean.getNumber();
            float price = bean.getCur_price();
            total = total.add(new BigDecimal(Float.toString(price)).multiply(BigDecimal.valueOf(quantity)));
        }
        txtCount.setText("合计：¥" + total.toPlainString());
    }

    @OnClick({R.id.rl_empty, R.id.txt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty:
                loadCart();
                break;
            case R.id.txt_buy:
                // Pressing buy with nothing checked only shows a toast.
                if (checkedList.size() == 0) {
                    CommonUtil.showToastOnce(getContext(), "请选择商品！");
                } else {
                    Intent intent = new Intent(getContext(), ComfirmOrderActivity.class);
                    //购物车将选中了提交到确认订单界面的组合放到传递解析的List中
                    intent.putExtra("shopping_list", (Serializable) checkedList);
                    for (ShoppingCartBean bean : checkedList) {
                        Log.d("intent运费：",bean.getPostFee());
                    }
                    startActivity(intent);
                    CommonUtil.slideInFromRight(getActivity());
                }
                break;
        }
    }


    @Override
    public void onItemClick(View item, Object bean, int position) {
        // The detail screen opens only when position is below the size of the adapter's a list and
        // the clicked object is a ShoppingCartBean. The goods id goes as "gid".
        if (cartAdapter != null && cartAdapter.a != null &&  cartAdapter.a.size() > position && bean instanceof ShoppingCartBean) {
            Intent intent = new Intent(getContext(), SaleDetailActivity.class);
            intent.putExtra("gid", ((ShoppingCartBean) bean).getGoods_id());
            startActivity(intent);
            CommonUtil.slideInFromRight(getActivity());
        }
    }

    /**
     * @param count  传递的是当前购物车的数目
     */
    private void sendCartBroadcast(int count) {
        Intent intent = new Intent();
        intent.setAction("car");
        intent.putExtra("num", count);
        // The broadcast is sticky, so a receiver registered later still gets the last count. It
        // uses action "car" and extra "num", and it needs the fragment to be attached, since it
        // calls getActivity().
        getActivity().sendStickyBroadcast(intent);
    }
}
