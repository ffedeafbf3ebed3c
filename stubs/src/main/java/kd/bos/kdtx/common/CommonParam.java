// Stand-in for the kd.bos platform: the param map of an eventual-consistency task.
package kd.bos.kdtx.common;

import java.util.HashMap;

public class CommonParam extends HashMap<String, Object> {
}
