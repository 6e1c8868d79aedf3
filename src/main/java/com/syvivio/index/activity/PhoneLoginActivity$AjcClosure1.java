package com.syvivio.index.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the arguments of one onCodeClick call to SingleClickAspect.
 */
public class PhoneLoginActivity$AjcClosure1 extends AroundClosure {
    public PhoneLoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads the captured state array, so its indexes must match the array built
     * in onCodeClick.
     */
    @Override
    public Object run(Object[] args) {
        PhoneLoginActivity.onCodeClick_aroundBody0((PhoneLoginActivity)this.state[0], (View)this.state[1], 
            (JoinPoint) this.state[2]);
        return null;
    }
}
