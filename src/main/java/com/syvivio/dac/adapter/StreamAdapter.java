package com.syvivio.dac.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.syvivio.dac.adapter.provider.CommentItemProvider;
import com.syvivio.dac.adapter.provider.SystemItemProvider;
import com.syvivio.libcommon.model.resp.DacStreamResp;

import java.util.List;

/**
 * Stream items, each rendered by the provider registered for its item type.
 */
public class StreamAdapter extends BaseProviderMultiAdapter<DacStreamResp.DataBean> {
    public StreamAdapter() {
        addItemProvider(new CommentItemProvider());
        addItemProvider(new SystemItemProvider());
    }


    @Override
    protected int getItemType(List<? extends DacStreamResp.DataBean> list, int i) {
        // Only "comment" events, matched case-sensitively, map to type 1. Every other event type,
        // including null, maps to 0. Each provider must report the matching type number.
        if ("comment".equals(list.get(i).getEventType())) {
            return 1;
        } else {
            return 0;
        }
    }
}
