/*
 * Declares the contract for a member-removal proposal form, which has the same shape as the
 * freeze-account one. The presenter loads custodians for a dacId and takes selected DacMemberInfo
 * entries, which the view receives as a FreezeAccountInfo list. It submits the proposal with an
 * int custodian id and String member ids, and the result comes back through
 * propRemoveMemberSuccess.
 */
package com.syvivio.dac.contacts.proposal;

import android.app.Activity;

import com.syvivio.dac.model.FreezeAccountInfo;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.PropRemoveMemberResp;

import java.util.List;

public class RemoveMembersContacts {


    public interface View extends IView<Activity> {

        void propRemoveMemberSuccess(PropRemoveMemberResp propRemoveMemberResp);

        void setDacCustodian(DacCustodianResp dacCustodianResp);

        void setSelectDacMember(List<FreezeAccountInfo> removeMember);

    }


    public interface IRemoveMembersContactsPre extends IPresenter {

        void getDacCustodian(String dacId);

        void propRemoveMember(String dacId, String title, int custodianId, String content, String from, List<String> memberId);

        void selectDacMember(List<DacMemberInfo> removeMember);

    }
}
