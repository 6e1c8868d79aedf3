// Part of the stand-in for the app's REST server, which can't be had: group chats ("communities"
// of HomeApi/IMApi), their members, managers and linked DACs, blacklists and push binding.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Dac;
import backend.Store.Group;

import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.first;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

class Groups {

    static void register(BackendServer s) {
        s.on("GET /v1/community/profile", r -> {
            Group g = r.store.group(r.q("comId"));
            return obj("name", g.name, "profile", g.profile, "icon", g.icon,
                    "isManager", g.owner.equals(r.q("userId")) ? 1 : 0, "memberCount", g.members.size());
        });
        // also asked by the IM service, which hands a group message to the members listed here
        s.open("GET /v1/community/members", r -> {
            Group g = r.store.group(r.q("comId"));
            List<Object> members = new ArrayList<>();
            for (String m : page(g.members, r)) {
                Account a = r.store.mustAccount(m);
                members.add(obj("userId", a.userName, "userName", a.userName, "fullName", a.nickName, "icon", a.avatar,
                        "isManager", g.owner.equals(m) ? 1 : 0, "type", 0, "isDisable", false, "isSelect", false));
            }
            return obj("members", members);
        });
        s.on("POST /v1/community/profile/update", r -> {
            Group g = managed(r, r.b("comId"));
            g.name = Accounts.or(r.b("groupName"), g.name);
            g.profile = Accounts.or(r.b("introduce"), g.profile);
            g.icon = Accounts.or(r.b("photo"), g.icon);
            return obj("status", 1);
        });
        s.on("POST /v1/community/create", r -> {
            Group g = new Group();
            g.comId = r.store.nextId("g");
            g.name = r.b("comName");
            g.owner = r.user().userName;
            g.profile = "";
            List<String> icon = r.list("icon");
            g.icon = icon.isEmpty() ? null : icon.get(0);
            r.store.groups.add(g);
            add(r.store, g, r.list("memberArr"));
            return obj("commId", g.comId);
        });
        s.on("POST /v1/community/addMembers", r -> {
            Group g = r.store.group(r.b("comId"));
            if (!g.members.contains(r.user().userName)) {
                throw fail(10100301, "你不在该群聊中");
            }
            add(r.store, g, r.list("memberIds"));
            return null;
        });
        s.on("POST /v1/community/join", r -> {
            Group g = r.store.group(r.b("comId"));
            List<String> me = new ArrayList<>();
            me.add(r.user().userName);
            add(r.store, g, me);
            return obj("status", 1, "comId", g.comId, "type", 2, "name", g.name);
        });
        s.on("POST /v1/community/removeMembers", r -> {
            Group g = managed(r, r.b("comId"));
            for (String m : r.list("memberIds")) {
                if (!m.equals(g.owner)) {
                    g.members.remove(m);
                }
            }
            return null;
        });
        s.on("POST /v1/community/quit", r -> {
            Group g = r.store.group(r.b("comId"));
            String member = r.uid(r.b("memberId"));
            if (!member.equals(r.user().userName) && !g.owner.equals(r.user().userName) || !g.members.remove(member)) {
                return obj("status", 0);
            }
            if (g.members.isEmpty()) {
                r.store.groups.remove(g);
                for (Dac d : r.store.dacs) {
                    d.imChannels.remove(g.comId);
                }
            } else if (g.owner.equals(member)) {
                g.owner = g.members.get(0);
            }
            return obj("status", 1);
        });
        s.on("POST /v1/community/updateGroupAdmin", r -> {
            Group g = managed(r, r.b("channelId"));
            if (!g.members.contains(r.b("newOwnerName"))) {
                throw fail(10100302, "新群主不在群聊中");
            }
            g.owner = r.b("newOwnerName");
            return obj("status", 1);
        });
        s.on("GET /v1/community/joined", r -> {
            List<Object> list = new ArrayList<>();
            for (Group g : joined(r.store, r.uid(r.q("userId")))) {
                list.add(obj("commId", g.comId, "name", g.name, "icon", g.icon));
            }
            return obj("list", list);
        });
        s.on("GET /v1/community/groupContactList", r -> {
            String me = r.uid(r.q("userId"));
            String term = r.q("searchTerm") == null ? "" : r.q("searchTerm").toLowerCase();
            List<Object> groups = new ArrayList<>();
            LinkedHashSet<String> contacts = new LinkedHashSet<>();
            for (Group g : joined(r.store, me)) {
                if (g.name.toLowerCase().contains(term)) {
                    groups.add(obj("targetId", g.comId, "nickName", g.name, "avatar", g.icon, "conversationType", 3));
                }
                contacts.addAll(g.members);
            }
            contacts.remove(me);
            List<Object> people = new ArrayList<>();
            for (String c : contacts) {
                Account a = r.store.mustAccount(c);
                if (a.nickName.toLowerCase().contains(term) || a.userName.toLowerCase().contains(term)) {
                    people.add(obj("targetId", a.userName, "nickName", a.nickName, "avatar", a.avatar, "conversationType", 1));
                }
            }
            return obj("groups", groups, "contacts", people);
        });
        s.on("GET /v1/community/blacklist", r -> obj("list", r.store.mustAccount(r.uid(r.q("userId"))).blacklist));
        s.on("POST /v1/community/updateBlacklist", r -> {
            List<String> blacklist = r.user().blacklist;
            for (String u : r.list("blacklist")) {
                blacklist.remove(u);
                if ("add".equals(r.b("type"))) {
                    blacklist.add(u);
                }
            }
            return null;
        });
        s.on("POST /v1/dac/imChannel/query", r -> {
            Group g = r.store.group(r.b("channelId"));
            Dac d = first(r.store.dacs, x -> x.imChannels.contains(g.comId));
            return obj("dac", d == null ? null : Dacs.info(r.store, d, r.uid(r.b("userid"))));
        });
        s.on("POST /v1/dac/bind", r -> {
            Group g = managed(r, r.b("comId"));
            Dac d = r.store.dac(r.b("dacId"));
            for (Dac x : r.store.dacs) {
                x.imChannels.remove(g.comId);
            }
            d.imChannels.add(g.comId);
            return null;
        });
        s.on("POST /v1/dac/unbind", r -> {
            Group g = managed(r, r.b("comId"));
            r.store.dac(r.b("dacId")).imChannels.remove(g.comId);
            return null;
        });
        s.on("POST /v1/push/bind", r -> {
            r.user().pushToken = r.b("token");
            return obj("status", 1);
        });
        s.on("POST /community/profileList", r -> {
            List<Object> list = new ArrayList<>();
            for (Group g : joined(r.store, r.uid(r.b("name")))) {
                list.add(obj("groupId", g.comId, "groupName", g.name, "icon", g.icon));
            }
            return list;
        });
        s.on("POST /community/profileListCertain", r -> {
            List<Object> list = new ArrayList<>();
            for (Group g : joined(r.store, r.uid(r.b("name")))) {
                if (r.b("groupId") == null || r.b("groupId").equals(g.comId)) {
                    List<Object> members = new ArrayList<>();
                    for (String m : g.members) {
                        members.add(Accounts.profile(r.store.mustAccount(m)));
                    }
                    List<String> icon = new ArrayList<>();
                    icon.add(g.icon);
                    list.add(obj("groupName", g.name, "groupId", g.comId, "icon", icon, "owner", g.owner, "isDel", false, "data", members));
                }
            }
            return list;
        });
    }

    /** The group, when the caller manages it. */
    private static Group managed(Req r, String comId) {
        Group g = r.store.group(comId);
        if (!g.owner.equals(r.user().userName)) {
            throw fail(10100303, "只有群主可以这样做");
        }
        return g;
    }

    private static void add(Store st, Group g, List<String> users) {
        if (!g.members.contains(g.owner)) {
            g.members.add(0, g.owner);
        }
        for (String u : users) {
            st.mustAccount(u);
            if (!g.members.contains(u)) {
                g.members.add(u);
            }
        }
    }

    static List<Group> joined(Store st, String user) {
        return filter(st.groups, g -> g.members.contains(user));
    }
}
