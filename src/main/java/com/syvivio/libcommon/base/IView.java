/*
 * View contract used by presenters: show or hide a loading indicator, optionally with a message,
 * and expose the host activity typed as T.
 */
package com.syvivio.libcommon.base;

public interface IView<T> {

    void showLoadings();

    void showLoadings(String msg);

    void disLoadings();

    T getSelfActivity();
}
