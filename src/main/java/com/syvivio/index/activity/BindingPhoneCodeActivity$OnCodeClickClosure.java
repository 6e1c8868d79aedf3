package com.syvivio.index.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindingPhoneCodeActivity$OnCodeClickClosure extends AroundClosure {
    public BindingPhoneCodeActivity$OnCodeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must match the array built in onCodeClick; any other order fails with
        // ClassCastException.
        Object[] state = this.state;
        BindingPhoneCodeActivity.onCodeClickBody((BindingPhoneCodeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
