// Part of the stand-in for the app's REST server, which can't be had: posts in DACs, their
// comments, likes and views, and the streams (comments and events) of tasks and proposals.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Comment;
import backend.Store.Dac;
import backend.Store.Event;
import backend.Store.Post;

import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.first;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

class Posts {

    static void register(BackendServer s) {
        s.on("GET /v1/information/dac/posts", r -> {
            Dac d = r.store.dac(r.q("dacId"));
            boolean member = Dacs.members(r.store, d).contains(r.user().userName);
            return postPage(r, "posts", filter(r.store.posts, p -> p.dacId.equals(d.dacId) && !p.isDelete && (member || !p.isPrivate)));
        });
        s.on("GET /v1/information/user/posts", r -> {
            String user = r.uid(r.q("userId"));
            boolean self = user.equals(r.user().userName);
            return postPage(r, "posts", filter(r.store.posts, p -> p.userId.equals(user) && !p.isDelete && (self || !p.isPrivate)));
        });
        s.on("POST /information/list", r -> postPage(r, "data", filter(r.store.posts, p -> !p.isDelete && !p.isPrivate
                && (r.q("dacId") == null || r.q("dacId").equals(p.dacId)) && (r.q("name") == null || r.q("name").equals(p.userId)))));
        s.on("GET /v1/information/post", r -> post(r.store, post(r.store, r.q("postId")), r.user().userName));
        s.on("POST /v1/information/publish", r -> publish(r, r.b("dacId"), r.body));
        s.on("POST /information/publish", r -> publish(r, r.b("dacId"), r.body));
        s.on("POST /v1/information/multiPublish", r -> {
            List<Object> results = new ArrayList<>();
            for (String dacId : r.list("dacIds")) {
                Dacs.memberDac(r, dacId);
            }
            for (String dacId : r.list("dacIds")) {
                results.add(publish(r, dacId, r.body.has("data") ? r.body.getAsJsonObject("data") : r.body));
            }
            return obj("results", results);
        });
        s.on("POST /v1/information/modify/post", r -> {
            Post p = post(r.store, r.b("postId"));
            if (!p.userId.equals(r.user().userName)) {
                return obj("status", 0);
            }
            p.isDelete = p.isDelete || "true".equals(r.b("isDelete"));
            p.isPrivate = r.b("isPrivate") == null ? p.isPrivate : "true".equals(r.b("isPrivate"));
            return obj("status", 1);
        });
        s.on("POST /v1/information/active", r -> {
            String user = r.user().userName;
            Post p = post(r.store, r.b("upID"));
            Dac d = r.store.dac(p.dacId);
            Map<String, Object> reward = null;
            if ("true".equals(r.b("readFlag"))) {
                p.views++;
                reward = Tasks.daily(r.store, user, d, "read");
            }
            if (r.b("likeFlag") != null) {
                p.likers.remove(user);
                if ("true".equals(r.b("likeFlag"))) {
                    p.likers.add(user);
                    reward = Tasks.daily(r.store, user, d, "like");
                }
            }
            return obj("result", "success", "dailyTaskResp", reward);
        });
        s.on("POST /information/active/list", r -> {
            List<Object> list = new ArrayList<>();
            String user = r.uid(r.q("name"));
            for (Post p : r.store.posts) {
                if (p.likers.contains(user) && (r.q("upID") == null || r.q("upID").equals(p.postId))) {
                    list.add(obj("name", user, "upID", p.postId, "likeFlag", true));
                }
            }
            return list;
        });
        s.on("GET /v1/information/like/list", r -> {
            List<Object> list = page(likes(r.store, post(r.store, r.q("upID"))), r);
            return obj("count", list.size(), "data", list);
        });
        s.on("POST /v1/information/comment", r -> {
            String user = r.user().userName;
            if ((r.b("content") == null || r.b("content").trim().isEmpty()) && r.b("images") == null && r.b("video") == null) {
                throw fail(10300101, "评论不能为空");
            }
            Dac d = r.b("dacId") == null ? null : r.store.dac(r.b("dacId"));
            Comment c = new Comment();
            c.id = r.store.nextNumber();
            c.commentId = "c" + c.id;
            c.upID = r.b("upID");
            c.dacId = r.b("dacId");
            c.userId = user;
            c.content = r.b("content");
            c.images = r.b("images");
            c.video = r.b("video");
            c.videoThumbnail = r.b("videoThumbnail");
            c.reply = r.b("reply");
            c.type = r.b("type");
            c.createAt = Store.now();
            r.store.comments.add(c);
            return obj("comment", c.commentId, "dailyTaskResp", d == null ? null : Tasks.daily(r.store, user, d, "comment"));
        });
        s.on("GET /v1/information/comment/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Comment c : page(comments(r.store, r.q("upID")), r)) {
                list.add(comment(r.store, c));
            }
            return obj("count", list.size(), "data", list);
        });
        s.on("POST /v1/information/modify/comment", r -> {
            Comment c = first(r.store.comments, x -> x.commentId.equals(r.b("commentId")) && !x.deleted);
            if (c == null || !c.userId.equals(r.user().userName)) {
                return obj("status", 0);
            }
            c.deleted = "1".equals(r.b("isDelete"));
            return obj("status", 1);
        });
        s.on("POST /v1/dac/stream/list", r -> {
            String streamId = r.b("streamId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment c : comments(r.store, streamId)) {
                Account a = r.store.mustAccount(c.userId);
                list.add(obj("createAt", c.createAt, "name", a.userName, "nickName", a.nickName, "avatar", a.avatar, "eventType", "comment",
                        "commentId", c.commentId, "description", c.content, "images", c.images, "video", c.video, "videoThumbnail", c.videoThumbnail));
            }
            for (Event e : r.store.events) {
                if (e.streamId.equals(streamId)) {
                    list.add(obj("createAt", e.createAt, "name", e.name, "nickName", r.store.nickName(e.name), "avatar", r.store.avatar(e.name),
                            "eventType", "system", "description", e.description));
                }
            }
            list.sort(Comparator.comparing(m -> (Long) m.get("createAt")));
            return obj("data", list);
        });
    }

    /** Publishes the post that data describes in a DAC of which the user is a member. */
    private static Object publish(Req r, String dacId, JsonObject data) {
        Function<String, String> f = name -> data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsString() : null;
        Dac d = Dacs.memberDac(r, dacId);
        Post p = new Post();
        p.content = f.apply("content");
        p.images = f.apply("images");
        p.video = f.apply("video");
        p.videoThumbnail = f.apply("videoThumbnail");
        if ((p.content == null || p.content.trim().isEmpty()) && images(p.images).isEmpty() && p.video == null) {
            throw fail(10300101, "内容不能为空");
        }
        p.id = r.store.nextNumber();
        p.postId = "p" + p.id;
        p.userId = r.user().userName;
        p.dacId = d.dacId;
        p.top = "1".equals(f.apply("top")) && d.custodians.contains(p.userId) ? 1 : 0;
        p.createAt = Store.now();
        r.store.posts.add(p);
        return obj("result", p.postId, "dailyTaskResp", Tasks.daily(r.store, p.userId, d, "post"));
    }

    private static Map<String, Object> postPage(Req r, String key, List<Post> posts) {
        posts.sort(Comparator.comparing((Post p) -> -p.top).thenComparing(p -> -p.id));
        List<Object> list = new ArrayList<>();
        for (Post p : page(posts, r)) {
            list.add(post(r.store, p, r.user().userName));
        }
        return obj("count", list.size(), key, list);
    }

    private static Post post(Store st, String postId) {
        Post p = first(st.posts, x -> x.postId.equals(postId) && !x.isDelete);
        if (p == null) {
            throw fail(10300201, "帖子不存在");
        }
        return p;
    }

    /** A post as PostsInfo / PostDetailResp / InformationInfo show it, seen by viewer. */
    private static Map<String, Object> post(Store st, Post p, String viewer) {
        Account a = st.mustAccount(p.userId);
        List<Object> comments = new ArrayList<>();
        for (Comment c : comments(st, p.postId)) {
            comments.add(comment(st, c));
        }
        String brief = p.content == null ? "" : p.content.substring(0, Math.min(50, p.content.length()));
        return obj("postId", p.postId, "id", p.id, "name", p.userId, "nickName", a.nickName, "avatar", a.avatar, "dacId", p.dacId,
                "mode", st.dac(p.dacId).mode, "type", "posts", "content", p.content, "brief", brief, "images", p.images,
                "imageList", images(p.images), "video", p.video, "videoThumbnail", p.videoThumbnail, "createAt", p.createAt,
                "now", String.valueOf(Store.now()), "top", p.top, "views", p.views, "likes", p.likers.size(), "comments", comments.size(),
                "collects", 0, "isDelete", p.isDelete ? 1 : 0, "isPrivate", p.isPrivate ? 1 : 0, "isLike", p.likers.contains(viewer) ? 1 : 0,
                "likeList", likes(st, p), "commentList", comments);
    }

    private static List<Object> likes(Store st, Post p) {
        List<Object> list = new ArrayList<>();
        for (String u : p.likers) {
            list.add(obj("nickName", st.nickName(u), "avatar", st.avatar(u)));
        }
        return list;
    }

    private static List<Comment> comments(Store st, String upID) {
        List<Comment> list = filter(st.comments, c -> c.upID != null && c.upID.equals(upID) && !c.deleted);
        list.sort(Comparator.comparing(c -> c.createAt));
        return list;
    }

    private static Map<String, Object> comment(Store st, Comment c) {
        Account a = st.mustAccount(c.userId);
        return obj("id", c.id, "commentId", c.commentId, "upID", c.upID, "userId", c.userId, "name", c.userId, "nickName", a.nickName,
                "avatar", a.avatar, "content", c.content, "images", c.images, "createAt", c.createAt, "type", c.type, "cType", 0,
                "likes", 0, "comments", 0, "replynickname", c.reply == null || c.reply.isEmpty() ? null : st.nickName(c.reply));
    }

    /** The picture URLs of a post: a JSON list, or a comma separated text. */
    private static List<String> images(String images) {
        if (images == null || images.trim().isEmpty()) {
            return new ArrayList<>();
        }
        if (images.trim().startsWith("[")) {
            List<String> list = new ArrayList<>();
            JsonParser.parseString(images).getAsJsonArray().forEach(e -> list.add(e.getAsString()));
            return list;
        }
        return new ArrayList<>(Arrays.asList(images.split(",")));
    }
}
