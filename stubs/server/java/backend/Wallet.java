// Part of the stand-in for the app's REST server, which can't be had: balances, prices, swaps
// through each DAC's liquidity pool, transfers and histories (WallectApi and the exchange paths).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.BackendServer.Req;
import backend.Store.Dac;
import backend.Store.Token;
import backend.Store.Transfer;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

class Wallet {

    static void register(BackendServer s) {
        s.open("GET /v1/exchange/marketList", r -> {
            String term = r.q("searchTerm") == null ? "" : r.q("searchTerm").toLowerCase();
            List<Map<String, Object>> list = market(r.store, "hours24", d -> d.dacName.toLowerCase().contains(term)
                    || d.symbol.toLowerCase().contains(term));
            list.sort(Comparator.comparing(m -> new BigDecimal((String) m.get("marketCap")), Comparator.reverseOrder()));
            list = page(list, r);
            return obj("count", list.size(), "tokenMarketCap", list);
        });
        BackendServer.Route tokenList = r -> {
            String period = r.q("timePeriod") == null ? "hours24" : r.q("timePeriod");
            List<Map<String, Object>> list = market(r.store, period, d -> true);
            list.sort(Comparator.comparing(m -> Double.parseDouble((String) m.get("change")), Comparator.reverseOrder()));
            list = page(list, r);
            return obj("count", list.size(), "tokenMarketCap", list);
        };
        s.open("GET /v1/exchange/tokenList", tokenList);
        s.open("POST /exchange/getOverallDacMarketCapByTimePeriod", tokenList);
        s.open("GET /v1/exchange/rate", Wallet::rate);
        s.open("POST /v1/exchange/rate", Wallet::rate);
        s.open("GET /v1/exchange/stableTokens", r -> {
            List<Object> list = new ArrayList<>();
            for (Token t : r.store.stableTokens) {
                list.add(obj("name", t.name, "icon", t.icon, "symbol", t.symbol));
            }
            return obj("tokens", list);
        });
        s.open("POST /exchange/getSystemStableTokenList", r -> {
            List<String> list = new ArrayList<>();
            for (Token t : r.store.stableTokens) {
                list.add(t.symbol);
            }
            return list;
        });

        s.on("GET /v1/exchange/tokenBalance", r -> balance(r.store, r.uid(r.q("userId")), r.q("tokenSymbol")));
        s.on("POST /exchange/getOneTokenBalance", r -> balance(r.store, r.uid(r.q("name")),
                r.q("tokenSymbol") != null ? r.q("tokenSymbol") : r.q("symbol")));
        s.on("GET /v1/exchange/tokenListCanSwap", r -> {
            List<Object> tokens = new ArrayList<>();
            for (Dac d : r.store.dacs) {
                if (price(r.store, d.symbol).signum() > 0) {
                    tokens.add(balance(r.store, r.user().userName, d.symbol));
                }
            }
            List<Object> stable = stableList(r);
            tokens.addAll(stable);
            return obj("count", tokens.size(), "tokens", tokens, "stableTokens", stable);
        });
        BackendServer.Route myTokens = r -> {
            List<Object> tokens = new ArrayList<>();
            String user = r.uid(r.q("userId") != null ? r.q("userId") : r.q("name"));
            for (String symbol : held(r.store, user)) {
                tokens.add(balance(r.store, user, symbol));
            }
            return obj("count", tokens.size(), "tokens", tokens, "stableTokens", stableList(r));
        };
        s.on("GET /v1/exchange/myTokens", myTokens);
        s.on("POST /exchange/tokenBalancesForSwap", myTokens);
        s.on("GET /v1/exchange/assets", r -> assets(r, "assets"));
        s.on("GET /v1/account/tokens", r -> assets(r, "totalAssets"));
        s.on("POST /exchange/getTokenBalancesForAccount", r -> assets(r, "assets"));
        s.on("POST /exchange/getTotalAssetValue", r -> assets(r, "assets").get("assets"));
        s.on("POST /v1/exchange/swap", Wallet::swap);
        s.on("POST /exchange/swap", Wallet::swap);
        s.on("POST /v1/exchange/transfer", r -> {
            String from = r.user().userName;
            if (r.b("fromUserId") != null && !r.b("fromUserId").equals(from)) {
                throw fail(10000303, "只能从自己的账户转出");
            }
            String to = r.store.mustAccount(r.b("toUserId")).userName;
            String symbol = r.b("tokenSymbol");
            Dac d = r.store.dacOfSymbol(symbol);
            if (d == null && r.store.stable(symbol) == null) {
                throw fail(10400105, "未知的代币");
            }
            if (d != null && d.frozen.contains(from)) {
                throw fail(10400106, "你的" + symbol + "已被冻结");
            }
            r.store.move(from, to, symbol, amount(r.b("transferAmount")), "转账");
            return null;
        });
        BackendServer.Route history = r -> {
            List<Object> list = page(history(r.store, r.uid(r.q("userId") != null ? r.q("userId") : r.q("name")), r.q("symbol")), r);
            return obj("count", list.size(), "list", list, "data", list,
                    "assets", r.q("symbol") == null ? null : num(r.store.balance(r.uid(r.q("userId")), r.q("symbol"))) + " " + r.q("symbol"));
        };
        s.on("GET /v1/account/transferHistory", history);
        s.on("POST /account/history/symbol", history);
    }

