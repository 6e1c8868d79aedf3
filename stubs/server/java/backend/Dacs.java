// Part of the stand-in for the app's REST server, which can't be had: DACs (communities with a
// token), their creation and profile, members, custodian elections, visits, shares and freezes.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Dac;
import backend.Store.Group;

import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

class Dacs {

    static void register(BackendServer s) {
        s.on("GET /v1/dac/info", r -> info(r.store, r.store.dac(r.q("dacId")), r.uid(r.q("userId"))));
        s.on("POST /v1/dac/list", r -> info(r.store, r.store.dac(r.q("dacId")), r.uid(r.q("name"))));
        s.on("GET /v1/dac/list", r -> {
            String user = r.uid(r.q("userId"));
            List<Object> list = new ArrayList<>();
            for (Dac d : r.store.dacs) {
                if (members(r.store, d).contains(user) || !"1".equals(r.q("exclRemoved")) && d.removed.contains(user)) {
                    list.add(obj("dacName", d.dacName, "dacId", d.dacId, "tokenIcon", d.avatar, "isSelect", false));
                }
            }
            list = page(list, r);
            return obj("count", list.size(), "DACs", list);
        });
        s.on("GET /v1/dac/all", r -> {
            List<Object> list = new ArrayList<>();
            for (Dac d : page(r.store.dacs, r)) {
                list.add(obj("dacName", d.dacName, "dacId", d.dacId, "avatar", d.avatar, "isSelect", false));
            }
            return obj("count", list.size(), "data", list);
        });
        s.on("POST /v1/dac/checkDacName", r -> obj("status", nameFree(r.store, r.b("dacName"), r.b("symbol"), null) ? 1 : 0));
        s.on("POST /v1/dac/create", Dacs::create);
        s.on("POST /v1/dac/profile/update", r -> {
            Dac d = custodianDac(r, r.b("dacId"));
            if (r.b("dacName") != null && !nameFree(r.store, r.b("dacName"), null, d)) {
                throw fail(10200101, "社区名称已被使用");
            }
            d.dacName = Accounts.or(r.b("dacName"), d.dacName);
            d.avatar = Accounts.or(r.b("avatar"), d.avatar);
            d.dacProfile = Accounts.or(r.b("dacProfile"), d.dacProfile);
            return obj("data", obj("dacId", d.dacId, "avatar", d.avatar, "dacProfile", d.dacProfile, "dacName", d.dacName,
                    "userId", r.user().userName));
        });
        s.on("POST /v1/dac/checkMember", r -> obj("status", members(r.store, r.store.dac(r.b("dacId"))).contains(r.uid(r.b("userId"))) ? 1 : 0));
        BackendServer.Route members = r -> {
            Dac d = r.store.dac(r.q("dacId"));
            List<Object> list = new ArrayList<>();
            for (String m : page(byBalance(r.store, d, members(r.store, d)), r)) {
                Account a = r.store.mustAccount(m);
                BigDecimal amount = r.store.balance(m, d.symbol);
                list.add(obj("userId", m, "nickName", a.nickName, "avatar", a.avatar, "amount", Wallet.num(amount),
                        "ratio", Wallet.num(amount.multiply(BigDecimal.valueOf(100)).divide(d.total, 2, RoundingMode.DOWN)) + "%"));
            }
            return obj("count", list.size(), "members", list);
        };
        s.on("GET /v1/dac/members", members);
        s.on("POST /v1/dac/members", members);
        BackendServer.Route custodians = r -> {
            Dac d = r.store.dac(r.q("dacId"));
            elect(r.store, d);
            List<Object> list = new ArrayList<>();
            for (String c : d.custodians) {
                Account a = r.store.mustAccount(c);
                list.add(obj("userId", c, "nickName", a.nickName, "avatar", a.avatar, "type", 0));
            }
            return obj("count", list.size(), "custodians", list);
        };
        s.on("GET /v1/dac/custodians", custodians);
        s.on("POST /v1/dac/custodians", custodians);
        s.on("GET /v1/dac/candidates", r -> {
            Dac d = r.store.dac(r.q("dacId"));
            String user = r.uid(r.q("userId"));
            Set<String> all = members(r.store, d);
            List<String> mine = d.votes.containsKey(user) ? d.votes.get(user) : new ArrayList<>();
            List<String> ranked = new ArrayList<>(all);
            ranked.sort(Comparator.comparing(c -> -votesFor(d, c)));
            List<Object> list = new ArrayList<>();
            for (String c : ranked) {
                Account a = r.store.mustAccount(c);
                int votes = votesFor(d, c);
                list.add(obj("userId", c, "nickName", a.nickName, "avatar", a.avatar, "voteCount", String.valueOf(votes),
                        "supportRate", Wallet.num(BigDecimal.valueOf(votes * 100L).divide(BigDecimal.valueOf(all.size()), 2, RoundingMode.DOWN)) + "%",
                        "isSelect", false, "status", mine.contains(c) ? 1 : 0));
            }
            return obj("count", list.size(), "candidates", list);
        });
        s.on("GET /v1/dac/voteStatus", r -> {
            Dac d = r.store.dac(r.q("dacId"));
            elect(r.store, d);
            int total = 0;
            for (List<String> v : d.votes.values()) {
                total += v.size();
            }
            return obj("lastperiodtime", String.valueOf(d.lastPeriodTime), "periodlength", d.periodLength, "maxvotes", d.seats,
                    "numelected", d.custodians.size(), "totoalVote", String.valueOf(total));
        });
        s.on("POST /v1/dac/vote", r -> {
            Dac d = memberDac(r, r.b("dacId"));
            List<String> votes = new ArrayList<>(new LinkedHashSet<>(r.list("votes")));
            if (votes.size() > d.seats) {
                throw fail(10200401, "最多可以投" + d.seats + "票");
            }
            if (!members(r.store, d).containsAll(votes)) {
                throw fail(10200402, "只能投给社区成员");
            }
            d.votes.put(r.user().userName, votes);
            elect(r.store, d);
            return obj("result", "success", "dailyTaskResp", Tasks.daily(r.store, r.user().userName, d, "vote"));
        });
        s.on("POST /v1/dac/visit", r -> {
            Dac d = r.store.dac(r.b("dacId"));
            return obj("result", "success", "dailyTaskResp", Tasks.daily(r.store, r.user().userName, d, "visit"));
        });
        s.on("POST /v1/dac/share/notify", r -> {
            Dac d = r.store.dac(r.b("dacId"));
            return obj("result", "success", "dailyTaskResp", Tasks.daily(r.store, r.user().userName, d, "share"));
        });
        s.on("GET /v1/dac/tokenFreeze", r -> {
            String user = r.uid(r.q("userId"));
            Dac d = r.store.dacOfSymbol(r.q("symbol"));
            return obj("symbol", r.q("symbol"), "userId", user, "isFreeze", d != null && d.frozen.contains(user));
        });
        s.on("GET /v1/dac/transferHistory", r -> {
            List<Object> list = page(Wallet.history(r.store, r.uid(r.q("userId")), r.store.dac(r.q("dacId")).symbol), r);
            return obj("count", list.size(), "data", list);
        });
    }

