/*
 * Stand-in for CircleDialog's ConfigItems callback (obfuscated as a.d_2): lets the caller set the ItemsParams.
 */
package com.mylhyl.circledialog.a;

import com.mylhyl.circledialog.params.ItemsParams;

public interface d_2 {
    void a(ItemsParams params);
}
