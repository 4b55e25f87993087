package com.evmeria.android.common.net;

import com.evmeria.android.guestfeedback.network.Digest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps each API reply in a file of its own, named by the method and the request's parameters.
 */
public final class FileApiCache implements ApiCache {
	private final File dir;

	public FileApiCache(File dir) {
		this.dir = dir;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public File getFile(String method, Map params) {
		TreeMap key = new TreeMap(params);
		key.remove("method");
		return new File(dir, Digest.digest(method + key));
	}

	/** The parameters carry the API's name under "method". */
	@Override
	public boolean store(String data, Map params) {
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(getFile((String) params.get("method"), params));
			out.write(data.getBytes("UTF-8"));
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
