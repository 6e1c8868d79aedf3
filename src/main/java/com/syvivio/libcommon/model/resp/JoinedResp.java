/*
 * Holds the joined communities as expandable tree nodes for the adapter library's node list, each
 * with an id, name, icon and child nodes.
 */
package com.syvivio.libcommon.model.resp;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class JoinedResp {


    @Setter
    @Getter
    private List<ListBean> list;

    @Setter
    @Getter
    public static class ListBean extends BaseExpandNode {
        private String commId;
        private String name;
        private String icon;

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        /**
         * Null until setChildNode is called, so getChildNode may return null.
         */
        private List<BaseNode> childNode;

    }
}
