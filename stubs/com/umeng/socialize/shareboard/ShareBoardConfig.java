/*
 * Stand-in for Umeng's share board settings: where the board opens and whether it has a cancel button.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;

    public int position = SHAREBOARD_POSITION_BOTTOM;
    public boolean cancelButtonVisible = true;

    public void setShareboardPostion(int position) {
        this.position = position;
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }
}
