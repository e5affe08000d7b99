/*
 * Checks the order in which the dishwasher's LAN queue runs operations, using AnsweringCall, a
 * Call that records its name in the shared sent list and answers synchronously inside enqueue. The
 * queue singleton is dropped first so getInstance builds a new one on this test's main looper. Two
 * operations are queued, one with links, and the looper is idled for ten seconds of clock time so
 * their NetworkManager.DELAY_1_SECOND delays pass. The names in sent then show which calls were
 * started, in order.
 */
package it.pelralix.core.dishwasher.nautilus.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import it.pelralix.core.dishwasher.P5Home;
import it.pelralix.core.dishwasher.nautilus.model.NetworkOperation;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dishwasher's LAN requests go through one queue: one request at a time, and the operation
 * linked to an outcome runs before the requests already waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    /**
     * Shared by every AnsweringCall, because the inner class writes to the test instance's list,
     * so it holds one timeline of all calls in the order they were started.
     */
    private final List<String> sent = new ArrayList<>();

    /** A request that answers at once, with success or failure. */
    private class AnsweringCall implements Call<ResponseBody> {
        private final String name;
        private final boolean ok;

        AnsweringCall(String name, boolean ok) {
            this.name = name;
            this.ok = ok;
        }

        /**
         * The name is recorded before the callback, and the callback runs on the caller's thread
         * before enqueue returns, so the manager sees each outcome at once.
         */
        @Override
        public void enqueue(Callback<ResponseBody> callback) {
            sent.add(name);
            if (ok) {
                // A success with a "{}" body and no media type, enough for the manager's success
                // path.
                callback.onResponse(this, Response.success(ResponseBody.create(null, "{}")));
            } else {
                // The failure path, taken by the "write" call.
                callback.onFailure(this, new IOException("unreachable"));
            }
        }

        @Override public Response<ResponseBody> execute() { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return !sent.isEmpty(); }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        /**
         * A clone repeats the name and outcome, so any call the manager clones and sends would
         * show up again in sent.
         */
        @Override public Call<ResponseBody> clone() { return new AnsweringCall(name, ok); }
        /**
         * A loopback URL named after the call; enqueue never uses it.
         */
        @Override public Request request() { return new Request.Builder().url("http://127.0.0.1/" + name).build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    @Test
    public void linkedOperationRunsBeforeTheWaitingOnes() {
        // NetworkManager keeps one static instance bound to a looper, so it is reset before
        // getInstance.
        P5Home.freshQueue();
        NetworkManager manager = NetworkManager.getInstance();

        // The success link "forward" and the failure link "retry" are attached to "read"; because
        // "read" answers ok, only "forward" is expected.
        NetworkOperation read = new NetworkOperation(NetworkManager.DELAY_1_SECOND, new AnsweringCall("read", true), null);
        read.setLinkedOperationSuccess(new NetworkOperation(NetworkManager.DELAY_1_SECOND, new AnsweringCall("forward", true), null));
        read.setLinkedOperationFailure(new NetworkOperation(NetworkManager.DELAY_1_SECOND, new AnsweringCall("retry", true), null));
        // "write" fails and has no links, so nothing follows it.
        NetworkOperation write = new NetworkOperation(NetworkManager.DELAY_1_SECOND, new AnsweringCall("write", false), null);
        // "read" is queued before "write", so "forward" appearing before "write" shows that the
        // link jumps ahead of the waiting operation.
        manager.addToQueue(read);
        manager.addToQueue(write);

        // Runs the looper's posted tasks while advancing its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The failure link of "read" is not run, and the failed "write" has no link.
        assertEquals(List.of("read", "forward", "write"), sent);
    }
}
