/*
 * Declares the contract for an unfreeze-account proposal form. The presenter loads custodians for
 * a dacId and takes selected DacMemberInfo entries, which the view's setter receives as a
 * FreezeAccountInfo list. It submits the proposal with a title, content, sender, int custodian id
 * and member ids, and the view is told of success through propUnFreezeAccountSuccess.
 */
package com.syvivio.dac.contacts.proposal;

import android.app.Activity;

import com.syvivio.dac.model.FreezeAccountInfo;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.PropUnFreezeAccountResp;

import java.util.List;

public class UnfreezingAccountContacts {


    public interface View extends IView<Activity> {

        void propUnFreezeAccountSuccess(PropUnFreezeAccountResp propUnFreezeAccountResp);

        void setDacCustodian(DacCustodianResp dacCustodianResp);

        void setSelectDacMember(List<FreezeAccountInfo> removeMember);
    }



    public interface IUnfreezingAccountPre extends IPresenter {

        void getDacCustodian(String dacId);

        void propUnFreezeAccount(String dacId, String title, int custodianId, String content, String from, List<String> memberId);

        void selectDacMember(List<DacMemberInfo> removeMember);

    }
}
