/*
 * Contract for search: the presenter searches with the entered text and a key, and the view
 * receives contact and group results as separate ForwarInfo lists.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.ForwarInfo;

import java.util.List;

public class SearchContacts {
    public SearchContacts() {
    }

    public interface View extends IView<Activity> {
        void setContactsData(List<ForwarInfo> forwarInfo);

        void setGroupsData(List<ForwarInfo> forwarInfo);
    }

    public interface ISearchPre extends IPresenter {
        void searchData(String newText, String key);

    }
}
