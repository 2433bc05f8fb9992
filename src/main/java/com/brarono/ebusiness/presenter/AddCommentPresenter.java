/*
 * Drives the add-comment screen. Each of three methods builds a Request from the activity and the
 * caller's parameters, starts an asynchronous Retrofit call and keeps it in its own field so
 * detachView can cancel it. The list of goods awaiting comment comes back through showData, and
 * the other two results come back through loadDataOKWithCode with codes 11 and 12. Every failure
 * goes to loadDataFailureWithCode, and callbacks reach the activity only while it is attached and
 * not finishing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.AddCommentBean;
import com.brarono.ebusiness.been.CommentGoods;
import com.brarono.ebusiness.user.AddCommentActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

/**
 * 添加评价
 */

public class AddCommentPresenter implements IPresenter {
    /**
     * Set through setView and cleared in detachView; a null here is what makes late callbacks do
     * nothing.
     */
    private AddCommentActivity view;
    /**
     * Each call field holds only the most recently started request of its kind, so detachView
     * cancels that one and not earlier ones started by repeated calls.
     */
    private retrofit2.Call<ObjModeBean<List<CommentGoods>>> commentGoodsCall;
    private retrofit2.Call<ObjModeBean> commitCall;
    private retrofit2.Call<ObjModeBean<List<AddCommentBean>>> goodsCommentsCall;

    @Override
    public void attachView(Object view) {
        // Two casts happen, to IObjModeView here and to AddCommentActivity in setView, so passing
        // any other view type throws ClassCastException.
        setView((IObjModeView) view);
    }

    public AddCommentPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.view = (AddCommentActivity) view;
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled before the view is released, and nulling the fields means
        // a second detachView finds nothing to cancel.
        if (commitCall != null) {
            commitCall.cancel();
            commitCall = null;
        }

        if (commentGoodsCall != null) {
            commentGoodsCall.cancel();
            commentGoodsCall = null;
        }

        if (goodsCommentsCall != null) {
            goodsCommentsCall.cancel();
            goodsCommentsCall = null;
        }

       view = null;
    }


    //待评价商品list
    public void loadCommentGoods(Map<String, String> parms) {
        // The activity itself is passed as the request's context, so this should only be called
        // while a view is attached.
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parms);
        commentGoodsCall = ApiAdapter.create(ApiManager.class).getCommentGoods(request);
        commentGoodsCall.enqueue(new MyCallBack<ObjModeBean<List<CommentGoods>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<CommentGoods>>> rep) {
                // isFinishing skips delivery when the activity is already closing, even if
                // detachView has not run yet.
                if (view != null && !view.isFinishing()) {
                    view.showData(rep.body());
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


    //提交评论
    public void commitComment(Map<String, Object> parms) {
        Request<Map<String, Object>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parms);
        commitCall = ApiAdapter.create(ApiManager.class).commitCommentGoods(request);
        commitCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> rep) {
                if (view != null && !view.isFinishing()) {
                    // Code 11 lets the activity tell a comment submission apart from the
                    // comment-list result, which arrives with code 12.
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


    //评论区列表
    public void loadGoodsComments(Map<String, String> parms) {
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parms);
        goodsCommentsCall = ApiAdapter.create(ApiManager.class).getGoodsComments(request);
        goodsCommentsCall.enqueue(new MyCallBack<ObjModeBean<List<AddCommentBean>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<AddCommentBean>>> rep) {
                if (view != null && !view.isFinishing()) {
                    view.loadDataOKWithCode(12, rep.body());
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
