/*
 * Asynchronous result for IMService.getConversationList: a list of ForwarInfo on success, or a
 * bare error that carries no detail.
 */
package com.syvivio.libcommon.arouter.service.im;

import com.syvivio.libcommon.model.bean.ForwarInfo;

import java.util.List;

public interface ConversationListCallback {

    void onSuccess(List<ForwarInfo> forwarInfos);

    void onError();
}
