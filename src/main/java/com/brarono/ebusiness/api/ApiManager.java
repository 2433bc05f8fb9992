/*
 * Declares the shop backend's HTTP endpoints as a Retrofit interface. Every method is a POST whose
 * single Request argument Gson writes as the JSON body, and whose reply Gson parses into an
 * ObjModeBean, typed with the payload class where one is given.
 * ApiAdapter.create(ApiManager.class) turns it into a working service bound to HostConfig.HOST.
 * MyCallBack accepts these Call types because its type parameter is bounded by ObjModeBean. Paths
 * are written both with and without a leading slash. Retrofit resolves a leading slash from the
 * host root and a bare path relative to the base URL's path, and the two coincide while the base
 * URL has no path.
 */
package com.brarono.ebusiness.api;

import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.brarono.ebusiness.been.AddCommentBean;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.BuyUserBean;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.been.CommentBean;
import com.brarono.ebusiness.been.CommentGoods;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.been.FarmGoodsBean;
import com.brarono.ebusiness.util.bean.FarmersBean;
import com.brarono.ebusiness.been.FavBean;
import com.brarono.ebusiness.been.FundationBean;
import com.brarono.ebusiness.been.GoodNosInfo;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.been.GoodsItemSim;
import com.brarono.ebusiness.been.HomeCategory;
import com.brarono.ebusiness.been.MsgBean;
import com.brarono.ebusiness.been.OrderDetailBean;
import com.brarono.ebusiness.been.OrderFinishBean;
import com.brarono.ebusiness.been.OrderHelpSim;
import com.brarono.ebusiness.been.PickBean;
import com.brarono.ebusiness.been.PickHisBean;
import com.brarono.ebusiness.been.PostInfo;
import com.brarono.ebusiness.been.ReportBean;
import com.brarono.ebusiness.been.ScanGoodsBean;
import com.brarono.ebusiness.been.ShareUrl;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.been.SignBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.been.UnpayCount;
import com.brarono.ebusiness.been.UnpayOrderBean;
import com.brarono.ebusiness.been.VillageBean;
import com.brarono.ebusiness.util.bean.BroadCastInfo;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.CityInfoTuijian;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.ObjModeBean2;
import com.brarono.ebusiness.util.bean.Request;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.bean.shareinfo;
import com.brarono.ebusiness.util.bean.tatolbean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface ApiManager {

    /**
     * The reply's data is parsed as SignInfo; every other endpoint also takes the same Request
     * type, so the body alone carries each call's parameters.
     */
    @POST(value = "member/login")
    Call<ObjModeBean<SignInfo>> login(@Body Request body);

    /**
     * A String payload means the data field is read as plain text, not as an object.
     */
    @POST(value = "member/sendverificationcode")
    Call<ObjModeBean<String>> getAuthCode(@Body Request body);

    @POST(value = "member/register")
    Call<ObjModeBean<String>> register(@Body Request body);

    /**
     * A raw ObjModeBean leaves the payload type unspecified, so callers of this and the other
     * untyped endpoints can rely only on the code and message fields.
     */
    @POST(value = "member/updateloginpwd")
    Call<ObjModeBean> modifyLoginCode(@Body Request body);

    @POST(value = "member/updatememberinfo")
    Call<ObjModeBean> changHead(@Body Request body);


    /**
     * The path is sent exactly as written, including its capital letters.
     */
    @POST(value = "shop/EditPassword")
    Call<ObjModeBean> changPass(@Body Request body);

    @POST(value = "goods/listgrow")
    Call<ObjModeBean<List<ReportBean>>> getReports(@Body Request body);


    @POST(value = "goods/collect")
    Call<ObjModeBean> fav(@Body Request body);

    @POST(value = "goods/collectlist")
    Call<ObjModeBean<List<FavBean>>> getFavList(@Body Request body);

    @POST(value = "plat/sysmsg")
    Call<ObjModeBean<List<MsgBean>>> getMsgList(@Body Request body);

    /**
     * The list reply is parsed element by element into ShoppingCartBean; delBucket, operBucket and
     * addShop below return only the envelope.
     */
    @POST(value = "goods/bucket")
    Call<ObjModeBean<List<ShoppingCartBean>>> getBucketList(@Body Request body);

    @POST(value = "goods/delbucket")
    Call<ObjModeBean> delBucket(@Body Request body);

    @POST(value = "goods/updatebucket")
    Call<ObjModeBean> operBucket(@Body Request body);

    @POST(value = "goods/addbucket")
    Call<ObjModeBean> addShop(@Body Request body);

    @POST(value = "address/listreceiveraddr")
    Call<ObjModeBean<List<AdrrBean>>> getAddList(@Body Request body);

    @POST(value = "address/addreceiveraddr")
    Call<ObjModeBean> addAddr(@Body Request body);

    @POST(value = "address/updatereceiveraddr")
    Call<ObjModeBean> updateAddr(@Body Request body);

    /**
     * This is the first path with a leading slash; with a path-less base URL it reaches the same
     * place as a bare path.
     */
    @POST(value = "/address/listarea")
    Call<ObjModeBean<List<VillageBean>>> getVaillages(@Body Request body);

    @POST(value = "/address/recommendcountylist")
    Call<ObjModeBean<List<CityInfoTuijian>>> getCityInfo(@Body Request body);

    @POST(value = "/member/getgroupsusersinfo")
    Call<ObjModeBean<List<FriemdGroupMember>>> getGroupMember(@Body Request body);

    @POST(value = "/member/joingroups")
    Call<ObjModeBean<String>> addFriendGroup(@Body Request body);

    @POST(value = "/goods/cats")
    Call<ObjModeBean<List<HomeCategory>>> getHomeCategory(@Body Request body);

    @POST(value = "/goods/list")
    Call<ObjModeBean<List<GoodsItemSim>>> getCatGoodsList(@Body Request body);

    /**
     * The same path also serves createHelpOrder, getChargeInfo and getDonateorid. They differ only
     * in the reply type (CreateOrderResult or Chargeinfo), so any difference between them lies in
     * the Request body passed.
     */
    @POST(value = "/order/creat")
    Call<ObjModeBean<CreateOrderResult>> createGorder(@Body Request body);

    /**
     * The reply reuses CreateOrderResult, the same type as order creation.
     */
    @POST(value = "/order/payinfo")
    Call<ObjModeBean<CreateOrderResult>> getPayInfo(@Body Request body);

    /**
     * Unlike its sibling order/detail paths, this one has no leading slash.
     */
    @POST(value = "order/detail/pay")
    Call<ObjModeBean<OrderDetailBean>> getUnPayDetail(@Body Request body);

    @POST(value = "/order/pay")
    Call<ObjModeBean<SignBean>> payOrder(@Body Request body);

    @POST(value = "/order/paymentPendingCount")
    Call<ObjModeBean<UnpayCount>> getUnpayCount(@Body Request body);

    /**
     * getAllOrderList below parses into the same UnpayOrderBean, so both lists share one reply
     * shape.
     */
    @POST(value = "/order/myOrderList")
    Call<ObjModeBean<UnpayOrderBean>> getOrderList(@Body Request body);

    /**
     * The receive-detail endpoint that follows parses into the same OrderFinishBean.
     */
    @POST(value = "/order/detail/complete")
    Call<ObjModeBean<OrderFinishBean>> getOrderFinishDetail(@Body Request body);

    @POST(value = "/order/detail/receive")
    Call<ObjModeBean<OrderFinishBean>> getReciverDetail(@Body Request body);

    @POST(value = "/order/detail/receive/post")
    Call<ObjModeBean<PostInfo>> getPostInfo(@Body Request body);

    @POST(value = "/order/cancel")
    Call<ObjModeBean> cancelOrder(@Body Request body);

    @POST(value = "/order/receivecommit")
    Call<ObjModeBean> confirmRecive(@Body Request body);

    @POST(value = "/order/commentgoods")
    Call<ObjModeBean<List<CommentGoods>>> getCommentGoods(@Body Request body);

    @POST(value = "/order/comment")
    Call<ObjModeBean> commitCommentGoods(@Body Request body);

    @POST(value = "/order/getcomment")
    Call<ObjModeBean<List<AddCommentBean>>> getGoodsComments(@Body Request body);

    @POST(value = "/user/farmer/saleassistrecord")
    Call<ObjModeBean<List<BuyUserBean>>> getBuylist(@Body Request body);

    @POST(value = "/goods/nowork/list")
    Call<ObjModeBean<List<FarmGoodsBean>>> getAllLoveGoods(@Body Request body);

    @POST(value = "/goods/goodscomments")
    Call<ObjModeBean<List<CommentBean>>> getAllComments(@Body Request body);

    @POST(value = "/order/applygoodslist")
    Call<ObjModeBean<List<PickHisBean>>> getPickHistory(@Body Request body);

    @POST(value = "/order/detail/pick")
    Call<ObjModeBean<PickBean>> getUnPickDetail(@Body Request body);

    @POST(value = "/order/applygoods")
    Call<ObjModeBean> applyPickAction(@Body Request body);

    @POST(value = "/purse/balance")
    Call<ObjModeBean<WalletInfo>> getWalletInfo(@Body Request body);

    @POST(value = "/order/myDonateOrderList")
    Call<ObjModeBean<FundationBean>> myFundation(@Body Request body);

    @POST(value = "order/platformtotal")
    Call<ObjModeBean<tatolbean>> gettatoldate(@Body Request body);

    @POST(value = "/user/farmer/broadcastlist")
    Call<ObjModeBean<List<BroadCastInfo>>> getBroadcastInfo(@Body Request body);

    @POST(value = "goods/comment")
    Call<ObjModeBean> giveGoodAction(@Body Request body);

    @POST(value = "/goods/goodsdetail")
    Call<ObjModeBean<ScanGoodsBean>> getScanGoodsInfo(@Body Request body);

    @POST(value = "/member/assistrecord")
    Call<ObjModeBean<List<OrderHelpSim>>> getHelpList(@Body Request body);

    @POST(value = "goods/detail")
    Call<ObjModeBean<GoodsBean>> getGoodsInfo(@Body Request body);

    /**
     * The payload is itself an ObjModeBean2, so the farmer list sits one wrapper deeper than the
     * other lists.
     */
    @POST(value = "user/farmer/list")
    Call<ObjModeBean<ObjModeBean2>> getFarmList(@Body Request body);


    /**
     * Only the envelope comes back, so the result is read from its code and message alone.
     */
    @POST(value = "/order/paycall")
    Call<ObjModeBean> paySuc(@Body Request body);


    @POST(value = "/order/myAllOrderList")
    Call<ObjModeBean<UnpayOrderBean>> getAllOrderList(@Body Request body);


    @POST(value = "/order/creat")
    Call<ObjModeBean<CreateOrderResult>> createHelpOrder(@Body Request body);


    @POST(value = "goods/cities")
    Call<ObjModeBean<List<CityBean>>> getCityList(@Body Request body);



    @POST(value = "user/farmer/detail")
    Call<ObjModeBean<FarmersBean>> getFarmInfo(@Body Request body);


    /**
     * Parsing into Chargeinfo here, rather than CreateOrderResult, is the only thing separating
     * this from createGorder.
     */
    @POST(value = "/order/creat")
    Call<ObjModeBean<Chargeinfo>> getChargeInfo(@Body Request body);

    @POST(value = "/order/creat")
    Call<ObjModeBean<Chargeinfo>> getDonateorid(@Body Request body);


    @POST(value = "/goods/shareurl")
    Call<ObjModeBean<ShareUrl>> getShareUrl(@Body Request body);

    @POST(value = "/order/shareinfo")
    Call<ObjModeBean<shareinfo>> getShareInfo(@Body Request body);

    /**
     * The charge result arrives as a plain String payload.
     */
    @POST(value = "/purse/cardcharge")
    Call<ObjModeBean<String>> CardCharge(@Body Request body);

    /**
     * A single GoodNosInfo object is returned, not a list.
     */
    @POST(value = "/order/listno")
    Call<ObjModeBean<GoodNosInfo>> getGNos(@Body Request body);



}
