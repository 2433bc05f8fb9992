/*
 * Serves the goods-detail screen with five asynchronous requests: goods info, adding to
 * favourites, adding to the cart, fetching a share address and fetching the cart list. Each method
 * wraps its parameters in a Request tied to the activity and enqueues a Retrofit call. Goods info
 * comes back through showData, and the others come back through loadDataOKWithCode with codes 1,
 * 2, 3 and 11. All failures go to loadDataFailureWithCode. detachView cancels whichever calls are
 * stored and drops the activity so that later callbacks are ignored.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.been.ShareUrl;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class SaleDetailPresenter implements IPresenter {
    private SaleDetailActivity view;
    private retrofit2.Call<ObjModeBean<GoodsBean>> goodsCall;
    private retrofit2.Call<ObjModeBean<ShareUrl>> shareCall;
    /**
     * Package-private, unlike the other call fields; it holds the cart-list request started by
     * loadBucketList.
     */
    retrofit2.Call<ObjModeBean<List<ShoppingCartBean>>> bucketCall;
    /**
     * Shared by addFavorite and addToShop, so it holds whichever of the two was started last, and
     * only that one is cancelled in detachView.
     */
    private retrofit2.Call<ObjModeBean> favCall;

    @Override
    public void attachView(Object view) {
        // Throws ClassCastException if the object is not an IObjModeView, or later in setView if
        // it is not a SaleDetailActivity.
        setView((IObjModeView) view);
    }

    public SaleDetailPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.view = (SaleDetailActivity) view;
    }

    //加载商品内信息
    public void loadGoodsInfo(Map<String, String> parms) {
        // Callers supply the whole parameter map; nothing here checks or adds keys.
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parms);
        goodsCall = ApiAdapter.create(ApiManager.class).getGoodsInfo(request);
        goodsCall.enqueue(new MyCallBack<ObjModeBean<GoodsBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<GoodsBean>> rep) {
                // Here and in the favourite, cart and share callbacks only null is checked, not
                // isFinishing, so an activity that is closing can still receive the result.
                if (view != null) {
                    view.showData(rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });
    }

    //加入收藏
    public void addFavorite(Map<String, String> parm) {
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parm);
        favCall = ApiAdapter.create(ApiManager.class).fav(request);
        favCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> rep) {
                if (view != null) {
                    // Code 1 marks a favourite result so the activity can tell it apart from cart
                    // (2), share (3) and cart-list (11) results.
                    view.loadDataOKWithCode(1, rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });
    }

    //加入购物车
    public void addToShop(Map<String, String> parm) {
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parm);
        favCall = ApiAdapter.create(ApiManager.class).addShop(request);
        favCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> rep) {
                if (view != null) {
                    view.loadDataOKWithCode(2, rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Each stored call is cancelled and cleared before the view is released, so any result
        // that arrives afterwards finds a null view.
        if (favCall != null) {
            favCall.cancel();
            favCall = null;
        }
        if (goodsCall != null) {
            goodsCall.cancel();
            goodsCall = null;
        }
        if (shareCall != null) {
            shareCall.cancel();
            shareCall = null;
        }
        if (bucketCall != null) {
            bucketCall.cancel();
            bucketCall = null;
        }
        view = null;
    }

    //获取产品分享地址
    public void loadShareUrl(Map<String, String> parms) {
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parms);
        shareCall = ApiAdapter.create(ApiManager.class).getShareUrl(request);
        shareCall.enqueue(new MyCallBack<ObjModeBean<ShareUrl>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<ShareUrl>> rep) {
                if (view != null) {
                    view.loadDataOKWithCode(3, rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });
    }


    //获取购物车数量
    public void loadBucketList(String memberId) {
        // A fresh map is built from just the member id under the key mid, the same key the
        // shopping-cart presenter uses for its list request.
        Map<String, String> parm = new HashMap<>();
        parm.put("mid", memberId);
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parm);
        bucketCall = ApiAdapter.create(ApiManager.class).getBucketList(request);
        bucketCall.enqueue(new MyCallBack<ObjModeBean<List<ShoppingCartBean>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<ShoppingCartBean>>> rep) {
                // This callback also requires that the activity is not finishing before handing
                // over the result.
                if (view != null && !view.isFinishing()) {
                    view.loadDataOKWithCode(11, rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (view != null && !view.isFinishing()) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });
    }
}
