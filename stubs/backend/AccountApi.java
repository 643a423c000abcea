// Part of the stand-in for the app's backend server (BackendStandIn): the account endpoints
// (SMS code, register and reset, login, change password, profile, avatar upload, feedback) over
// accounts kept in memory. Passwords are kept as the MD5 hex the app sends; modules carry the
// fields of the app's beans LoginBean and QueryUserBean.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountApi {

    /** One user account. */
    public static final class Account {
        public final String tel;
        public final String srcUser;
        public String password; // MD5 hex
        public int sex = -1;    // spinner indices; -1 = not set
        public int age = -1;
        public String address;
        public String image;    // avatar URL on this server

        Account(String tel, String srcUser, String password) {
            this.tel = tel;
            this.srcUser = srcUser;
            this.password = password;
        }
    }

    private final BackendStandIn server;
    private final Map<String, Account> byTel = new ConcurrentHashMap<>();
    private final Map<String, Account> bySrcUser = new ConcurrentHashMap<>();
    private final List<String> opinions = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger serial = new AtomicInteger(10000);

    AccountApi(BackendStandIn server) {
        this.server = server;
        server.openApi("msg/register/send", this::sendCode);
        server.openApi("user/register", this::register);
        server.openApi("user/login", this::login);
        server.api("user/modify", this::modifyPassword);
        server.api("user/queryUser", this::queryUser);
        server.api("user/modifyUser", this::modifyUser);
        server.api("user/upload", this::upload);
        server.api("opinion/add", this::addOpinion);
    }

    /** Creates an account (for tests that start logged out but registered); returns its srcUser. */
    public String addUser(String tel, String plainPassword) {
        return create(tel, common.util.ToastUtil.md5(plainPassword)).srcUser;
    }

    public Account byTel(String tel) {
        return byTel.get(tel);
    }

    /** The account of srcUser, or a failure the app shows. */
    public Account bySrcUser(String srcUser) throws BackendStandIn.Fail {
        Account account = srcUser == null ? null : bySrcUser.get(srcUser);
        if (account == null) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "用户不存在");
        return account;
    }

    /** Feedback texts received by opinion/add, oldest first. */
    public List<String> opinions() {
        return new ArrayList<>(opinions);
    }

    private Account create(String tel, String password) {
        Account account = new Account(tel, "U" + serial.incrementAndGet(), password);
        byTel.put(tel, account);
        bySrcUser.put(account.srcUser, account);
        return account;
    }

    // msg/register/send: tel, vehiclePlateNo, vehiclePlateColor, types (1 register, 2 reset, 3 bind card) -> versionNo
    private Object sendCode(ApiRequest r) throws BackendStandIn.Fail {
        String tel = r.need("tel", "手机号不能为空");
        int types = r.getInt("types", 0);
        if (types < 1 || types > 3) throw new BackendStandIn.Fail("ERR_PARAM", "短信类型错误");
        return server.sms.send(tel, types);
    }

    // user/register: tel, types (1 new account, 2 new password), securityCode, versionNo, password (MD5)
    private Object register(ApiRequest r) throws BackendStandIn.Fail {
        String tel = r.need("tel", "手机号不能为空");
        String password = r.need("password", "密码不能为空");
        int types = r.getInt("types", 0);
        if (types != 1 && types != 2) throw new BackendStandIn.Fail("ERR_PARAM", "注册类型错误");
        if (types == 1 && byTel.containsKey(tel)) throw new BackendStandIn.Fail("ERR_USER_EXIST", "用户已存在");
        if (types == 2 && !byTel.containsKey(tel)) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "用户不存在");
        server.sms.verify(tel, types, r.get("versionNo"), r.get("securityCode"));
        if (types == 1) create(tel, password);
        else byTel.get(tel).password = password;
        return null;
    }

    // user/login: tel, password (MD5) -> LoginBean {token, srcUser, ticketId}
    private Object login(ApiRequest r) throws BackendStandIn.Fail {
        Account account = byTel.get(r.need("tel", "手机号不能为空"));
        if (account == null) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "用户不存在");
        if (!account.password.equalsIgnoreCase(r.get("password") == null ? "" : r.get("password"))) {
            throw new BackendStandIn.Fail("ERR_PASSWORD", "密码错误");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", server.issueToken(account.srcUser));
        bean.put("srcUser", account.srcUser);
        bean.put("ticketId", "");
        return bean;
    }

    // user/modify: tel, oldPassword (MD5), newPassword (MD5)
    private Object modifyPassword(ApiRequest r) throws BackendStandIn.Fail {
        Account account = byTel.get(r.need("tel", "手机号不能为空"));
        if (account == null) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "用户不存在");
        if (!account.password.equalsIgnoreCase(r.get("oldPassword") == null ? "" : r.get("oldPassword"))) {
            throw new BackendStandIn.Fail("ERR_PASSWORD", "原密码错误");
        }
        account.password = r.need("newPassword", "新密码不能为空");
        return null;
    }

    // GET user/queryUser: srcUser -> QueryUserBean {tel, image, sex, age, address}
    private Object queryUser(ApiRequest r) throws BackendStandIn.Fail {
        Account account = bySrcUser(r.get("srcUser"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("tel", account.tel);
        bean.put("image", account.image);
        bean.put("sex", account.sex);
        bean.put("age", account.age);
        bean.put("address", account.address);
        return bean;
    }

    // user/modifyUser: srcUser, sex, age, address
    private Object modifyUser(ApiRequest r) throws BackendStandIn.Fail {
        Account account = bySrcUser(r.get("srcUser"));
        account.sex = r.getInt("sex", account.sex);
        account.age = r.getInt("age", account.age);
        if (r.get("address") != null) account.address = r.get("address");
        return null;
    }

    // user/upload (multipart): part image, srcUser -> the avatar's URL, served by this server
    private Object upload(ApiRequest r) throws BackendStandIn.Fail {
        Account account = bySrcUser(r.get("srcUser"));
        ApiRequest.Upload image = r.uploads.get("image");
        if (image == null || image.data().length == 0) throw new BackendStandIn.Fail("ERR_PARAM", "请选择图片");
        String path = "/image/" + account.srcUser + "/" + serial.incrementAndGet();
        String type = image.contentType().startsWith("image/") ? image.contentType() : "image/jpeg";
        server.serve(path, type, image.data());
        account.image = r.hostUrl + path;
        return account.image;
    }

    // opinion/add: srcUser, context
    private Object addOpinion(ApiRequest r) throws BackendStandIn.Fail {
        bySrcUser(r.get("srcUser"));
        opinions.add(r.need("context", "意见内容不能为空"));
        return null;
    }
}
