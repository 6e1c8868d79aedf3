/*
 * Holds a user's id, name and icon plus a mutable select flag that the selection screens toggle
 * and pass between adapters. It returns no children, so it stands as a leaf row under a group.
 */
package com.syvivio.home.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 联系人节点：群分组下的一个成员，也是选人列表的一行
 */
public class MembersNode extends BaseNode {
    private String userId;
    private String fullName;
    private String icon;
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean select;

    public MembersNode(String userId, String fullName, String icon) {
        this.userId = userId;
        this.fullName = fullName;
        this.icon = icon;
    }

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 成员是叶子节点
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