    private static Object rate(Req r) {
        BigDecimal a = price(r.store, r.q("tokenASymbol")), b = price(r.store, r.q("tokenBSymbol"));
        return obj("rate", b.signum() == 0 ? "0" : num(a.divide(b, 8, RoundingMode.HALF_UP)));
    }

    /**
     * Swaps through the pools, as rate prices it: A is sold for its value in stable tokens, which buy
     * B; stable tokens of different symbols are exchanged one for one (burnt and minted).
     */
    private static Object swap(Req r) {
        Store st = r.store;
        String user = r.user().userName, a = r.q("tokenASymbol"), b = r.q("tokenBSymbol");
        BigDecimal amount = amount(r.q("swapAmount")).setScale(4, RoundingMode.DOWN);
        Dac da = st.dacOfSymbol(a), db = st.dacOfSymbol(b);
        String stableA = da != null ? da.stableSymbol : a, stableB = db != null ? db.stableSymbol : b;
        if (a.equals(b) || price(st, a).signum() == 0 || price(st, b).signum() == 0) {
            throw fail(10400107, "不支持该兑换");
        }
        if (da != null && da.frozen.contains(user) || db != null && db.frozen.contains(user)) {
            throw fail(10400106, "你的代币已被冻结");
        }
        if (da != null && da.custodians.contains(user) && amount.compareTo(st.balance(user, a)) >= 0) {
            throw fail(10400102, "社区理事不能兑换全部社区积分");
        }
        if (st.balance(user, a).compareTo(amount) < 0) {
            throw fail(10400101, "余额不足");
        }
        BigDecimal value = amount.multiply(price(st, a)).setScale(4, RoundingMode.DOWN);
        BigDecimal out = value.divide(price(st, b), 4, RoundingMode.DOWN);
        if (da != null && st.balance(pool(da), stableA).compareTo(value) < 0 || db != null && st.balance(pool(db), b).compareTo(out) < 0) {
            throw fail(10400104, "流动池余额不足");
        }
        if (da != null) {
            st.move(user, pool(da), a, amount, "兑换");
        }
        String from = da != null ? pool(da) : user, to = db != null ? pool(db) : user;
        st.move(from, stableA.equals(stableB) ? to : null, stableA, value, "兑换");
        if (!stableA.equals(stableB)) {
            st.move(null, to, stableB, value, "兑换");
        }
        if (db != null) {
            st.move(pool(db), user, b, out, "兑换");
        }
        for (Dac d : new Dac[]{da, db}) {
            if (d != null) {
                d.prices.add(new BigDecimal[]{BigDecimal.valueOf(Store.now()), price(st, d.symbol)});
            }
        }
        return obj("status", 1);
    }

    /** The holder that is the liquidity pool of a DAC. */
    static String pool(Dac d) {
        return "pool:" + d.dacId;
    }

    /** Price in stable tokens: 1 for a stable token, stake / liquid for a DAC token, 0 without a pool. */
    static BigDecimal price(Store st, String symbol) {
        if (st.stable(symbol) != null) {
            return BigDecimal.ONE;
        }
        Dac d = st.dacOfSymbol(symbol);
        if (d == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal liquid = st.balance(pool(d), d.symbol);
        return liquid.signum() == 0 ? BigDecimal.ZERO : st.balance(pool(d), d.stableSymbol).divide(liquid, 8, RoundingMode.HALF_UP);
    }

    static BigDecimal amount(String quantity) {
        if (quantity == null || quantity.trim().isEmpty()) {
            throw fail(10400103, "数量不能为空");
        }
        return new BigDecimal(quantity.trim().split("\\s+")[0]);
    }

    static String num(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> balance(Store st, String user, String symbol) {
        Dac d = st.dacOfSymbol(symbol);
        return obj("name", d != null ? d.dacName : symbol, "tokenIcon", st.tokenIcon(symbol), "symbol", symbol,
                "quantity", num(st.balance(user, symbol)) + " " + symbol, "pairToken", d != null ? d.stableSymbol : symbol,
                "exRatio", num(price(st, symbol)));
    }

    private static List<Object> stableList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Token t : r.store.stableTokens) {
            list.add(balance(r.store, r.user().userName, t.symbol));
        }
        return list;
    }