    private static Object create(Req r) {
        Store st = r.store;
        String me = r.user().userName;
        String symbol = r.b("symbol");
        if (r.b("dacName") == null || symbol == null || !nameFree(st, r.b("dacName"), symbol, null)) {
            throw fail(10200101, "社区名称或代币符号不可用");
        }
        Dac d = new Dac();
        d.dacId = st.nextId("d");
        d.dacName = r.b("dacName");
        d.symbol = symbol;
        d.avatar = r.b("avatar");
        d.dacProfile = Accounts.or(r.b("dacProfile"), "");
        d.mode = Accounts.or(r.b("mode"), "private");
        d.creater = me;
        d.total = Wallet.amount(r.b("total"));
        d.createdAt = d.lastPeriodTime = Store.now();
        d.custodians.add(me);
        d.members.add(me);
        d.assign = r.objects("assign");
        BigDecimal assigned = BigDecimal.ZERO;
        for (Map<String, Object> a : d.assign) {
            st.mustAccount(String.valueOf(a.get("user")));
            assigned = assigned.add(Wallet.amount(String.valueOf(a.get("quantity"))));
        }
        BigDecimal dacStake = r.b("dacStake") == null ? BigDecimal.ZERO : Wallet.amount(r.b("dacStake"));
        BigDecimal coreStake = r.b("coreStake") == null ? BigDecimal.ZERO : Wallet.amount(r.b("coreStake"));
        if (r.b("coreStake") != null && r.b("coreStake").trim().contains(" ")) {
            d.stableSymbol = r.b("coreStake").trim().split("\\s+")[1];
        }
        if (d.total.signum() <= 0 || assigned.add(dacStake).compareTo(d.total) > 0) {
            throw fail(10200102, "分配数量超过发行总量");
        }
        if (st.balance(me, d.stableSymbol).compareTo(coreStake) < 0) {
            throw fail(10400101, "余额不足");
        }
        st.dacs.add(d);
        st.move(null, d.dacId, symbol, d.total, "发行");
        for (Map<String, Object> a : d.assign) {
            String user = String.valueOf(a.get("user"));
            BigDecimal q = Wallet.amount(String.valueOf(a.get("quantity")));
            a.put("amount", Wallet.num(q));
            a.put("percent", q.multiply(BigDecimal.valueOf(100)).divide(d.total, 0, RoundingMode.DOWN).intValue());
            if (!d.members.contains(user)) {
                d.members.add(user);
            }
            if (q.signum() > 0) {
                st.move(d.dacId, user, symbol, q, "初始分配");
            }
        }
        if (dacStake.signum() > 0 && coreStake.signum() > 0) {
            st.move(d.dacId, Wallet.pool(d), symbol, dacStake, "流动性");
            st.move(me, Wallet.pool(d), d.stableSymbol, coreStake, "流动性");
        }
        d.prices.add(new BigDecimal[]{BigDecimal.valueOf(d.createdAt), Wallet.price(st, symbol)});
        for (String comId : r.list("imChannels")) {
            Group g = st.group(comId);
            for (Dac x : st.dacs) {
                x.imChannels.remove(g.comId);
            }
            d.imChannels.add(g.comId);
        }
        Tasks.addDailyTasks(st, d);
        return obj("dacId", d.dacId);
    }

