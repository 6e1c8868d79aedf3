// Part of the stand-in for the app's REST server, which can't be had: DAC proposals (transfer from
// the community treasury, change of custodian terms, freeze, unfreeze, remove members), the
// custodians' votes on them and their execution.
package backend;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Dac;
import backend.Store.Proposal;

import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.first;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

class Proposals {

    static final int TRANSFER = 1, CHANGE_PARAM = 3, FREEZE = 4, UNFREEZE = 5, REMOVE = 6;

    static void register(BackendServer s) {
        s.on("POST /v1/dac/propTransfer/create", r -> create(r, TRANSFER));
        s.on("POST /dac/propTransfer", r -> create(r, TRANSFER));
        s.on("POST /v1/dac/propChangeParam/create", r -> create(r, CHANGE_PARAM));
        s.on("POST /v1/dac/propFreezeAccount/create", r -> create(r, FREEZE));
        s.on("POST /v1/dac/propUnFreezeAccount/create", r -> create(r, UNFREEZE));
        s.on("POST /v1/dac/propRemoveMember/create", r -> create(r, REMOVE));
        s.on("GET /v1/dac/proposals", r -> list(r, filter(r.store.proposals, p -> p.dacId.equals(r.q("dacId")))));
        s.on("GET /v1/dac/proposal/list", r -> list(r, filter(r.store.proposals, p -> p.proposer.equals(r.uid(r.q("userId"))))));
        s.on("POST /dac/listProposal", r -> list(r, filter(r.store.proposals, p -> r.q("dacId") != null ? p.dacId.equals(r.q("dacId"))
                : p.proposer.equals(r.uid(r.q("name"))))));
        s.on("GET /v1/dac/proposal", r -> {
            Proposal p = proposal(r.store, r.q("dacId"), r.q("proposalName"));
            Dac d = r.store.dac(p.dacId);
            String user = r.uid(r.q("userId"));
            List<Object> custodians = new ArrayList<>();
            for (String c : d.custodians) {
                Account a = r.store.mustAccount(c);
                custodians.add(obj("userId", c, "nickName", a.nickName, "avatar", a.avatar, "status", p.approvals.getOrDefault(c, 0)));
            }
            List<String> names = new ArrayList<>();
            for (String u : p.users) {
                names.add(r.store.nickName(u));
            }
            String first = p.type == TRANSFER ? p.toAccount : p.users.isEmpty() ? null : p.users.get(0);
            Map<String, Object> action = obj("dacId", p.dacId, "expiration", p.expiration,
                    "toAmount", p.toAmount == null ? null : Wallet.num(p.toAmount) + " " + d.symbol, "toAccount", p.toAccount,
                    "seats", p.seats == 0 ? null : String.valueOf(p.seats), "period", p.period,
                    "user", p.type == TRANSFER ? p.toAccount : String.join(",", names), "avatar", r.store.avatar(first));
            return obj("title", p.title, "description", p.description, "type", p.type, "createAt", p.createAt, "proposer", p.proposer,
                    "status", p.status, "actionStatus", p.status == 1 && d.custodians.contains(user) ? 1 : 0,
                    "canCancel", p.status == 1 && p.proposer.equals(user) ? 1 : 0, "threshold", String.valueOf(p.threshold),
                    "adopt", approvals(p, d, 1), "custodians", custodians, "action", action);
        });
        s.on("POST /v1/dac/proposal/vote", r -> {
            Proposal p = proposal(r.store, r.b("dacId"), r.b("proposalName"));
            Dac d = Dacs.custodianDac(r, p.dacId);
            String user = r.user().userName;
            if (p.status != 1) {
                throw fail(10200602, "提案已结束");
            }
            int vote = "approve".equals(r.b("action")) ? 1 : "disapprove".equals(r.b("action")) ? 2 : 0;
            if (vote == 0) {
                throw fail(10000001, "未知的投票");
            }
            boolean passes = vote == 1 && approvals(p, d, 1) + (Integer.valueOf(1).equals(p.approvals.get(user)) ? 0 : 1) >= p.threshold;
            if (passes) {
                execute(r.store, p, d);
            }
            p.approvals.put(user, vote);
            Tasks.event(r.store, p.proposalName, user, vote == 1 ? "同意了提案" : "反对了提案");
            if (passes) {
                p.status = 2;
                Tasks.event(r.store, p.proposalName, user, "的投票使提案通过，已执行");
            } else if (approvals(p, d, 2) > d.custodians.size() - p.threshold) {
                p.status = 3;
            }
            return null;
        });
        s.on("POST /v1/dac/proposal/cancel", r -> {
            Proposal p = proposal(r.store, r.b("dacId"), r.b("proposalName"));
            if (p.status != 1 || !p.proposer.equals(r.user().userName)) {
                throw fail(10200603, "只有提案人可以取消进行中的提案");
            }
            p.status = 4;
            Tasks.event(r.store, p.proposalName, p.proposer, "取消了提案");
            return null;
        });
    }

