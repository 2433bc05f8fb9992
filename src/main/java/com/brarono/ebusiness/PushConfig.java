/*
 * Holds the constant permission names used for push messages, grouped in the nested Permission
 * class.
 */
package com.brarono.ebusiness;

public final class PushConfig {

    /***
     * 权限相关设置
     *
     */
    public static final class Permission {
        /**
         * 推送消息权限
         */
        public static final String C2D_MESSAGE_PERMISSION = "com.brarono.ebusiness.permission.C2D_MESSAGE";
    }
}
