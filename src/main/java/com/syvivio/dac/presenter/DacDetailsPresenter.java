/*
 * Fetches a community's details for the current user and turns the raw info into view-ready flags.
 * It then hands the info and member list to the view. The loader is shown before the request and
 * hidden in onComplete.
 */
package com.syvivio.dac.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.DacDetailsConacts;
import com.syvivio.dac.model.DacDetailsInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacInfoResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class DacDetailsPresenter extends BasePresenter<DacDetailsConacts.View> implements DacDetailsConacts.IDacDetailsPre {


    public DacDetailsPresenter(DacDetailsConacts.View Mvp, Context context) {
        super(Mvp, context);
    }


    @Override
    public void getDacDetails(String dacId) {
        MvpRef.get().showLoadings();
        //获取社区详情
        DacClient.getInstance().getDacDetails(dacId, SpUtils.getName(), 1, 8,
                new BaseObserver<DacDetailsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(DacDetailsInfo dacDetailsInfo) {
                        DacInfoResp dacInfo = dacDetailsInfo.getDacInfo();
                        DacMembersResp dacMembersResp = dacDetailsInfo.getDacMembersResp();

                        // An empty or null androidCelebrity string marks the community as not
                        // custom. Otherwise the string is parsed as a JSON object, and its
                        // assetsColor and headerBackground strings are copied onto the info.
                        // Malformed JSON makes parseObject throw.
                        if (TextUtils.isEmpty(dacDetailsInfo.getDacInfo().getAndroidCelebrity())) {
                            dacInfo.setCustom(false);
                        } else {
                            dacInfo.setCustom(true);
                            JSONObject json = JSON.parseObject(dacDetailsInfo.getDacInfo().getAndroidCelebrity());
                            dacInfo.setAssetsColor(json.getString("assetsColor"));
                            dacInfo.setHeaderBackground(json.getString("headerBackground"));
                        }
                        // Mode must equal "private" exactly, case included: "Private" yields
                        // false, and a null mode throws NullPointerException.
                        dacInfo.setPrivate(dacInfo.getMode().equals("private"));
                        MvpRef.get().setDacInfo(dacInfo);
                        MvpRef.get().setDacMembers(dacMembersResp);
                        // The reward toast comes from the visit's daily-task data and is shown
                        // after the info and members reach the view.
                        CustomToast.showReward(dacDetailsInfo.getDacVisit().getDailyTaskResp());
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }
}
