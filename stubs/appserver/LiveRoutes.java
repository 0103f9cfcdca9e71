// The stand-in server's paths for the teachers' live rooms (see AppServer). One live course (live,
// replay, cover) is reached through LiveListRoutes' course details and the live-streaming SDK's stand-in.
package appserver;

import com.alibaba.fastjson.JSONObject;

class LiveRoutes {

    static void register(AppServer server) {
        JSONObject live = server.store.getJSONObject("live");
        // a teacher's live room, by its id
        server.route("/v4_6_0/live/live-details", params -> {
            JSONObject room = AppServer.find(live.getJSONArray("rooms"), "live_cid", params.get("ccid"));
            return room == null ? AppServer.refuse("直播间不存在") : AppServer.ok("", room);
        });
    }
}
