/*
 * Expandable tree node holding an id, name and icon, whose own list is handed to the adapter as
 * its children. It starts collapsed with an empty mutable list, so callers can add children
 * straight away without a null check.
 */
package com.syvivio.home.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class GroupNode extends BaseExpandNode {
    private String commId;
    private String name;
    private String icon;
    private List<BaseNode> nodes;

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<BaseNode> getNodes() {
        return nodes;
    }

    public GroupNode(String commId, String name, String icon) {
        this.commId = commId;
        this.name = name;
        this.icon = icon;
        setExpanded(false);
        nodes = new ArrayList<>();
    }

    public void setNodes(List<BaseNode> nodes) {
        this.nodes = nodes;
    }

    /**
     * Returns the same list object as getNodes, so adding to either shows up here; setNodes swaps
     * the list the adapter will read.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return nodes;
    }
}
