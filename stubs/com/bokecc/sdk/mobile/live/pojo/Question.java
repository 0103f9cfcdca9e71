// Stand-in for the live-streaming SDK's Question, which no registry serves: a question asked in a
// live room, read from the JSON message that carries it.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A room question. time is the replay offset in seconds; a question asked during the live has
 * "0".
 */
public class Question {
    private final String id;
    private final String content;
    private final String questionUserId;
    private final String questionUserName;
    private final String userAvatar;
    private final String time;

    public Question(JSONObject message) throws JSONException {
        id = message.getString("id");
        content = message.getString("content");
        questionUserId = message.getString("userId");
        questionUserName = message.getString("userName");
        userAvatar = message.optString("userAvatar", "");
        time = message.getString("time");
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getQuestionUserId() {
        return questionUserId;
    }

    public String getQuestionUserName() {
        return questionUserName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getTime() {
        return time;
    }
}
