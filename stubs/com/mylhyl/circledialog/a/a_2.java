/*
 * Stand-in for CircleDialog's ConfigButton callback (obfuscated as a.a_2): lets the caller set the ButtonParams.
 */
package com.mylhyl.circledialog.a;

import com.mylhyl.circledialog.params.ButtonParams;

public interface a_2 {
    void a(ButtonParams params);
}
