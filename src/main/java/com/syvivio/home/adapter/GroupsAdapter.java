/*
 * Shows a two-level list of groups and their contacts through two node providers, and tracks which
 * contacts are selected through the select flag on each member node. getItemType maps each node
 * class to the type number that picks its provider. The two selection methods read and write those
 * flags.
 */
package com.syvivio.home.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.syvivio.home.adapter.provider.ContactsProvider;
import com.syvivio.home.adapter.provider.GroupProvider;
import com.syvivio.home.model.GroupNode;
import com.syvivio.home.model.MembersNode;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends BaseNodeAdapter {

    public GroupsAdapter() {
        addNodeProvider(new GroupProvider());
        addNodeProvider(new ContactsProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        // GroupNode gives 1 and MembersNode gives 2; a node of any other class gets -1.
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof GroupNode) {
            return 1;
        }
        if (baseNode instanceof MembersNode) {
            return 2;
        }
        return -1;
    }

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    /**
     * Scans only the adapter's flat data list, which holds the members of expanded groups, so
     * members under collapsed groups are not returned.
     */
    public List<MembersNode> getSelectData() {
        List<MembersNode> membersList = new ArrayList<>();
        for (BaseNode baseNode : getData()) {
            if (baseNode instanceof MembersNode) {
                MembersNode membersNode = (MembersNode) baseNode;
                if (membersNode.isSelect()) {
                    membersList.add(membersNode);
                }
            }
        }
        return membersList;
    }

    /**
     * Walks the children of each node in the data list, so members inside collapsed groups are
     * updated too. Nodes whose child list is null or empty are skipped. Every matching user id
     * gets the flag, and one full redraw follows.
     */
    public void setSelectData(MembersNode membersNode) {
        for (BaseNode baseNode : getData()) {
            List<BaseNode> childNode = baseNode.getChildNode();
            if(ObjectUtils.isEmpty(childNode)){
                continue;
            }
            for (BaseNode node : childNode) {
                if(node instanceof MembersNode){
                    MembersNode membersNode1= (MembersNode) node;
                    if(membersNode1.getUserId().equals(membersNode.getUserId())){
                        membersNode1.setSelect(membersNode.isSelect());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
