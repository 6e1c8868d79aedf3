/*
 * Binds a phone number to the account through an SMS code. The user types a number and taps "get
 * code". That tap passes through the SingleClick aspect, which is woven in by hand here, into
 * onCodeClickBody, which asks the presenter to send an SMS. When the presenter reports success, a
 * 60-second countdown locks the code button. Typing a code unlocks the login button, which sends
 * the number and code to bindMobile. On success, the number goes back to the caller in the result
 * intent, and the activity closes.
 */
package com.syvivio.index.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.syvivio.index.R;
import com.syvivio.index.contacts.BindingPhoneCodeConacts;
import com.syvivio.index.presenter.BindingPhoneCodePresenter;
import com.syvivio.libcommon.aop.annotation.SingleClick;
import com.syvivio.libcommon.aop.aspectj.SingleClickAspect;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * DESCRIPTION：绑定手机号
 */
@Route(path = ARouteConstants.Index.BINDINGPHONECODEACTIVITY)
public class BindingPhoneCodeActivity extends BaseMvpActivity<BindingPhoneCodePresenter> implements BindingPhoneCodeConacts.View {

    private static Annotation singleClickAnnotation;
    /**
     * Built once in the static block below; it describes the execution of the public method
     * onCodeClick(View) that returns void.
     */
    private static JoinPoint.StaticPart codeClickStaticPart = null;

    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Counts 60 seconds in 1-second ticks; for example, a tick at 59,400 ms left shows 59400/1000
     * = 59, which reads "59秒后重试", and the button stays disabled until onFinish re-enables it.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setEnabled(false);
            tvCode.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_384c4c4c));
            tvCode.setText(millisUntilFinished / 1000+"秒后重试");
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setText("重新获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.theme));
        }
    };
    /**
     * The trimmed number and code are updated by the text watchers and stay null until the user
     * first types in each field.
     */
    private String phoneNumber;
    private String code;

    static {
        // The join point data must exist before any click, so it is built when the class loads.
        initJoinPoints();
    }

    // join point for the SingleClick aspect around onCodeClick
    private static void initJoinPoints() {
        Factory factory = new Factory("BindingPhoneCodeActivity.java", BindingPhoneCodeActivity.class);
        codeClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCodeClick", "com.syvivio.index.activity.BindingPhoneCodeActivity",
                        "android.view.View", "view", "", "void"), 111);
    }


    @Override
    protected BindingPhoneCodePresenter bindPresenter() {
        return new BindingPhoneCodePresenter(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_binding_phone_code;
    }

    @Override
    protected void initView() {
        super.initView();

        //手机号
        edPhoneNumber.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The stored value is trimmed on every change, so surrounding spaces never reach
                // the presenter.
                phoneNumber = edPhoneNumber.getText().toString().trim();
            }
        });
        //验证码
        edCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                code = edCode.getText().toString().trim();
                // The login button's state follows only the code field; an empty phone field does
                // not disable it.
                if (TextUtils.isEmpty(code)) {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(getResources().getColor(R.color.color_384c4c4c));
                    tvLogin.setBackgroundResource(R.drawable.shape_bg_rectangle);
                } else {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(getResources().getColor(R.color.color_FFF7F7F7));
                    tvLogin.setBackgroundResource(R.drawable.shape_bg);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取验证码
     */
    static final void onCodeClickBody(BindingPhoneCodeActivity activity, View view, JoinPoint joinPoint) {
        // Only emptiness is checked here; the format of the number is left to the server.
        if (TextUtils.isEmpty(activity.phoneNumber)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        //发送验证码
        activity.MvpPre.sendSms(activity.phoneNumber, "3");
    }

    @SingleClick
    @OnClick(R.id.tv_code)
    public void onCodeClick(View view) {
        try {
            // A new join point is made for each click, with this activity as both this and target
            // and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(codeClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The closure carries the activity, the view and the join point, and its run method
            // calls onCodeClickBody with them.
            ProceedingJoinPoint proceedingJoinPoint = new OnCodeClickClosure(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The annotation is found by reflection only when the cache is empty, so later clicks
            // skip the lookup.
            if (annotation == null) {
                annotation = BindingPhoneCodeActivity.class.getDeclaredMethod("onCodeClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect receives the join point and the annotation; the body runs only if the
            // aspect proceeds the join point, so a blocked repeat click does nothing.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow passes checked throwables from the aspect on unchanged, without declaring
            // them.
            throw rethrow(throwable);
        }
    }

    /**
     * 绑定手机号、登陆
     */
    @OnClick(R.id.tv_login)
    public void onLoginClick() {
        // The current field values are sent as they stand; the presenter calls bindMobileSuccess
        // when the binding works.
        MvpPre.bindMobile(phoneNumber, code);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so no tick can touch tvCode after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }


    @Override
    public void sendSmsSuccess() {
        ToastUtils.showShort("短信验证码发送成功注意查收！");
        // The countdown starts only after a reported success, so a failed send leaves the button
        // usable.
        timer.start();
    }

    @Override
    public void bindMobileSuccess() {
        ToastUtils.showShort("手机号绑定成功");
        // The launch intent is reused as the result, with the bound number added, so the caller
        // can read "phoneNumber" in its result handler.
        Intent intent = getIntent();
        intent.putExtra("phoneNumber",phoneNumber);
        setResult(RESULT_OK,intent);
        finish();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of generic erasure, the cast to T is not checked, so the original throwable is
        // thrown as-is; the declared return value is never produced.
        throw (T) thrown;
    }

    public static class OnCodeClickClosure extends AroundClosure {
        public OnCodeClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // The indexes 0, 1 and 2 match the order of the state array built in onCodeClick.
            BindingPhoneCodeActivity.onCodeClickBody((BindingPhoneCodeActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
            return null;
        }
    }
}
