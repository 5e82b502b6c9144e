// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.e;

import java.util.regex.Pattern;

/** Constants. */
public class f_2 {
	public static final Pattern d = Pattern.compile(";");
}
