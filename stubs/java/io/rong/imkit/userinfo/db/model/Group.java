// Stand-in for the RongCloud IM SDK (stored group), which can't be had (native code, no server):
// a group as a group-info provider answers it.
package io.rong.imkit.userinfo.db.model;

public class Group {
    public final String id;
    public final String name;
    public final String portraitUrl;

    public Group(String id, String name, String portraitUrl) {
        this.id = id;
        this.name = name;
        this.portraitUrl = portraitUrl;
    }
}
