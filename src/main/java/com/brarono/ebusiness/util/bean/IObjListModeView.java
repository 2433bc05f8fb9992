/*
 * Declares the callbacks a view implements to receive a list result, plus per-request success and
 * failure.
 */
package com.brarono.ebusiness.util.bean;

public interface IObjListModeView {
	public void showData(ObjListModeBean mBean);
	
	
	
	public void loadDataOKWithCode(int mRequestCode,ObjListModeBean mBean);

	public void loadDataFailureWithCode(int mRequestCode,String Message);

}
