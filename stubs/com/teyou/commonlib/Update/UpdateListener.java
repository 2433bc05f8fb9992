/*
 * Stand-in for the update service's listener (com.teyou.commonlib, a private library): status 1 = no update.
 */
package com.teyou.commonlib.Update;

public interface UpdateListener {
    void onUpdateReturned(int updateStatus, ObjModeBean result);
}
