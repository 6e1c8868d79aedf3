// Part of the stand-in for the app's REST server, which can't be had: DAC tasks (daily tasks that
// reward an action, tasks given to members), their rewards and the task counts of the home screen.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Dac;
import backend.Store.Event;
import backend.Store.Reward;
import backend.Store.Task;

import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.first;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

class Tasks {

    /** The daily tasks every DAC starts with: action, title, reward, daily limit. */
    private static final Object[][] DAILY = {
            {"post", "每日发帖", 10, 3}, {"comment", "每日评论", 2, 10}, {"like", "每日点赞", 1, 10}, {"read", "每日阅读", 1, 10},
            {"visit", "每日访问社区", 1, 1}, {"share", "每日分享社区", 5, 1}, {"proposal", "发起提案", 10, 1}, {"vote", "参与理事选举", 5, 1}};

    static void register(BackendServer s) {
        s.on("GET /v1/dac/tasks", r -> {
            Dac d = r.store.dac(r.q("dacId"));
            String user = r.uid(r.q("userId")), type = r.q("type") == null ? "given" : r.q("type");
            boolean custodian = d.custodians.contains(user);
            List<Task> tasks = filter(r.store.tasks, t -> t.dacId.equals(d.dacId) && t.type.equals(type)
                    && (custodian || !"daily".equals(type) || t.status == 1));
            if (!"daily".equals(type)) {
                tasks.sort(Comparator.comparing(t -> -t.createAt));
            }
            return taskPage(r, page(tasks, r), user);
        });
        s.on("POST /v1/dac/configTask", r -> {
            Dac d = Dacs.custodianDac(r, r.b("dacId"));
            for (Map<String, Object> c : r.objects("configData")) {
                Task t = first(r.store.tasks, x -> x.taskId.equals(c.get("taskId")) && x.dacId.equals(d.dacId));
                if (t == null) {
                    throw fail(10200501, "任务不存在");
                }
                t.rewardValue = c.get("rewardValue") == null ? t.rewardValue : ((Number) c.get("rewardValue")).intValue();
                t.limit = c.get("limit") == null ? t.limit : ((Number) c.get("limit")).intValue();
                t.status = c.get("status") == null ? t.status : ((Number) c.get("status")).intValue();
            }
            return taskPage(r, filter(r.store.tasks, t -> t.dacId.equals(d.dacId) && "daily".equals(t.type)), r.user().userName);
        });
        s.on("POST /v1/dac/createTask", r -> {
            Dac d = Dacs.custodianDac(r, r.b("dacId"));
            List<String> executors = r.list("executors");
            if (r.b("title") == null || executors.isEmpty() || !Dacs.members(r.store, d).containsAll(executors)) {
                throw fail(10200502, "任务需要标题和社区成员作为执行人");
            }
            Task t = new Task();
            t.taskId = r.store.nextId("t");
            t.dacId = d.dacId;
            t.type = "given";
            t.title = r.b("title");
            t.description = r.b("description");
            t.creater = r.user().userName;
            t.rewardValue = Integer.parseInt(r.b("rewardValue"));
            t.createAt = Store.now();
            t.expiration = Proposals.time(r.b("expiration"));
            for (String e : executors) {
                t.executors.put(e, 1);
            }
            r.store.tasks.add(t);
            event(r.store, t.taskId, t.creater, "创建了任务：" + t.title);
            return null;
        });
        s.on("GET /v1/dac/task", r -> {
            String user = r.uid(r.q("userId"));
            Task t = task(r.store, r.q("taskId"));
            Map<String, Object> m = bean(r.store, t, user);
            m.put("canCancel", t.status == 1 && (user.equals(t.creater) || r.store.dac(t.dacId).custodians.contains(user)) ? 1 : 0);
            return m;
        });
        s.on("POST /v1/dac/markTask", r -> {
            Task t = task(r.store, r.b("taskId"));
            String executor = r.user().userName;
            if (t.status != 1 || !Integer.valueOf(1).equals(t.executors.get(executor)) || !executor.equals(r.uid(r.b("executorId")))) {
                return obj("status", 0);
            }
            if (t.expiration > 0 && t.expiration < Store.now()) {
                throw fail(10200503, "任务已过期");
            }
            t.executors.put(executor, 2);
            Reward w = new Reward();
            w.id = r.store.nextNumber();
            w.dacId = t.dacId;
            w.taskId = t.taskId;
            w.executor = executor;
            w.title = t.title;
            w.rewardValue = t.rewardValue;
            w.createAt = Store.now();
            r.store.rewards.add(w);
            if (!t.executors.containsValue(1)) {
                t.status = 2;
            }
            event(r.store, t.taskId, executor, "完成了任务");
            return obj("status", 1);
        });
        s.on("POST /v1/dac/cancelTask", r -> {
            Task t = task(r.store, r.b("taskId"));
            String user = r.user().userName;
            if (t.status != 1 || !user.equals(t.creater) && !r.store.dac(t.dacId).custodians.contains(user)) {
                return obj("status", 0);
            }
            t.status = 3;
            event(r.store, t.taskId, user, "取消了任务");
            return obj("status", 1);
        });
        s.on("GET /v1/dac/task/list", r -> {
            String user = r.uid(r.q("userId"));
            List<Task> tasks = page(mine(r.store, user, r.q("type")), r);
            if ("1".equals(r.q("markRead"))) {
                for (Task t : tasks) {
                    if (!t.readBy.contains(user)) {
                        t.readBy.add(user);
                    }
                }
            }
            return taskPage(r, tasks, user);
        });
        s.on("POST /dac/listTask", r -> taskPage(r, page(mine(r.store, r.uid(r.q("name")), null), r), r.uid(r.q("name"))));
        s.on("GET /v1/dac/task/count", r -> {
            String user = r.user().userName;
            return obj("count", filter(mine(r.store, user, r.q("type") == null ? "myactive" : r.q("type")), t -> !t.readBy.contains(user)).size());
        });
        s.on("GET /v1/dac/reward/list", r -> rewards(r.store, filter(r.store.rewards, w -> w.executor.equals(r.uid(r.q("userId"))) && w.status == 0)));
        s.on("POST /v1/dac/reward/collect", r -> collect(r));
        s.on("POST /dac/taskReward/list", r -> {
            Map<String, Object> m = rewards(r.store, filter(r.store.rewards, w -> w.executor.equals(r.uid(r.q("name"))) && w.status == 0));
            m.put("data", new LinkedHashMap<>(m));
            return m;
        });
        s.on("POST /dac/taskReward/receive", r -> {
            collect(r);
            return "success";
        });
    }

