/*
 * Declares the callbacks a view implements to receive one object result, plus per-request success
 * or failure.
 */
package com.brarono.ebusiness.util.bean;

public interface IObjModeView {
	public void showData(ObjModeBean mBean);
	
	public void loadDataOKWithCode(int mRequestCode,ObjModeBean mBean);

	public void loadDataFailureWithCode(int mRequestCode,String Message);

}
