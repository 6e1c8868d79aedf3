// Part of the stand-in for the app's REST server, which can't be had: accounts, logins, SMS and
// e-mail codes, faces, bindings, profiles and invitations (IndexApi, MeApi, ApiServer).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Invitation;

import static backend.BackendServer.fail;
import static backend.BackendServer.filter;
import static backend.BackendServer.first;
import static backend.BackendServer.obj;

class Accounts {

    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.open("POST /v1/account/login", Accounts::login);
        s.open("POST /account/login", Accounts::login);
        s.open("POST /v1/account/oneLogin", Accounts::oneLogin);
        s.open("POST /v1/account/loginNew", Accounts::oneLogin);
        s.open("POST /v1/account/sendSMS", r -> {
            String mobile = r.b("mobile");
            if (mobile == null || !mobile.matches("\\+?\\d{5,15}")) {
                throw fail(10000303, "请输入正确的手机号");
            }
            String code = code(6);
            r.store.smsCodes.put(mobile, code);
            // The code is only printed to the server console, not sent as a text message; a test
            // can read it back with BackendServer.lastSmsCode.
            System.out.println("[backend] SMS code for " + mobile + " (type " + r.b("type") + "): " + code);
            return null;
        });
        s.open("POST /v1/account/signup", Accounts::signup);
        s.open("POST /v1/account/checkInvitation", r -> obj("status", invitation(r.store, r.b("code")) != null ? 1 : 0));
        s.open("POST /v1/account/checkUserName", r -> obj("status", r.store.account(r.b("userName")) == null ? 1 : 0));
        s.open("POST /v1/account/checkFullName", r -> obj("fullName", r.b("fullName") == null ? null : r.b("fullName").trim()));
        s.open("POST /v1/account/face/reg", Accounts::face);
        s.open("POST /v1/account/face/getUid", Accounts::face);
        s.open("POST /v1/account/face/check", r -> obj("status", byFace(r.store, r.b("faceId")) != null ? 1 : 0));
        s.open("POST /v1/account/password/verification", r -> {
            Account a = byEmail(r.store, r.b("email"));
            if (a != null) {
                String code = code(6);
                r.store.emailCodes.put(a.email, code);
                // The e-mail code is only printed here, not mailed, and password/reset only checks
                // it against this code and changes no password.
                System.out.println("[backend] e-mail code for " + a.email + ": " + code);
            }
            return obj("status", a != null ? 1 : 0);
        });
        s.open("POST /v1/account/password/reset", r -> {
            String code = r.store.emailCodes.get(r.b("email"));
            boolean ok = code != null && code.equals(r.b("verificationCode"));
            if (ok) {
                r.store.emailCodes.remove(r.b("email"));
            }
            return obj("status", ok ? 1 : 0);
        });
        s.open("POST /v1/account/username/send", r -> {
            Account a = byEmail(r.store, r.b("email"));
            if (a != null) {
                // Only printed to the console, not mailed.
                System.out.println("[backend] mail to " + a.email + ": your user name is " + a.userName);
            }
            return obj("status", a != null ? 1 : 0);
        });

