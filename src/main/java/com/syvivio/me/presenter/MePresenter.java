/*
 * Backs the user's own profile screen: avatar checks and replacement, security center data and
 * profile loading. comparisonAvatar compares the server avatar with a Base64 copy of a local file.
 * upLoad uploads an image and then updates the profile avatar in one chain, while profileUpdate
 * sets an avatar path directly. Each request registers its Disposable with BasePresenter and
 * reports to the view held in MvpRef.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.CommonClient;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.MatchFaceResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resq.MatchFaceResq;
import com.syvivio.libcommon.model.resq.ProfileUpdateReq;
import com.syvivio.libcommon.utils.Base64Utils;
import com.syvivio.libcommon.utils.ObservableUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.liboss.OSSTool;
import com.syvivio.me.api.MeClient;
import com.syvivio.me.contacts.MeConacts;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MePresenter extends BasePresenter<MeConacts.View> implements MeConacts.IMePre {
    /**
     * Looked up through ARouter when the presenter is constructed, and used only by
     * updateUserInfo.
     */
    private final IMService imService = ARouter.getInstance().navigation(IMService.class);


    public MePresenter(MeConacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }


    @Override
    public void upLoad(final String path) {
        MvpRef.get().showLoadings("校验成功 ...\n 上传新头像中 ...");
        // uploadImg emits a value for the uploaded image, and flatMap sends it as the avatar of a
        // profileUpdate for the stored user name. As a result, the profile is updated only after
        // the upload emits, and an error in either step reaches the same onError.
        ObservableUtils.uploadImg(path).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(s -> {
                    // The view receives the upload value before the profile update is sent; this
                    // call runs inside flatMap on the io scheduler.
                    MvpRef.get().onUploadSuccess(s);
                    return MeClient.getInstance().getApi().profileUpdate(ProfileUpdateReq.builder()
                            .userId(SpUtils.getName())
                            .avatar(s)
                            .build());
                }).compose(new DefaultTransformer<>())
                .subscribe(new BaseObserver<SuccessResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SuccessResp data) {
                // Reports the URL that OSSTool builds from the local path, not the value emitted
                // by the upload.
                MvpRef.get().profileUpdateSuccess(OSSTool.getImgUrl(path));
            }

            @Override
            public void onError(Throwable e) {
                // Errors go through BaseObserver's onError(Throwable), then dismiss the loading.
                super.onError(e);
                MvpRef.get().disLoadings();
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }


    @Override
    public void profileUpdate(String path) {
        MvpRef.get().showLoadings("更新新头像 ...");
        // Sets the avatar to an already known path without uploading; on success the same path is
        // passed back to the view.
        MeClient.getInstance().profileUpdate(ProfileUpdateReq.builder()
                .userId(SpUtils.getName())
                .avatar(path)
                .build(), new BaseObserver<SuccessResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SuccessResp s) {
                MvpRef.get().profileUpdateSuccess(path);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void comparisonAvatar(String serverAvatar, String localPath) {
        MvpRef.get().showLoadings("校验中...");

        // The local image is read and Base64-encoded on the calling thread before the request
        // starts; the server avatar is sent as given.
        String localThumbnail = Base64Utils.fileToBase64(localPath);

        MeClient.getInstance().matchFace(MatchFaceResq.builder()
                .facePic0(serverAvatar)
                .facePic1(localThumbnail)
                .build(), new BaseObserver<MatchFaceResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MatchFaceResp data) {
                // Counts as a match when the server reports isMatch or returns a non-empty
                // faceUid. For example, isMatch false with faceUid "a1" still reports true.
                if (data.isMatch() || ObjectUtils.isNotEmpty(data.getFaceUid())) {
                    MvpRef.get().comparisonAvatarSuccess(true, localPath);
                } else {
                    MvpRef.get().comparisonAvatarSuccess(false, localPath);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request is reported to the view as a mismatch for the same local path,
                // and then the loading indicator is dismissed.
                MvpRef.get().comparisonAvatarSuccess(false, localPath);
                MvpRef.get().disLoadings();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });


    }

    @Override
    public void updateUserInfo(String id, String name, String uri) {
        imService.updateUserInfo(id, name, uri);
    }


    @Override
    public void getSecurityCenter() {
        // Fetches security center data with no request arguments and no loading indicator.
        MeClient.getInstance().securityCenter(new BaseObserver<SecurityCenterResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SecurityCenterResp securityCenterResp) {
                MvpRef.get().setSecurityCenter(securityCenterResp);
            }
        });
    }

    @Override
    public void getUserInfo() {
        // Loads the profile for the stored user name without a loading indicator. This observer is
        // built with false, unlike the others here.
        CommonClient.getInstance().accountProfile(SpUtils.getName(), new BaseObserver<AccountProfileResp>(false) {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AccountProfileResp accountProfileResp) {
                MvpRef.get().setUserInfo(accountProfileResp);
            }
        });
    }
}