    static void addDailyTasks(Store st, Dac d) {
        if (first(st.tasks, t -> t.dacId.equals(d.dacId) && "daily".equals(t.type)) != null) {
            return;
        }
        for (Object[] a : DAILY) {
            Task t = new Task();
            t.taskId = st.nextId("t");
            t.dacId = d.dacId;
            t.type = "daily";
            t.action = (String) a[0];
            t.title = (String) a[1];
            t.rewardValue = (Integer) a[2];
            t.limit = (Integer) a[3];
            t.creater = d.creater;
            t.createAt = d.createdAt;
            st.tasks.add(t);
        }
    }

    /**
     * Rewards a member for an action in a DAC when the daily task of that action is on, the
     * member is under its daily limit and the community treasury can pay; null otherwise.
     */
    static Map<String, Object> daily(Store st, String user, Dac d, String action) {
        Task t = first(st.tasks, x -> x.dacId.equals(d.dacId) && "daily".equals(x.type) && action.equals(x.action));
        if (t == null || t.status != 1 || !Dacs.members(st, d).contains(user) || d.frozen.contains(user)) {
            return null;
        }
        String key = user + "|" + t.taskId + "|" + LocalDate.now();
        int done = st.dailyDone.getOrDefault(key, 0);
        boolean claimed = done < t.limit && t.rewardValue > 0
                && st.balance(d.dacId, d.symbol).compareTo(BigDecimal.valueOf(t.rewardValue)) >= 0;
        if (claimed) {
            st.move(d.dacId, user, d.symbol, BigDecimal.valueOf(t.rewardValue), t.title);
            st.dailyDone.put(key, ++done);
        }
        return obj("isClaimedSucess", claimed, "taskId", t.taskId, "executeNum", done, "type", action,
                "tokenName", d.symbol, "rewardAmount", t.rewardValue);
    }

