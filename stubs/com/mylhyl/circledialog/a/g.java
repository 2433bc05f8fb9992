/*
 * Stand-in for CircleDialog's ConfigTitle callback (obfuscated as a.g): lets the caller set the TitleParams.
 */
package com.mylhyl.circledialog.a;

import com.mylhyl.circledialog.params.TitleParams;

public interface g {
    void a(TitleParams params);
}
