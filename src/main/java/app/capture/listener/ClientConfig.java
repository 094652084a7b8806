/*
 * Sends an AttributeBundle under an int id and returns nothing.
 */
package app.capture.listener;

import app.attributes.AttributeBundle;

public interface ClientConfig {
    void send(int id, AttributeBundle bundle);
}
