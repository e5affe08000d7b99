/*
 * Background service that uploads one pending NFC statistics job per start. onHandleIntent chains
 * four hand-written transformers in a fixed order: fetch a job from StatisticJobsManager, ping a
 * server, upload the job's counters, then remove the job by its first element. Each stage forwards
 * a value only when its step succeeds; otherwise it emits an error, which the later stages pass
 * along until the subscriber prints it and calls terminate. The two network stages post their
 * calls to mHandler and resume the chain from the success or failure callbacks.
 */
package it.pelralix.core.statssynch;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import it.pelralix.core.R;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.statssynch.managers.StatisticJobsManager;

public class NFCStatisticsSynch extends IntentService {


    private static final String TAG = "NFCStatsSynchService";
    public static final String DATA = "data.to.upload";
    private static final String NO_JOB_PENDING = "NO_JOB_PENDING";
    private static final String NO_NETWORK_AVAILABLE = "NO_NETWORK_AVAILABLE";
    private static final String COULD_NOT_UPLOAD = "COULD_NOT_UPLOAD";

    public NFCStatisticsSynch() {
        super(NFCStatisticsSynch.class.getName());
    }

    /**
     * Created when Android instantiates the service, which happens on the main thread, so posted
     * runnables run there instead of on the worker thread of onHandleIntent.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "Service Started!");

        // The empty string is only a trigger; its arrival starts the job lookup.
        Observable.just("")
                .compose(checkForJobPending())
                .compose(checkForNetwork())
                .compose(uploadStatistics())
                .compose(removePendingJob())
                .subscribe(new Observer<String[]>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String[] strings) {
                        terminate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        terminate();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void terminate(){
        Log.d(TAG, "Service terminated!");
        stopSelf();
    }

    /**
     * Gates the job on connectivity. It pings the server named by SERVER_TO_PING and passes the
     * same job array on unchanged on success, or fails with NO_NETWORK_AVAILABLE.
     */
    private ObservableTransformer<String[], String[]> checkForNetwork(){
        return observable -> {
            return new ObservableSource<String[]>() {
                @Override
                public void subscribe(Observer<? super String[]> observer) {

                    observable.subscribe(new Observer<String[]>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String[] value) {
                            final String url = getApplicationContext().getString(R.string.SERVER_TO_PING);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ConnectionManager.ping(url,
                                            getApplicationContext(),
                                            () -> {
                                        observer.onNext(value);
                                        observer.onComplete();
                                    },
                                            () -> observer.onError(new Throwable(NO_NETWORK_AVAILABLE)));
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Earlier errors such as NO_JOB_PENDING pass through unchanged, so no
                            // ping is made for them.
                            observer.onError(e);
                        }

                        // Upstream completes right after its value, before the ping answers;
                        // ignoring it here leaves completion to the ping callback.
                        @Override
                        public void onComplete() {

                        }
                    });
                }
            };
        };
    }

    /**
     * Turns the trigger string into the job array, which later stages index: element 0 goes to
     * removeJob, and elements 1 to 3 are the uid, timestamp and counters.
     */
    private ObservableTransformer<String, String[]> checkForJobPending(){
        return  observable -> {
            return new ObservableSource<String[]>() {
                @Override
                public void subscribe(Observer<? super String[]> observer) {
                    observable.subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                            String[] job = StatisticJobsManager.startJob(getApplicationContext());
                            // Anything other than exactly four elements counts as no job; for
                            // example, a three-element array stops the chain with NO_JOB_PENDING
                            // before any network use.
                            if (job == null || (job != null && job.length != 4)){
                                observer.onError(new Throwable(NO_JOB_PENDING));
                            } else {
                                observer.onNext(job);
                                observer.onComplete();
                                // Logged at error level, though it marks the successful path.
                                Log.e(TAG,"check job onComplete()");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            observer.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            };
        };
    }

    /**
     * Sends the job's counters, completing with the same array on the upload's success callback or
     * failing with COULD_NOT_UPLOAD.
     */
    private ObservableTransformer<String[], String[]> uploadStatistics(){
        return observable -> {
            return new ObservableSource<String[]>() {
                @Override
                public void subscribe(Observer<? super String[]> observer) {
                    observable.subscribe(new Observer<String[]>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String[] values) {
                            String uid = values[1];
                            String timestamp = values[2];
                            String counters = values[3];
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The argument order is counters, uid, timestamp, which
                                    // differs from their order in the array.
                                    ConnectionManager.uploadStatistics(counters,uid,timestamp,
                                            getApplicationContext(),
                                            () -> {
                                                observer.onNext(values);
                                                observer.onComplete();
                                            },
                                            () -> observer.onError(new Throwable(COULD_NOT_UPLOAD)));
                                };

                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            observer.onError(e);
                        }

                        // Upstream completion is ignored for the same reason as in
                        // checkForNetwork: this stage completes only after the upload answers.
                        @Override
                        public void onComplete() {

                        }
                    });
                }
            };
        };
    }

    /**
     * Deletes the uploaded job so a later start does not send it again; it runs only after the
     * upload's success callback.
     */
    private ObservableTransformer<String[], String[]> removePendingJob(){
        return observable -> {
            return new ObservableSource<String[]>() {
                @Override
                public void subscribe(Observer<? super String[]> observer) {
                    observable.subscribe(new Observer<String[]>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String[] strings) {
                            // Element 0 of the job array is the key that removeJob uses to find
                            // the job.
                            StatisticJobsManager.removeJob(strings[0], getApplicationContext());
                            // Emits completion only, with no value, so the subscriber's onNext
                            // does not run for this stage's result.
                            observer.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every upstream failure is replaced by a Throwable with the message
                            // "removePendingJob", so the subscriber never sees NO_JOB_PENDING,
                            // NO_NETWORK_AVAILABLE or COULD_NOT_UPLOAD.
                            observer.onError(new Throwable("removePendingJob"));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            };
        };
    }


}
