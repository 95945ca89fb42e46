/*
 * Stores Apache HttpClient cookies in the "cookies" SharedPreferences file, keyed by domain, path
 * and name joined with newlines. Each entry's value holds the expiry in milliseconds (or empty),
 * the secure flag and the cookie value. loadCookies rebuilds cookies from these entries, and
 * clearExpired uses it to find the entries to remove.
 */
package com.belnemex.httpClient;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/** Keeps cookies in SharedPreferences. */
public class CookiePreference {

	public static void addCookie(Context context, Cookie cookie) {
		Date expiry = cookie.getExpiryDate();
		// A cookie with the same domain, path and name overwrites the earlier entry.
		context.getSharedPreferences("cookies", 0).edit().putString(cookie.getDomain() + "\n" + cookie.getPath() + "\n"
				+ cookie.getName(), (expiry == null ? "" : expiry.getTime()) + "\n" + cookie.isSecure() + "\n"
				+ cookie.getValue()).commit();
	}

	public static void clearAll(Context context) {
		context.getSharedPreferences("cookies", 0).edit().clear().commit();
	}

	public static boolean clearExpired(Context context, Date date) {
		boolean cleared = false;
		for (Map.Entry<String, Cookie> e : loadCookies(context).entrySet())
			if (e.getValue().isExpired(date))
				cleared |= context.getSharedPreferences("cookies", 0).edit().remove(e.getKey()).commit();
		return cleared;
	}

	public static Map<String, Cookie> loadCookies(Context context) {
		Map<String, Cookie> cookies = new HashMap<>();
		for (Map.Entry<String, ?> e : context.getSharedPreferences("cookies", 0).getAll().entrySet()) {
			// The limit of 6 keeps any newlines in the cookie value inside s[5]. For example, key
			// "a.com\n/\nid" with value "\nfalse\nx" gives an empty s[3], so the expiry is null.
			String[] s = (e.getKey() + "\n" + e.getValue()).split("\n", 6);
			BasicClientCookie cookie = new BasicClientCookie(s[2], s[5]);
			cookie.setDomain(s[0]);
			cookie.setPath(s[1]);
			cookie.setExpiryDate(s[3].isEmpty() ? null : new Date(Long.parseLong(s[3])));
			cookie.setSecure(s[4].equals("true"));
			cookies.put(e.getKey(), cookie);
		}
		return cookies;
	}
}