    /** All the DAC's fields as DacInfoResp (also DacListResp and ImChannelResp.DacBean) shows them. */
    static Map<String, Object> info(Store st, Dac d, String user) {
        elect(st, d);
        BigDecimal community = st.balance(d.dacId, d.symbol);
        return obj("dacId", d.dacId, "dacName", d.dacName, "creater", d.creater, "avatar", d.avatar, "tokenIcon", d.avatar,
                "dacProfile", d.dacProfile, "decimal", 4, "symbol", d.symbol, "symbolName", d.symbol, "mode", d.mode,
                "total", Wallet.num(d.total), "circulation", Wallet.num(d.total.subtract(community)),
                "stake", Wallet.num(st.balance(Wallet.pool(d), d.stableSymbol)) + " " + d.stableSymbol,
                "pairToken", d.stableSymbol, "treasury", d.dacId, "status", 1, "createdAt", d.createdAt,
                "communityAssets", Wallet.num(community) + " " + d.symbol, "communityAmount", Wallet.num(community),
                "liquidAmount", Wallet.num(st.balance(Wallet.pool(d), d.symbol)), "price", Wallet.num(Wallet.price(st, d.symbol)),
                "imChannels", d.imChannels, "authority", new ArrayList<>(), "assign", d.assign,
                "isMember", members(st, d).contains(user) ? 1 : 0, "isCustodian", d.custodians.contains(user) ? 1 : 0,
                "isRemoved", d.removed.contains(user), "custodianCount", d.custodians.size(), "memberCount", members(st, d).size(),
                "androidCelebrity", d.androidCelebrity);
    }

    /** Members: those the DAC lists and the members of its linked groups, less the removed. */
    static Set<String> members(Store st, Dac d) {
        Set<String> all = new LinkedHashSet<>(d.members);
        for (Group g : st.groups) {
            if (d.imChannels.contains(g.comId)) {
                all.addAll(g.members);
            }
        }
        all.removeAll(d.removed);
        return all;
    }

    static Dac memberDac(Req r, String dacId) {
        Dac d = r.store.dac(dacId);
        if (!members(r.store, d).contains(r.user().userName)) {
            throw fail(10200301, "你不是该社区成员");
        }
        return d;
    }

    static Dac custodianDac(Req r, String dacId) {
        Dac d = r.store.dac(dacId);
        elect(r.store, d);
        if (!d.custodians.contains(r.user().userName)) {
            throw fail(10200302, "只有社区理事可以这样做");
        }
        return d;
    }

    /** At the end of an election period the candidates with the most votes take the seats. */
    static void elect(Store st, Dac d) {
        if (d.periodLength <= 0 || Store.now() < d.lastPeriodTime + d.periodLength) {
            return;
        }
        List<String> ranked = filter(new ArrayList<>(members(st, d)), c -> votesFor(d, c) > 0);
        ranked.sort(Comparator.comparing(c -> -votesFor(d, c)));
        if (!ranked.isEmpty()) {
            d.custodians = new ArrayList<>(ranked.subList(0, Math.min(d.seats, ranked.size())));
        }
        d.lastPeriodTime = Store.now();
    }

    static int votesFor(Dac d, String candidate) {
        int n = 0;
        for (List<String> v : d.votes.values()) {
            n += v.contains(candidate) ? 1 : 0;
        }
        return n;
    }

    private static List<String> byBalance(Store st, Dac d, Set<String> users) {
        List<String> list = new ArrayList<>(users);
        list.sort((a, b) -> st.balance(b, d.symbol).compareTo(st.balance(a, d.symbol)));
        return list;
    }

    private static boolean nameFree(Store st, String name, String symbol, Dac self) {
        for (Dac d : st.dacs) {
            if (d != self && (d.dacName.equals(name) || d.symbol.equals(symbol))) {
                return false;
            }
        }
        return (name == null || !name.trim().isEmpty())
                && (symbol == null || symbol.matches("[A-Z][A-Z0-9]{0,6}") && st.stable(symbol) == null);
    }
}
