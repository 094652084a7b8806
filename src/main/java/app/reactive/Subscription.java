package app.reactive;

import app.subscription.AdSubscription;

/** A session stream's subscription, under the name the dialog screens keep it by. */
public interface Subscription extends AdSubscription {
}
