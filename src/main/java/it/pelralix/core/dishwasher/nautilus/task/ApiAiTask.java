/*
 * Runs one AIDataService request off the main thread and passes the response to a callback on the
 * main thread. init must be called before execute, because doInBackground uses the stored service
 * and request and ignores the arguments given to execute. The response is null if either of those
 * was not set or if the request threw AIServiceException.
 */
package it.pelralix.core.dishwasher.nautilus.task;

import ai.api.AIDataService;
import ai.api.AIServiceException;
import ai.api.model.AIRequest;
import ai.api.model.AIResponse;

import android.os.AsyncTask;

public class ApiAiTask extends AsyncTask< AIRequest, Void, AIResponse > {

    private AIDataService mAiDataService;
    private AIRequest mAiRequest;
    private PostActionCallback mPostAction;

    public void init(AIDataService aiDataService, AIRequest aiRequest, PostActionCallback postAction){
        this.mAiDataService = aiDataService;
        this.mAiRequest = aiRequest;
        this.mPostAction = postAction;
    }


    @Override
    protected AIResponse doInBackground(AIRequest... aiRequests) {
        AIResponse aiResponse = null;
        if(mAiDataService != null && mAiRequest != null) {
            try {
                aiResponse = mAiDataService.request(mAiRequest);
            } catch (AIServiceException e) {
                e.printStackTrace();
            }
        }

        return aiResponse;
    }

    @Override
    protected void onPostExecute(AIResponse response) {

        if(mPostAction != null){
            mPostAction.onPostExecute(response);
        }

    }

    public interface PostActionCallback {

        public void onPostExecute(AIResponse response);
    }

}
