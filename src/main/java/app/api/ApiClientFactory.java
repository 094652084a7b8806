package app.api;

/** app.client.ApiClientFactory under the package some callers import it from. */
public class ApiClientFactory extends app.client.ApiClientFactory {
}
