/*
 * Lets a presenter bind to a view of type V and later release it.
 */
package com.brarono.ebusiness.util.bean;

public interface IPresenter<V> {
    void attachView(V view);
    void detachView();
}
