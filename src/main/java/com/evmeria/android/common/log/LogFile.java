package com.evmeria.android.common.log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Writes timestamped entries to one file. Above maxSize, each new entry trims the oldest text so
 * the file stays near that size.
 */
public final class LogFile {
	/**
	 * Limit in bytes, 24576 = 24 × 1024. It is compared with File.length(), which counts bytes,
	 * while trimming counts characters.
	 */
	private final long maxSize = 24576;

	private String path;
	private LogSink sink;
	private boolean enabled = true;

	public LogFile(String path) {
		this.path = path;
		this.sink = null;
	}
	/**
	 * Replaces f with content encoded as UTF-8. Returns false for null or empty content, when the
	 * parent directory cannot be created, or when writing fails.
	 */
	private static boolean writeFile(File f, String content) {
		boolean written = false;
		if (content != null && !"".equals(content)) {
			if (f.getParentFile().exists() || f.getParentFile().mkdirs()) {
				if (f.exists()) {
					f.delete();
				}
				OutputStreamWriter sw = null;
				StringReader sr = null;
				try {
					sw = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
					char[] buffer = new char[1024];
					sr = new StringReader(content);
					int c;
					while ((c = sr.read(buffer)) != -1) {
						sw.write(buffer, 0, c);
					}
					sw.flush();
					sr.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return written;
				} catch (IOException e) {
					e.printStackTrace();
					return written;
				} finally {
					// a failed close reports failure
					if (sw != null) {
						try {
							sw.close();
						} catch (IOException e) {
							e.printStackTrace();
							return written;
						}
					}
					if (sr != null) {
						sr.close();
					}
				}
				written = true;
			}
		}
		return written;
	}

	/**
	 * Appends content to f. Returns false for a null file, null or empty content, a parent
	 * directory that cannot be created, or a failed write. The writer uses the platform default charset, not UTF-8.
	 */
	private static boolean appendFile(File f, String content) {
		boolean written = false;
		if (content != null && !"".equals(content)) {
			if ((f == null) || (!(f.getParentFile().exists() || f.getParentFile().mkdirs())))
				return written;
			OutputStreamWriter sw = null;
			BufferedReader br = null;
			try {
				sw = new OutputStreamWriter(new FileOutputStream(f, true));
				ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getBytes("UTF-8"));
				br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				char[] buffer = new char[1024];
				int c;
				while ((c = br.read(buffer)) != -1) {
					sw.write(buffer, 0, c);
				}
				sw.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return written;
			} catch (IOException e) {
				e.printStackTrace();
				return written;
			} finally {
				// a failed close reports failure
				if (sw != null) {
					try {
						sw.close();
					} catch (IOException e) {
						e.printStackTrace();
						return written;
					}
				}
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
						return written;
					}
				}
			}
			written = true;
		}
		return written;
	}

	/**
	 * Ignores null or empty input. Each entry is preceded by a header line holding the current
	 * time as yyyy-MM-dd HH:mm:ss.
	 */
	public final void append(String s) {
		if (s == null || "".equals(s)) {
			return;
		}
		s = "\n**************** "
				+ (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(Calendar.getInstance().getTime())
				+ " ****************\n" + s;
		File file = new File(this.path);
		// A missing file has length 0, so the first entry takes the append branch, which creates
		// the file.
		if (file.length() > maxSize) {
			FileInputStream fin = null;
			InputStreamReader reader;
			try {
				StringBuffer sb = new StringBuffer();
				fin = new FileInputStream(file);
				reader = new InputStreamReader(fin, "UTF-8");
				char[] buffer = new char[1024];
				int len;

				while ((len = reader.read(buffer)) != -1) {
					sb.append(buffer, 0, len);
				}

				reader.close();
				fin.close();

				// drop as many leading characters as the new entry has, then rewrite the whole file
				sb.delete(0, s.length());
				sb.append(s).append("\n");

				LogFile.writeFile(file, sb.toString());
			} catch (FileNotFoundException fe) {
				fe.printStackTrace();
			} catch (IOException ie) {
				ie.printStackTrace();
			} catch (OutOfMemoryError oome) {
				
			} finally {
				if (fin != null) {
					try {
						fin.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			LogFile.appendFile(file, s);
		}
	}
}
