// Stand-in for the push service (com.umeng.message.PushAgent): no push server is reached. It keeps
// the aliases of this device, so adding and removing them works as the app expects.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();
    private final Map<String, Set<String>> aliases = new HashMap<>();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public synchronized void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliasesOf(type).add(alias);
        callBack.onMessage(true, "alias " + alias + " added");
    }

    /** Replaces every alias of this type by the given one. */
    public synchronized void addExclusiveAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliasesOf(type).clear();
        aliasesOf(type).add(alias);
        callBack.onMessage(true, "alias " + alias + " set");
    }

    public synchronized void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed = aliasesOf(type).remove(alias);
        callBack.onMessage(removed, removed ? "alias " + alias + " removed" : "no alias " + alias);
    }

    private Set<String> aliasesOf(String type) {
        Set<String> set = aliases.get(type);
        if (set == null) {
            set = new HashSet<>();
            aliases.put(type, set);
        }
        return set;
    }
}
