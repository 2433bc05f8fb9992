/*
 * Stand-in for CircleDialog's ConfigDialog callback (obfuscated as a.b_2): lets the caller set the DialogParams.
 */
package com.mylhyl.circledialog.a;

import com.mylhyl.circledialog.params.DialogParams;

public interface b_2 {
    void a(DialogParams params);
}
