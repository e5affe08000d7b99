/*
 * Deletes the appliance off the UI thread and emits the removed-by-user event only when the delete
 * succeeds. It then hands the result to the caller's callback on the UI thread.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.os.AsyncTask;

import com.alvaza.tdlibrary.manager.TDLibraryEvents;

public class AsyncRemoveDevice extends AsyncTask<Void, Void, Boolean> {

	private OnRemoveCompleted onRemoveCompleted;

	public AsyncRemoveDevice(OnRemoveCompleted onRemoveCompleted) {
		this.onRemoveCompleted = onRemoveCompleted;
	}

	@Override
	protected Boolean doInBackground(Void ... params) {

		boolean success = APIAccessor.deleteAppliance();

		if(success) {
			TDLibraryEvents.emitApplianceRemovedByUser();
		}
		return success;
	}

	@Override
	protected void onPostExecute(Boolean isSuccess) {
		// Called on failure too, with false.
		onRemoveCompleted.onCompleted(isSuccess);
	}

	public interface OnRemoveCompleted {
		void onCompleted(boolean isSuccess);
	}
}
