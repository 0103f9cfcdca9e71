// Stand-in for the live-streaming SDK's QuestionnaireInfo, which no registry serves: the app reads none of its
// content, it only receives it in a callback.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * A questionnaire that the teacher publishes in the room.
 */
public class QuestionnaireInfo {
}
