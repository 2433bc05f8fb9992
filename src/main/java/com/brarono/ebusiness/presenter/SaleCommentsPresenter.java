/*
 * Loads all comments for a product sale into its activity. loadAllComments wraps the caller's map
 * in a Request, keeps the Retrofit call so detachView can cancel it, and passes the list response
 * to showData or the failure to loadDataFailureWithCode. Answers are delivered only while the
 * activity is set and not finishing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.CommentBean;
import com.brarono.ebusiness.detail.SaleCommentsActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

public class SaleCommentsPresenter  implements IPresenter {

    /**
     * setView casts to SaleCommentsActivity, so another view type throws ClassCastException.
     */
    private SaleCommentsActivity activity;
    private retrofit2.Call<ObjModeBean<List<CommentBean>>> commentsCall;


    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    public SaleCommentsPresenter(IObjModeView view) {
        setView(view);
    }
    public void setView(IObjModeView view) {
        activity = (SaleCommentsActivity) view;
    }
    @Override
    public void detachView() {
        if (commentsCall != null) {
            commentsCall.cancel();
            commentsCall = null;
        }
        activity = null;
    }


    /**
     * Every query parameter comes from the caller's map; calling again replaces commentsCall, so
     * detachView cancels only the latest request.
     */
    public  void  loadAllComments(Map<String, String> map){
        Request<Object> infoRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        commentsCall = ApiAdapter.create(ApiManager.class).getAllComments(infoRequest);
        commentsCall.enqueue(new MyCallBack<ObjModeBean<List<CommentBean>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<CommentBean>>> result) {
                // Drops the answer after detachView has nulled the activity or while it is
                // finishing.
                if (activity != null&& !activity.isFinishing() ) {
                    activity.showData(result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null&& !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }

}