        s.on("POST /v1/account/bindMobile", r -> {
            checkSms(r.store, r.b("mobile"), r.b("sms"));
            Account owner = byMobile(r.store, r.b("mobile"));
            if (owner != null && owner != r.user()) {
                throw fail(10000102, "手机号已被其他账号绑定");
            }
            r.user().mobile = r.b("mobile");
            return null;
        });
        s.on("POST /v1/account/bindWeixin", r -> {
            r.user().unionId = r.b("unionId");
            r.user().openId = r.b("openId");
            return null;
        });
        s.on("POST /v1/account/bindFaceId", r -> {
            Account owner = byFace(r.store, r.b("faceId"));
            if (r.b("faceId") == null) {
                throw fail(10000204, "未检测到人脸");
            }
            if (owner != null && owner != r.user()) {
                throw fail(10000104, "人脸已绑定其他账号");
            }
            r.user().faceId = r.b("faceId");
            return null;
        });
        s.on("POST /v1/account/face/match", r -> {
            // the new picture must show the face the user bound
            String uid = faceUid(r.b("facePic1"));
            // A face id here is a hash of the picture text (faceUid), so only the very same
            // picture matches, never another photo of the same face.
            boolean match = uid.equals(r.user().faceId);
            return obj("faceUid", match ? uid : null, "isMatch", match);
        });
        s.on("GET /v1/account/securityCenter", r -> {
            Account a = r.user();
            boolean mobile = a.mobile != null, face = a.faceId != null, weixin = a.unionId != null || a.openId != null;
            int level = (mobile ? 1 : 0) + (face ? 1 : 0) + (weixin ? 1 : 0);
            return obj("level", String.valueOf(level), "isBindMobile", mobile, "isBindFaceId", face, "isBindWeixin", weixin,
                    "isBindAppleId", false, "mobile", a.mobile);
        });
        s.on("GET /v1/account/profile", r -> profile(r.store.mustAccount(r.uid(r.q("userId")))));
        s.on("POST /account/profile/show", r -> {
            Map<String, Object> p = profile(r.store.mustAccount(r.uid(r.b("name"))));
            p.put("name", p.remove("userName"));
            return p;
        });
        s.on("POST /v1/account/profile/update", r -> {
            update(r);
            return obj("status", 1);
        });
        s.on("POST /account/profile/set", r -> {
            update(r);
            return "success";
        });
        s.on("POST /v1/account/invitation/list", r -> obj("data", recentInvitations(r.store, r.user().userName)));
        s.on("POST /v1/account/invitation/generate", r -> {
            List<Invitation> recent = recentInvitations(r.store, r.user().userName);
            if (recent.size() >= 5) {
                throw fail(10000401, "24小时内最多发出5个邀请");
            }
            if (r.b("email") == null || !r.b("email").contains("@")) {
                throw fail(10000402, "邮箱格式不正确");
            }
            Invitation i = new Invitation();
            i.owner = r.user().userName;
            i.code = code(8);
            i.fullname = r.b("fullname");
            i.email = r.b("email");
            i.createdAt = i.updatedAt = Store.now();
            i.expiresAt = Instant.ofEpochSecond(i.createdAt + 7 * 86400).toString();
            r.store.invitations.add(i);
            // The invitation code is only printed, not mailed.
            System.out.println("[backend] invitation mail to " + i.email + ": code " + i.code);
            return obj("fullname", i.fullname, "code", i.code, "expiresAt", i.expiresAt);
        });
    }

    private static Object login(Req r) {
        Account a = r.store.account(r.b("userName"));
        if (a == null || a.password == null || !a.password.equals(r.b("password"))) {
            throw fail(10000201, "账号或密码错误");
        }
        return session(r.store, a);
    }

    /** Face, SMS, WeChat or carrier (one-key) login; SMS and WeChat register an unknown user. */
    private static Object oneLogin(Req r) {
        Store st = r.store;
        Account a;
        if (r.b("faceId") != null) {
            a = byFace(st, r.b("faceId"));
            if (a == null) {
                throw fail(10000203, "该人脸未绑定账号");
            }
        } else if (r.b("mobile") != null) {
            checkSms(st, r.b("mobile"), r.b("sms"));
            a = byMobile(st, r.b("mobile"));
            if (a == null) {
                a = create(st, "u" + r.b("mobile"), r.b("mobile"));
                a.mobile = r.b("mobile");
            }
        } else if (r.b("unionId") != null || r.b("openId") != null) {
            a = first(st.accounts, x -> r.b("unionId") != null ? r.b("unionId").equals(x.unionId) : r.b("openId").equals(x.openId));
            if (a == null) {
                String id = r.b("unionId") != null ? r.b("unionId") : r.b("openId");
                a = create(st, "wx" + id.replaceAll("\\W", ""), r.b("nickName"));
                a.unionId = r.b("unionId");
                a.openId = r.b("openId");
                a.avatar = r.b("avatar");
            }
        } else if (r.b("mobileToken") != null) {
            // Carrier one-key login always fails in this stub, whatever the token.
            throw fail(10000304, "本机号码认证不可用，请使用短信验证码登录");
        } else {
            throw fail(10000001, "缺少登录凭证");
        }
        return session(st, a);
    }

    private static Object signup(Req r) {
        if (r.b("userName") == null || r.b("password") == null) {
            throw fail(10000001, "用户名和密码不能为空");
        }
        if (r.store.account(r.b("userName")) != null) {
            throw fail(10000101, "用户已存在");
        }
        Invitation invitation = null;
        if (r.b("invitationCode") != null) {
            invitation = invitation(r.store, r.b("invitationCode"));
            if (invitation == null) {
                throw fail(10000403, "邀请码无效");
            }
            invitation.used = true;
            invitation.updatedAt = Store.now();
        }
        Account a = create(r.store, r.b("userName"), r.b("fullName"));
        a.password = r.b("password");
        a.faceId = r.b("faceId");
        a.avatar = r.b("photo");
        a.email = invitation != null ? invitation.email : null;
        return session(r.store, a);
    }

    private static Account create(Store st, String userName, String nickName) {
        Account a = new Account();
        a.userName = userName;
        a.nickName = nickName != null ? nickName : userName;
        st.accounts.add(a);
        return a;
    }

    private static Object session(Store st, Account a) {
        return obj("accessToken", st.newToken(a), "expiresIn", 7 * 86400, "name", a.userName,
                "imToken", a.userName, "permissions", "user", "mobileBind", a.mobile != null);
    }

    private static Object face(Req r) {
        if (r.b("facePic") == null || r.b("facePic").isEmpty()) {
            throw fail(10000204, "未检测到人脸");
        }
        String uid = faceUid(r.b("facePic"));
        return obj("faceUid", uid, "exists", byFace(r.store, uid) != null);
    }

    /** The face id of a picture: the same picture gives the same id. */
    static String faceUid(String picture) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(String.valueOf(picture).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("face-");
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkSms(Store st, String mobile, String sms) {
        String code = mobile == null ? null : st.smsCodes.get(mobile);
        if (code == null || !code.equals(sms)) {
            throw fail(10000301, "验证码错误");
        }
    }

    private static void update(Req r) {
        Account a = r.user();
        a.nickName = or(r.b("nickName"), a.nickName);
        a.avatar = or(r.b("avatar"), a.avatar);
        a.gender = or(r.b("gender"), a.gender);
        a.address = or(r.b("address"), a.address);
        a.profile = or(r.b("profile"), a.profile);
        a.birthday = or(r.b("birthday"), a.birthday);
    }

    static String or(String value, String old) {
        return value != null ? value : old;
    }

    static Map<String, Object> profile(Account a) {
        return obj("userName", a.userName, "nickName", a.nickName, "avatar", a.avatar, "gender", a.gender,
                "profile", a.profile, "address", a.address, "birthday", a.birthday);
    }

    private static List<Invitation> recentInvitations(Store st, String owner) {
        return filter(st.invitations, i -> i.owner.equals(owner) && i.createdAt > Store.now() - 86400);
    }

    private static Invitation invitation(Store st, String code) {
        return first(st.invitations, i -> i.code.equals(code) && !i.used && Instant.parse(i.expiresAt).getEpochSecond() > Store.now());
    }

    private static Account byFace(Store st, String faceId) {
        return faceId == null ? null : first(st.accounts, a -> faceId.equals(a.faceId));
    }

    private static Account byMobile(Store st, String mobile) {
        return mobile == null ? null : first(st.accounts, a -> mobile.equals(a.mobile));
    }

    private static Account byEmail(Store st, String email) {
        return email == null ? null : first(st.accounts, a -> email.equalsIgnoreCase(a.email));
    }

    private static String code(int length) {
        StringBuilder sb = new StringBuilder();
        String digits = length == 6 ? "0123456789" : "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < length; i++) {
            sb.append(digits.charAt(RANDOM.nextInt(digits.length())));
        }
        return sb.toString();
    }
}
