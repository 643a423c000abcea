// Stand-in for the app's backend server (not available): a small in-memory HTTP server on
// localhost that answers the app's API under /issue-xz/api/<path>/<millis> the way ApiService,
// ParamInterceptor, ApiCaller and the beans expect (form, multipart and GET requests signed with
// sig, HTTP 200 with the envelope {success "T"/"F", errorCode, message, module}, a token issued at
// user/login), stands in for the SMS gateway (SmsGateway) and serves the H5 pages and the uploaded
// images. Endpoints are handlers in a map from path to handler: AccountApi adds the account ones;
// later parts add theirs with api(...) / openApi(...), and pages with page(...).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendStandIn {

    /** Answers one endpoint: returns the envelope's module (null gives "module": null) or throws Fail. */
    public interface Handler {
        Object handle(ApiRequest request) throws Fail;
    }

    /** A refused call: answered with success "F" and this errorCode and message. */
    public static class Fail extends Exception {
        public final String errorCode;

        public Fail(String errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }

    public static final String API_PREFIX = "/issue-xz/api/";

    private record Route(Handler handler, boolean needsToken) {
    }

    private record Served(String contentType, byte[] data) {
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Served> files = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> srcUser
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final SmsGateway sms = new SmsGateway();
    public final AccountApi accounts;
    public final CardApi cards;
    public final InvoiceApi invoices;
    public final IssueApi issues;
    private HttpServer server;
    private ExecutorService executor;

    public BackendStandIn() {
        accounts = new AccountApi(this);
        cards = new CardApi(this);
        invoices = new InvoiceApi(this);
        issues = new IssueApi(this);
        page("/xzIssueH5/userAgreement.html", "用户协议",
                "<p>欢迎使用本应用。注册或使用本应用即表示您同意本协议。</p>"
                        + "<p>一、您应提供真实、准确的手机号码与车辆信息，并妥善保管账号与密码。</p>"
                        + "<p>二、我们仅为办理ETC业务、查询账单与开具发票使用您的信息，不向无关第三方提供。</p>"
                        + "<p>三、如有疑问，请拨打客服电话咨询。</p>");
    }

    /** Starts on a free port of 127.0.0.1; returns the base URL, e.g. "http://127.0.0.1:41234". */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PREFIX, this::serveApi);
        server.createContext("/", this::serveFile);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor); // one thread: handlers see the state one call at a time
        server.start();
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code sent to tel, or null. */
    public String lastCode(String tel) {
        return sms.lastCode(tel);
    }

    /** Adds an endpoint that requires a known token ("user/queryUser", without the prefix). */
    public void api(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    /** Adds an endpoint that answers without a token (login, register, SMS). */
    public void openApi(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    /** Serves a small HTML page at path (e.g. "/xzIssueH5/etcBill.html"); body is HTML. */
    public void page(String path, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        serve(path, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves data at path (outside the API prefix). */
    public void serve(String path, String contentType, byte[] data) {
        files.put(path, new Served(contentType, data));
    }

    /** Issues a new token for srcUser. */
    public String issueToken(String srcUser) {
        String token = newId();
        tokens.put(token, srcUser);
        return token;
    }

    /** The user a token was issued to, or null. */
    public String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** A fresh random id: 32 hex digits. */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        String rest = exchange.getRequestURI().getPath().substring(API_PREFIX.length());
        int slash = rest.lastIndexOf('/');
        String path = slash < 0 ? rest : rest.substring(0, slash);
        String time = slash < 0 ? "" : rest.substring(slash + 1);
        try {
            Route route = routes.get(path);
            if (route == null || !time.matches("\\d+")) throw new Fail("ERR_NOT_FOUND", "接口不存在：" + rest);
            ApiRequest request = ApiRequest.read(exchange, path, time);
            String sig = request.get("sig");
            if (sig == null || !sig.equalsIgnoreCase(app.util2.SignUtils.sign(request.signedParams()))) {
                throw new Fail("ERR_SIGN_INVALID", "签名错误");
            }
            if (route.needsToken()) {
                request.tokenUser = userOfToken(request.get("token"));
                if (request.tokenUser == null) throw new Fail("ERR_TOKEN_INVALID", "登录信息已失效，请重新登录");
            }
            Object module = route.handler().handle(request);
            envelope.put("success", "T");
            envelope.put("errorCode", null);
            envelope.put("message", "成功");
            envelope.put("module", module);
        } catch (Fail f) {
            envelope.put("success", "F");
            envelope.put("errorCode", f.errorCode);
            envelope.put("message", f.getMessage());
            envelope.put("module", null);
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> " + envelope.get("success")
                + (envelope.get("errorCode") == null ? "" : " " + envelope.get("errorCode") + " " + envelope.get("message")));
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        Served served = files.get(exchange.getRequestURI().getPath());
        if (served == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, served.contentType(), served.data());
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs beside the app: java backend.BackendStandIn [port] (default 8089, the app's default port). */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn();
        String url = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] stand-in server at " + url + API_PREFIX + " (pages: " + List.copyOf(backend.files.keySet()) + ")");
    }
}
