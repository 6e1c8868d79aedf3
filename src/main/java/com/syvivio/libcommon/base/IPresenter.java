/*
 * Presenter contract with a single method, detachView, for dropping its link to the view.
 */
package com.syvivio.libcommon.base;

public interface IPresenter {
    void detachView();

}
