// Part of the stand-in for the app's REST server, which can't be had: the server's state, held in
// memory and loaded from backend/seed.json at start.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.fail;
import static backend.BackendServer.first;

/**
 * Everything the server knows. Users are keyed by user name (the app sends it as userId); the
 * community treasury of a DAC is the balance holder named by its dacId. Times are epoch seconds.
 */
class Store {

    static class Account {
        String userName, password, mobile, email, nickName, avatar, gender, profile, address, birthday;
        String faceId, unionId, openId, pushToken;
        List<String> blacklist = new ArrayList<>();
    }

    static class Group {
        String comId, name, icon, profile, owner;
        List<String> members = new ArrayList<>();
    }

    static class Dac {
        String dacId, dacName, symbol, avatar, dacProfile, mode, creater, androidCelebrity, stableSymbol = "DCEP";
        /** total supply; the pool (holder "pool:<dacId>") holds DAC tokens against stableSymbol tokens */
        BigDecimal total;
        long createdAt, lastPeriodTime, periodLength = 2592000;
        int seats = 3;
        List<String> members = new ArrayList<>(), custodians = new ArrayList<>(), removed = new ArrayList<>();
        List<String> frozen = new ArrayList<>(), imChannels = new ArrayList<>();
        List<Map<String, Object>> assign = new ArrayList<>();
        /** voter -> the candidates they vote for in the current election */
        Map<String, List<String>> votes = new LinkedHashMap<>();
        /** [time, price] after each change of the pool */
        List<BigDecimal[]> prices = new ArrayList<>();
    }

    static class Token {
        String symbol, name, icon;
    }

    static class Invitation {
        String owner, code, fullname, email, expiresAt;
        long createdAt, updatedAt;
        boolean used;
    }

    static class Post {
        String postId, userId, dacId, content, images, video, videoThumbnail;
        int id, top, views;
        long createAt;
        boolean isPrivate, isDelete;
        List<String> likers = new ArrayList<>();
    }

    static class Comment {
        String commentId, upID, dacId, userId, content, images, video, videoThumbnail, reply, type;
        int id;
        long createAt;
        boolean deleted;
    }

    static class Task {
        /** type is "daily" (action names what it rewards) or "given" */
        String taskId, dacId, title, description, type, action, creater;
        int status = 1, rewardValue, limit;
        long createAt, expiration;
        /** executor -> 1 assigned, 2 done */
        Map<String, Integer> executors = new LinkedHashMap<>();
        List<String> readBy = new ArrayList<>();
    }

    static class Reward {
        String dacId, taskId, executor, title;
        int id, rewardValue, status;
        long createAt;
    }

    static class Proposal {
        String proposalName, dacId, title, description, proposer, toAccount, period;
        int type, threshold, status = 1, seats;
        BigDecimal toAmount;
        long createAt, expiration;
        List<String> users = new ArrayList<>();
        /** custodian -> 1 approve, 2 disapprove */
        Map<String, Integer> approvals = new LinkedHashMap<>();
    }

    static class Transfer {
        int id;
        String from, to, symbol, memo;
        BigDecimal quantity;
        long createAt;
    }

    /** A system line in the stream of a task or a proposal. */
    static class Event {
        String streamId, name, description;
        long createAt;
    }

    List<Account> accounts = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Dac> dacs = new ArrayList<>();
    List<Token> stableTokens = new ArrayList<>();
    Map<String, Map<String, BigDecimal>> balances = new HashMap<>();
    List<Invitation> invitations = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Task> tasks = new ArrayList<>();
    List<Reward> rewards = new ArrayList<>();
    List<Proposal> proposals = new ArrayList<>();
    List<Transfer> transfers = new ArrayList<>();
    List<Event> events = new ArrayList<>();
    /** placeholder pictures of the seed (name -> base64 PNG), served at oss/files/seed/<name> */
    Map<String, String> images = new HashMap<>();
    /** user|taskId|day -> times a daily task was rewarded that day */
    Map<String, Integer> dailyDone = new HashMap<>();

    transient Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>(), emailCodes = new HashMap<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient Map<String, Object> version;
    private transient int seq = 1000;

