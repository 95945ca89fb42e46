package com.belnemex.httpClient;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * A persistent cookie store which implements the Apache HttpClient
 * {@link CookieStore} interface. Cookies are kept through
 * {@link CookiePreference}.
 */
public class PersistentCookieStore implements CookieStore {

	private Context mContext;

	/**
	 * Every read, write and purge goes through CookiePreference with this context.
	 */
	public PersistentCookieStore(Context context) {
		this.mContext = context;
		// 清除过期cookie
		clearExpired(new Date());
	}

	public void addCookie(Cookie cookie) {
		CookiePreference.addCookie(mContext, cookie);
	}

	public void clear() {
		CookiePreference.clearAll(mContext);
	}

	public boolean clearExpired(Date date) {
		return CookiePreference.clearExpired(mContext, date);
	}

	public List<Cookie> getCookies() {
		// The values are copied into a new list, so callers that edit the returned list leave the
		// stored cookies unchanged.
		return new ArrayList<Cookie>(CookiePreference.loadCookies(mContext).values());
	}

}
