/*
 * Declares the contract for a freeze-account proposal form. The presenter loads the DAC's
 * custodians for a dacId and takes the selected DacMemberInfo entries, which the view's setter
 * receives as a FreezeAccountInfo list. It then submits the proposal with a title, content,
 * sender, dacId, member ids and an int type, and the view is told through
 * propFreezeAccountSuccess.
 */
package com.syvivio.dac.contacts.proposal;

import android.app.Activity;

import com.syvivio.dac.model.FreezeAccountInfo;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.PropFreezeAccountResp;

import java.util.List;

public class FreezeAccountContacts {


    public interface View extends IView<Activity> {

        void propFreezeAccountSuccess(PropFreezeAccountResp propFreezeAccountResp);

        void setDacCustodian(DacCustodianResp dacCustodianResp);

        void setSelectDacMember(List<FreezeAccountInfo> freezeAccountInfos);
    }


    public interface IProposalFreezeAccountPre extends IPresenter {

        void getDacCustodian(String dacId);

        void propFreezeAccount(String title, String content, String from, String dacId, List<String> memberId, int type);

        void selectDacMember(List<DacMemberInfo> dacMember);

    }
}
