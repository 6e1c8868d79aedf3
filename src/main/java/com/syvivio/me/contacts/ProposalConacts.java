/*
 * The presenter loads proposals page by page through a PageInfo. The view gets each page through
 * setProposalList, and gets a separate finishRefreshLoadMore call that ends the refresh or
 * load-more state apart from the data.
 */
package com.syvivio.me.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class ProposalConacts {

    public interface IProposalPre extends IPresenter{
        void getProposalList(PageInfo pageInfo) ;
    }

    public interface View extends IView<Activity> {


        void setProposalList(ProposalResp proposalList);
        void finishRefreshLoadMore();
        
    }
}