    static Store load(String url) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            String seed = new String(BackendServer.readAll(in), StandardCharsets.UTF_8).replace("{server}", url);
            Store s = BackendServer.GSON.fromJson(seed, Store.class);
            for (Map.Entry<String, String> image : s.images.entrySet()) {
                s.files.put("seed/" + image.getKey(), Base64.getDecoder().decode(image.getValue()));
            }
            s.version = version(url, 1, "1.0.0", "", false);
            for (Dac d : s.dacs) {
                d.prices.add(new BigDecimal[]{BigDecimal.valueOf(d.createdAt), Wallet.price(s, d.symbol)});
                Tasks.addDailyTasks(s, d);
            }
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> version(String url, int code, String name, String describe, boolean force) {
        return BackendServer.obj("versionCode", code, "versionName", name, "describe", describe,
                "downloadUrl", url + "download/app-" + name + ".apk", "downloadPath", "app-" + name + ".apk", "isForce", force);
    }

    /** The bytes served for any download/<name>.apk. */
    byte[] apk() {
        byte[] b = new byte[256 * 1024];
        Arrays.fill(b, (byte) 'A');
        return b;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    int nextNumber() {
        return ++seq;
    }

    String newToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.userName);
        return token;
    }

    Account account(String userName) {
        return first(accounts, a -> a.userName.equals(userName));
    }

    Account mustAccount(String userName) {
        Account a = account(userName);
        if (a == null) {
            throw fail(10000202, "用户不存在");
        }
        return a;
    }

    Group group(String comId) {
        Group g = first(groups, x -> x.comId.equals(comId));
        if (g == null) {
            throw fail(10100201, "群聊不存在");
        }
        return g;
    }

    Dac dac(String dacId) {
        Dac d = first(dacs, x -> x.dacId.equals(dacId));
        if (d == null) {
            throw fail(10200201, "社区不存在");
        }
        return d;
    }

    /** The DAC whose token has this symbol, or null for a stable token. */
    Dac dacOfSymbol(String symbol) {
        return first(dacs, d -> d.symbol.equals(symbol));
    }

    Token stable(String symbol) {
        return first(stableTokens, t -> t.symbol.equals(symbol));
    }

    String tokenIcon(String symbol) {
        Dac d = dacOfSymbol(symbol);
        Token t = stable(symbol);
        return d != null ? d.avatar : t != null ? t.icon : null;
    }

    BigDecimal balance(String holder, String symbol) {
        BigDecimal b = balances.computeIfAbsent(holder, k -> new HashMap<>()).get(symbol);
        return b == null ? BigDecimal.ZERO : b;
    }

    /** Moves an amount between two holders and records it; either side may be null (minted / burnt). */
    void move(String from, String to, String symbol, BigDecimal amount, String memo) {
        if (amount.signum() <= 0) {
            throw fail(10400103, "数量必须大于0");
        }
        if (from != null) {
            if (balance(from, symbol).compareTo(amount) < 0) {
                throw fail(10400101, "余额不足");
            }
            balances.get(from).put(symbol, balance(from, symbol).subtract(amount));
        }
        if (to != null) {
            balances.computeIfAbsent(to, k -> new HashMap<>()).put(symbol, balance(to, symbol).add(amount));
        }
        Transfer t = new Transfer();
        t.id = nextNumber();
        t.from = from;
        t.to = to;
        t.symbol = symbol;
        t.quantity = amount;
        t.memo = memo;
        t.createAt = now();
        transfers.add(t);
    }

    /** The name and avatar a holder shows: a user's, or for a DAC treasury or pool the DAC's. */
    String nickName(String holder) {
        Account a = holder == null ? null : account(holder);
        Dac d = a != null || holder == null ? null : first(dacs, x -> holder.equals(x.dacId) || holder.equals("pool:" + x.dacId));
        return a != null ? a.nickName : d == null ? holder : holder.startsWith("pool:") ? d.dacName + " 流动池" : d.dacName;
    }

    String avatar(String holder) {
        Account a = holder == null ? null : account(holder);
        Dac d = a != null || holder == null ? null : first(dacs, x -> holder.equals(x.dacId) || holder.equals("pool:" + x.dacId));
        return a != null ? a.avatar : d == null ? null : d.avatar;
    }
}