    /** The symbols a user holds: stable tokens first, then DAC tokens. */
    private static List<String> held(Store st, String user) {
        List<String> symbols = new ArrayList<>();
        for (Token t : st.stableTokens) {
            symbols.add(t.symbol);
        }
        for (Dac d : st.dacs) {
            if (st.balance(user, d.symbol).signum() > 0) {
                symbols.add(d.symbol);
            }
        }
        return symbols;
    }

    /** The user's tokens with their value in the first stable token ("<value> <unit>"), and the total. */
    private static Map<String, Object> assets(Req r, String valueKey) {
        Store st = r.store;
        String user = r.uid(r.q("userId") != null ? r.q("userId") : r.q("name"));
        String unit = st.stableTokens.get(0).symbol;
        BigDecimal total = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (String symbol : held(st, user)) {
            BigDecimal amount = st.balance(user, symbol), value = amount.multiply(price(st, symbol));
            total = total.add(value);
            if (r.q("symbol") == null || r.q("symbol").isEmpty() || r.q("symbol").equals(symbol)) {
                Dac d = st.dacOfSymbol(symbol);
                list.add(obj("name", d != null ? d.dacName : symbol, "icon", st.tokenIcon(symbol), "symbol", symbol,
                        "amount", num(amount), valueKey, num(value.setScale(4, RoundingMode.DOWN)) + " " + unit));
            }
        }
        list = page(list, r);
        return obj("count", list.size(), "list", list, "assets", num(total.setScale(4, RoundingMode.DOWN)) + " " + unit);
    }

    /** A user's transfers of one symbol (all symbols when null), newest first, as the history lists show them. */
    static List<Object> history(Store st, String user, String symbol) {
        List<Object> list = new ArrayList<>();
        for (Transfer t : st.transfers) {
            if ((user.equals(t.from) || user.equals(t.to)) && (symbol == null || symbol.isEmpty() || symbol.equals(t.symbol))) {
                boolean out = user.equals(t.from);
                String other = out ? t.to : t.from;
                list.add(obj("id", t.id, "from", t.from, "to", t.to, "symbol", t.symbol, "tokenIcon", st.tokenIcon(t.symbol),
                        "quantity", num(t.quantity), "createAt", t.createAt, "memo", t.memo, "transferPath", out ? "out" : "in",
                        "fromNickName", st.nickName(t.from), "fromAvatar", st.avatar(t.from), "toNickName", st.nickName(t.to),
                        "toAvatar", st.avatar(t.to), "nickName", st.nickName(other), "avatar", st.avatar(other)));
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Market rows of the DACs that match: price, cap, holders and the change over the period. */
    private static List<Map<String, Object>> market(Store st, String period, Predicate<Dac> match) {
        long seconds = "days7".equals(period) ? 7 * 86400 : "month1".equals(period) ? 30 * 86400 : 86400;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dac d : st.dacs) {
            if (!match.test(d)) {
                continue;
            }
            BigDecimal now = price(st, d.symbol), then = now;
            for (BigDecimal[] p : d.prices) {
                if (p[0].longValue() <= Store.now() - seconds) {
                    then = p[1];
                }
            }
            BigDecimal change = then.signum() == 0 ? BigDecimal.ZERO : now.subtract(then).divide(then, 6, RoundingMode.HALF_UP);
            int holders = 0;
            for (Map.Entry<String, Map<String, BigDecimal>> e : st.balances.entrySet()) {
                holders += st.account(e.getKey()) != null && st.balance(e.getKey(), d.symbol).signum() > 0 ? 1 : 0;
            }
            list.add(obj("id", list.size() + 1, "dacId", d.dacId, "dacName", d.dacName, "tokenName", d.dacName, "tokenSymbol", d.symbol,
                    "tokenIcon", d.avatar, "avatar", d.avatar, "marketCap", num(now.multiply(d.total).setScale(4, RoundingMode.DOWN)),
                    "exRatio", num(now), "change", num(change), "isUp", change.signum() > 0 ? "up" : change.signum() < 0 ? "down" : null,
                    "timePeriod", period, "tokenHolders", holders));
        }
        return list;
    }
}
