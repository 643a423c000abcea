// Stand-in for PersistentCookieJar's SetCookieCache (not served): the cookies in memory, one per
// name, domain and path; a newer cookie replaces the one it matches.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;

public class SetCookieCache {
    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    /** The key a cookie is kept under (also SharedPrefsCookiePersistor's). */
    public static String keyOf(Cookie cookie) {
        // The library also tells cookies apart by their secure and host-only flags; this key
        // ignores both.
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public synchronized void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) mCookies.put(keyOf(cookie), cookie);
    }

    public synchronized void remove(Cookie cookie) {
        mCookies.remove(keyOf(cookie));
    }

    public synchronized List<Cookie> all() {
        return new ArrayList<>(mCookies.values());
    }
}
