/*
 * Two helpers for donating to a farmer. show puts up a dialog with the wallet balance and a
 * decimal number field, and hands the trimmed text to the listener when "确定" is pressed. toPay
 * wraps an order id and amount in a CreateOrderResult and opens the payment page with it.
 * FarmListFragment calls show, requests a donation order with the entered amount, then calls toPay
 * with the returned order id.
 */
package com.brarono.ebusiness.farm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.shoppingcart.PayAcitivity;
import com.brarono.ebusiness.util.CommonUtil;

/**
 * 捐赠：显示钱包余额并输入金额；捐赠订单建好后到支付页付款（默认钱包支付）
 */
class DonateDialog {

    interface OnAmountListener {
        void onAmount(String amount);
    }

    static void show(Context context, double balance, final OnAmountListener listener) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setId(R.id.et_amount);
        input.setHint("请输入捐赠金额");
        new AlertDialog.Builder(context).setTitle("捐赠").setMessage("钱包余额：¥" + balance).setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is only trimmed, so an empty field reaches the listener as an
                        // empty string.
                        listener.onAmount(input.getText().toString().trim());
                    }
                }).show();
    }

    static void toPay(Activity activity, String orid, String amount, String farmerId, String groupId) {
        CreateOrderResult order = new CreateOrderResult();
        order.setOrid(orid);
        // The same amount fills both amount and total_amount of the order.
        order.setAmount(amount);
        order.setTotal_amount(amount);
        order.setFarmid(farmerId);
        order.setGroupid(groupId);
        Intent intent = new Intent(activity, PayAcitivity.class);
        intent.putExtra("pay_info", order);
        // The group id goes both inside the order and as a separate "groupid" extra.
        intent.putExtra("groupid", groupId);
        activity.startActivity(intent);
        CommonUtil.slideInFromRight(activity);
    }
}