    static void event(Store st, String streamId, String user, String description) {
        Event e = new Event();
        e.streamId = streamId;
        e.name = user;
        e.description = description;
        e.createAt = Store.now();
        st.events.add(e);
    }

    private static Task task(Store st, String taskId) {
        Task t = first(st.tasks, x -> x.taskId.equals(taskId));
        if (t == null) {
            throw fail(10200501, "任务不存在");
        }
        return t;
    }

    /** Given tasks the user executes: "myactive" those still to do, otherwise all; newest first. */
    private static List<Task> mine(Store st, String user, String type) {
        List<Task> list = filter(st.tasks, t -> "given".equals(t.type) && t.executors.containsKey(user)
                && (!"myactive".equals(type) || t.status == 1 && t.executors.get(user) == 1 && (t.expiration == 0 || t.expiration > Store.now())));
        list.sort(Comparator.comparing(t -> -t.createAt));
        return list;
    }

    private static Map<String, Object> taskPage(Req r, List<Task> tasks, String user) {
        List<Object> list = new ArrayList<>();
        for (Task t : tasks) {
            list.add(bean(r.store, t, user));
        }
        return obj("count", list.size(), "tasks", list);
    }

    private static Map<String, Object> bean(Store st, Task t, String user) {
        Dac d = st.dac(t.dacId);
        List<Object> executors = new ArrayList<>();
        for (Map.Entry<String, Integer> e : t.executors.entrySet()) {
            Account a = st.mustAccount(e.getKey());
            executors.add(obj("name", a.userName, "nickName", a.nickName, "icon", a.avatar, "status", e.getValue()));
        }
        int executeNum = "daily".equals(t.type) ? st.dailyDone.getOrDefault(user + "|" + t.taskId + "|" + LocalDate.now(), 0)
                : filter(new ArrayList<>(t.executors.values()), v -> v == 2).size();
        return obj("id", t.taskId, "taskId", t.taskId, "dacId", t.dacId, "dacName", d.dacName, "avatar", d.avatar, "title", t.title,
                "description", t.description, "type", t.type, "status", t.status,
                "limit", String.valueOf(t.limit), "rewardValue", String.valueOf(t.rewardValue), "rewardName", d.symbol,
                "symbolName", d.symbol, "createAt", t.createAt, "expiration", t.expiration, "creater", t.creater,
                "executeNum", String.valueOf(executeNum), "executors", executors);
    }

    private static Map<String, Object> rewards(Store st, List<Reward> rewards) {
        BigDecimal total = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (Reward w : rewards) {
            Dac d = st.dac(w.dacId);
            total = total.add(BigDecimal.valueOf(w.rewardValue).multiply(Wallet.price(st, d.symbol)));
            list.add(obj("id", w.id, "dacId", w.dacId, "taskId", w.taskId, "title", w.title, "executor", w.executor,
                    "creater", st.nickName(task(st, w.taskId).creater), "rewardValue", w.rewardValue, "rewardName", d.symbol,
                    "symbolName", d.symbol, "mode", d.mode, "status", w.status, "recieve", w.status, "icon", d.avatar, "executeNum", 1));
        }
        return obj("total", Wallet.num(total.setScale(4, RoundingMode.DOWN)) + " " + st.stableTokens.get(0).symbol, "rewards", list);
    }

    /** Pays the user's uncollected task rewards out of each community treasury. */
    private static Object collect(Req r) {
        Store st = r.store;
        String user = r.user().userName;
        List<Reward> paid = new ArrayList<>();
        for (Reward w : filter(st.rewards, x -> x.executor.equals(user) && x.status == 0)) {
            Dac d = st.dac(w.dacId);
            if (st.balance(d.dacId, d.symbol).compareTo(BigDecimal.valueOf(w.rewardValue)) >= 0) {
                st.move(d.dacId, user, d.symbol, BigDecimal.valueOf(w.rewardValue), w.title);
                w.status = 1;
                paid.add(w);
            }
        }
        if (paid.isEmpty()) {
            throw fail(10200504, "没有可领取的奖励");
        }
        return rewards(st, paid);
    }
}
