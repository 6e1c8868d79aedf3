/*
 * Binds the delete-members view to the base presenter; it adds no request methods, only the
 * constructor.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.contacts.DeleteMembersConacts;
import com.syvivio.libcommon.base.BasePresenter;

public class DeleteMembersPresenter extends BasePresenter<DeleteMembersConacts.View> implements DeleteMembersConacts.IDeleteMembersPre {

    public DeleteMembersPresenter(DeleteMembersConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }
}
