package app.noop;

/** The success end of a fire-and-forget background job, under the name the click handlers use. */
public class NoOpConsumer extends app.client.ApiClientFactory {
}
