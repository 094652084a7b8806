package app.client;

import app.util4.Job;

/**
 * The completion action of background jobs whose result nothing waits for (the error callback
 * beside it reports failures): completing needs no further work.
 */
public class ApiClientFactory implements Job {

    @Override
    public void run() {
        // Completion of a fire-and-forget job: nothing follows it.
    }
}