    private static Object create(Req r, int type) {
        Store st = r.store;
        Dac d = Dacs.custodianDac(r, r.b("dacId"));
        Proposal p = new Proposal();
        p.proposalName = st.nextId("prop");
        p.dacId = d.dacId;
        p.type = type;
        p.title = r.b("title");
        p.description = r.b("description");
        p.proposer = r.user().userName;
        p.threshold = d.custodians.size() / 2 + 1;
        p.createAt = Store.now();
        p.expiration = time(r.b("expiration"));
        if (type == TRANSFER) {
            p.toAccount = st.mustAccount(r.b("targetName")).userName;
            p.toAmount = Wallet.amount(r.b("quantity"));
            if (p.toAmount.signum() <= 0) {
                throw fail(10400103, "数量必须大于0");
            }
        } else if (type == CHANGE_PARAM) {
            p.seats = Integer.parseInt(r.b("num"));
            p.period = r.b("periodLength");
            Long.parseLong(p.period);
            if (p.seats < 1 || p.seats % 2 == 0) {
                throw fail(10200604, "理事席位必须是奇数");
            }
        } else {
            p.users = r.list("usersId");
            if (p.users.isEmpty() || !Dacs.members(st, d).containsAll(p.users)) {
                throw fail(10200605, "请选择社区成员");
            }
        }
        st.proposals.add(p);
        Tasks.event(st, p.proposalName, p.proposer, "发起了提案：" + p.title);
        return obj("result", p.proposalName, "dailyTaskResp", Tasks.daily(st, p.proposer, d, "proposal"));
    }

    private static void execute(Store st, Proposal p, Dac d) {
        if (p.type == TRANSFER) {
            st.move(d.dacId, p.toAccount, d.symbol, p.toAmount, p.title);
        } else if (p.type == CHANGE_PARAM) {
            d.seats = p.seats;
            d.periodLength = Long.parseLong(p.period);
        }
        for (String u : p.users) {
            d.frozen.remove(u);
            if (p.type == FREEZE) {
                d.frozen.add(u);
            } else if (p.type == REMOVE) {
                d.members.remove(u);
                d.custodians.remove(u);
                d.votes.remove(u);
                d.removed.add(u);
            }
        }
    }

    private static Map<String, Object> list(Req r, List<Proposal> proposals) {
        proposals.sort(Comparator.comparing(p -> -p.createAt));
        List<Object> list = new ArrayList<>();
        for (Proposal p : page(proposals, r)) {
            Dac d = r.store.dac(p.dacId);
            list.add(obj("proposalId", p.proposalName, "proposalName", p.proposalName, "title", p.title, "dacId", d.dacId,
                    "dacName", d.dacName, "dacIcon", d.avatar, "icon", r.store.avatar(p.proposer), "nickName", r.store.nickName(p.proposer),
                    "expiration", p.expiration, "provided", String.valueOf(approvals(p, d, 1)), "threshold", String.valueOf(p.threshold),
                    "custodians", String.valueOf(d.custodians.size())));
        }
        return obj("count", list.size(), "proposals", list);
    }

    /** The proposal; an open one past its expiration is closed first. */
    private static Proposal proposal(Store st, String dacId, String name) {
        Proposal p = first(st.proposals, x -> x.proposalName.equals(name) && (dacId == null || x.dacId.equals(dacId)));
        if (p == null) {
            throw fail(10200601, "提案不存在");
        }
        if (p.status == 1 && p.expiration > 0 && p.expiration < Store.now()) {
            p.status = 5;
        }
        return p;
    }

    /** Votes of the current custodians with this value (1 approve, 2 disapprove). */
    private static int approvals(Proposal p, Dac d, int value) {
        int n = 0;
        for (String c : d.custodians) {
            n += Integer.valueOf(value).equals(p.approvals.get(c)) ? 1 : 0;
        }
        return n;
    }

    /** A time the app sends: epoch seconds or milliseconds, or an ISO / "yyyy-MM-dd HH:mm[:ss]" UTC time; 0 when empty. */
    static long time(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        String t = text.trim();
        if (t.matches("\\d+")) {
            long n = Long.parseLong(t);
            return n > 100000000000L ? n / 1000 : n;
        }
        try {
            return Instant.parse(t).getEpochSecond();
        } catch (RuntimeException notInstant) {
            String pattern = t.contains("T") ? "yyyy-MM-dd'T'HH:mm" : "yyyy-MM-dd HH:mm";
            return LocalDateTime.parse(t.length() > 16 ? t.substring(0, 16) : t, DateTimeFormatter.ofPattern(pattern)).toEpochSecond(ZoneOffset.UTC);
        }
    }
}
