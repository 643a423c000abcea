// Part of the stand-in for the app's backend server (BackendStandIn): stands in for the SMS
// gateway. Each send makes a fresh random 6-digit code, prints it on the console (where a person
// running the app reads it) and keeps it for lastCode(tel) (where a test reads it); the code is
// checked later together with the versionNo the send returned, and used up when accepted; verify
// answers a wrong code with the failure ERR_CODE_INVALID.
package backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SmsGateway {

    private record Sent(String tel, int types, String code) {
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Sent> byVersionNo = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    /** Sends a code to tel for the purpose types; returns its versionNo. */
    public String send(String tel, int types) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String versionNo = BackendStandIn.newId();
        byVersionNo.put(versionNo, new Sent(tel, types, code));
        lastCodes.put(tel, code);
        System.out.println("[backend] SMS to " + tel + ": code " + code + " (types " + types + ", versionNo " + versionNo + ")");
        return versionNo;
    }

    /** Whether code is the one sent to tel for types under versionNo; an accepted code is used up. */
    public boolean check(String tel, int types, String versionNo, String code) {
        Sent sent = versionNo == null ? null : byVersionNo.get(versionNo);
        boolean ok = sent != null && sent.tel().equals(tel) && sent.types() == types && sent.code().equals(code);
        if (ok) byVersionNo.remove(versionNo);
        return ok;
    }

    /** check, failing with ERR_CODE_INVALID when the code is not accepted. */
    public void verify(String tel, int types, String versionNo, String code) throws BackendStandIn.Fail {
        if (!check(tel, types, versionNo, code)) throw new BackendStandIn.Fail("ERR_CODE_INVALID", "验证码错误");
    }

    /** The last code sent to tel, or null. */
    public String lastCode(String tel) {
        return lastCodes.get(tel);
    }
}
