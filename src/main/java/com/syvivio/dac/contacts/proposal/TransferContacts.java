/*
 * Declares the contract for a transfer proposal form. The presenter first loads the custodians for
 * a dacId, then submits a proposal that sends an amount of a token to a recipient. The amount is
 * passed as a String and the chosen custodian as an int. The view receives the custodian list and,
 * on success, the CreatePropTransferResp.
 */
package com.syvivio.dac.contacts.proposal;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CreatePropTransferResp;
import com.syvivio.libcommon.model.resp.DacCustodianResp;

public final class TransferContacts {


    public interface View extends IView<Activity> {

        void setDacCustodian(DacCustodianResp dacCustodianResp);

        void propTransferSuccess(CreatePropTransferResp createPropTransferResp);
    }


    public interface IProposalTransferPre extends IPresenter {

        void getDacCustodian(String dacId);

        void propTransfer(String dacId, String title, String content, String from, String recipient, int custodian, String amount, String token);

    }
}
