/*
 * Stand-in for CircleDialog's dialog parameters (the app sets none).
 */
package com.mylhyl.circledialog.params;

public class DialogParams {
}
