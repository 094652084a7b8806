/*
 * A RequestChannel under another name, with no members of its own.
 */
package app.capture.listener;

public interface FilterHost extends RequestChannel {

}
