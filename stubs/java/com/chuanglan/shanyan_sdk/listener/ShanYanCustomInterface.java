/*
 * Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk), which Maven Central does not
 * serve: told of a click on a custom view of the login page.
 */
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
