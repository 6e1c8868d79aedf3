/*
 * Pairs a view and a presenter contract for a proposal that changes parameters: callers pass form
 * values to propChangeParam, and a PropChangeParamResp result comes back to the view through
 * propChangeParamSuccess.
 */
package com.syvivio.dac.contacts.proposal

import android.app.Activity
import com.syvivio.libcommon.base.IPresenter
import com.syvivio.libcommon.base.IView
import com.syvivio.libcommon.model.resp.PropChangeParamResp

class ChangeCustodianConacts {

    /**
     * IView's type argument binds this view to an Activity.
     */
    interface View: IView<Activity> {

        fun propChangeParamSuccess(data : PropChangeParamResp)

    }

    interface IProposalChangeCustodianPre: IPresenter {

        fun propChangeParam(
            num:Int,
            periodLength:String,
            dacId:String,
            title:String,
            threshold : Int,
            description:String,
            expiration:String
        )

    }

}
