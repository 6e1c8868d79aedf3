/*
 * A phone-number and SMS-code login screen. Two text watchers keep phoneNumber and code in step
 * with the inputs, and the login button is enabled only while the code is non-empty. A tap on the
 * code button goes through SingleClickAspect to onCodeClickBody, which asks the presenter to send
 * a code. The presenter's sendSmsSuccess callback then starts the 60-second countdown that
 * disables that button. A login tap hands the cached values to the presenter; loginSuccess closes
 * LoginActivity and routes home, and onDestroy cancels the timer.
 */
package com.syvivio.index.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvivio.index.R;
import com.syvivio.index.R2;
import com.syvivio.index.contacts.PhoneLoginConacts;
import com.syvivio.index.presenter.PhoneLoginPresenter;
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
 * 手机号登录
 */
@Route(path = ARouteConstants.Index.PHONELOGINACTIVITY)
public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginPresenter> implements PhoneLoginConacts.View {
    /**
     * Filled on the first click by reflection in onCodeClick, then reused by every later click.
     */
    private static Annotation singleClickAnnotation;
    /**
     * Built once during class initialisation by initJoinPoints; each click pairs it with its own
     * this and view.
     */
    private static JoinPoint.StaticPart codeClickStaticPart = null;
    @BindView(R2.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R2.id.ed_code)
    EditText edCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    /**
     * Trimmed copies of the inputs, kept by the watchers in initView; both stay null until their
     * field is first edited.
     */
    private String phoneNumber;
    private String code;
    /**
     * 60s计时器
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button off for the whole countdown.
            tvCode.setEnabled(false);
            tvCode.setTextColor(ContextCompat.getColor(PhoneLoginActivity.this.getBaseContext(), R.color.color_384c4c4c));
            tvCode.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        @Override
        public void onFinish() {
            // The button is enabled again only here, when the countdown ends.
            tvCode.setEnabled(true);
            tvCode.setText("重新获取验证码");
            tvCode.setTextColor(ContextCompat.getColor(PhoneLoginActivity.this.getBaseContext(), R.color.theme));
        }
    };

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PhoneLoginActivity.java", PhoneLoginActivity.class);
        codeClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCodeClick", "com.syvivio.index.activity.PhoneLoginActivity",
                        "android.view.View", "view", "", "void"), 111);
    }

    @Override
    protected PhoneLoginPresenter bindPresenter() {
        return new PhoneLoginPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_phone_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        edPhoneNumber.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Reads the field itself rather than s. Because of the trim, input of only spaces
                // leaves phoneNumber empty.
                phoneNumber = edPhoneNumber.getText().toString().trim();
            }
        });
        edCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                code = edCode.getText().toString().trim();
                // Only the code decides whether login is enabled; the phone number plays no part
                // here.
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

    /**
     * Reached only through OnCodeClickClosure.run. A null or empty phoneNumber shows a toast, and
     * anything else goes to MvpPre.sendCode.
     */
    static final void onCodeClickBody(PhoneLoginActivity activity, View view, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(activity.phoneNumber)) {
            ToastUtils.showShort("请输入正确的手机号");
        } else {
            activity.MvpPre.sendCode(activity.phoneNumber);
        }
    }

    /**
     * 防重复点击：经SingleClickAspect执行onCodeClickBody
     */
    @SingleClick
    @OnClick(R2.id.tv_code)
    public void onCodeClick(View view) {
        // Routes the click through SingleClickAspect.aroundJoinPoint. The aspect decides whether
        // onCodeClickBody runs for this click.
        try {
            // Both this and target are the activity, and the clicked view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(codeClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indexes read in OnCodeClickClosure.run:
            // activity, view, join point.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnCodeClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The annotation is read by reflection only on the first click; later clicks use the
            // cached value.
            if (annotation == null) {
                annotation = PhoneLoginActivity.class.getDeclaredMethod("onCodeClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect gets both the join point and the annotation. If it proceeds, the
            // closure's run calls onCodeClickBody.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @OnClick(R2.id.ll_left)
    public void onLeftClick(View view) {
        // Opens the Me screen with push-left animations and leaves this activity running.
        ARouter.getInstance().build("/moduleMe/MeActivity")
                .withTransition(R.anim.common_push_left_in, R.anim.common_push_left_undo).navigation(this);
    }

    @OnClick(R2.id.tv_login)
    public void onLoginClick() {
        MvpPre.login(phoneNumber, code);
    }

    @Override
    public void sendSmsSuccess() {
        // The countdown starts only once the presenter reports success, so a failed send leaves
        // the button enabled.
        timer.start();
    }

    @Override
    public void loginSuccess() {
        // LoginActivity is closed first; this screen finishes only when the router reports arrival
        // at the home route.
        ActivityUtils.finishActivity(LoginActivity.class);
        ARouter.getInstance().build("/moduleHome/HomeActivity")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }

    @Override
    public void sendSmsFail() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops any later tick from touching tvCode after teardown.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds {activity, view, join point} as its state. run ignores its args parameter and reads
     * state by those indexes.
     */
    public static class OnCodeClickClosure extends AroundClosure {
        public OnCodeClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            PhoneLoginActivity.onCodeClickBody((PhoneLoginActivity)this.state[0], (View)this.state[1], 
                (JoinPoint) this.state[2]);
            return null;
        }
    }
}
