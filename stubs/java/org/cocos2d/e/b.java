// Stand-in for the cocos2d sound engine (org.cocos2d.e.b): d() gives the shared engine, h() stops its sounds; no engine runs here.
package org.cocos2d.e;

public class b {
	private static final b engine = new b();

	public static b d() {
		return engine;
	}

	public void h() {
	}
}
