// Stand-in for the live-streaming SDK's SocketQuestionnaireHandler, which no registry serves: only
// its listener type is used, by screens that take part in room questionnaires.
package com.bokecc.sdk.mobile.live.socket;

/**
 * Handles room questionnaires.
 */
public class SocketQuestionnaireHandler {
    /**
     * Told whether a submitted questionnaire was accepted.
     */
    public interface QuestionnaireListener {
        void onSubmitResult(boolean success, String message);
    }
}
