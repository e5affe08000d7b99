/*
 * Runs one text request against an AIService on an AsyncTask background thread and hands the
 * response to a callback on the UI thread. init must be called before execute. The request passed
 * to execute is ignored in favour of the one stored by init. A missing service or request, or an
 * AIServiceException, produces a null response.
 */
package it.pelralix.core.washer.axibianca.task;

import ai.api.AIServiceException;
import ai.api.android.AIService;
import ai.api.model.AIRequest;
import ai.api.model.AIResponse;

import android.os.AsyncTask;

public class ApiAiTask extends AsyncTask<AIRequest, Void, AIResponse> {
    private AIService mAiDataService;
    private AIRequest mAiRequest;
    private PostActionCallback mPostAction;

    public void init(AIService aiDataService, AIRequest aiRequest, PostActionCallback postAction) {
        mAiDataService = aiDataService;
        mAiRequest = aiRequest;
        mPostAction = postAction;
    }

    @Override
    protected AIResponse doInBackground(AIRequest... requests) {
        final AIResponse response;
        if (mAiDataService != null && mAiRequest != null) {
            try {
                response = mAiDataService.textRequest(mAiRequest);
            } catch (final AIServiceException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
        return response;
    }

    @Override
    protected void onPostExecute(AIResponse aiResponse) {
        if (mPostAction!=null){
            // The callback also receives null when no response was produced, so it has to handle
            // that case.
            mPostAction.onPostExecute(aiResponse);
        }
    }

    public interface PostActionCallback {
        void onPostExecute(AIResponse aiResponse);
    }

}
