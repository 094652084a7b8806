/*
 * Wraps one socket connection behind CaptureListenerRegistry. Every access to socket and reader
 * happens under lock, so close, send, read, drain and isConnected never interleave. Write, read
 * and close failures go to registered listeners through notifyError rather than being thrown, and
 * close also reports a status change. Listeners are kept in insertion order and notified in that
 * order. connectAsync hands its work to FlowUtils.subscribeAndObserve with helpers bound to this
 * client.
 */
package app.ui2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.attributes.FlowUtils;
import app.capture.listener.CaptureListenerRegistry;
import app.task.TaskDispatcher;
import app.ui.TaskRunnable;
import app.util2.Utils2;

public final class SocketClient implements CaptureListenerRegistry {
    /**
     * Monitor guarding socket, reader and localAddress.
     */
    public final Object lock;
    /**
     * The LinkedHashSet ignores duplicate registrations and keeps notification order.
     */
    public final LinkedHashSet<CaptureListenerRegistry.CaptureListener> listeners;
    public InetAddress localAddress;
    public int timeout;
    public BufferedReader reader;
    public int state;
    public int port;
    public Socket socket;

    public SocketClient() {
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
        // Nothing in the app sets the device's port: a setting names it (the device stand-in's port).
        this.port = Integer.getInteger("obrimex.device.port", 0);
    }

    @Override
    public void connectAsync() {
        FlowUtils.subscribeAndObserve(
                new TaskRunnable(2, this),
                new app.ui2.TaskRunnable(1, this),
                new TaskDispatcher(13, this)
        );
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            try {
                // If the socket is already null or closed, the method returns at once and
                // listeners get no status callback.
                if (this.socket == null || this.socket.isClosed()) {
                    return;
                }
                // If socket.close throws, the field reset and the reader close are skipped and
                // control goes to notifyError.
                this.socket.close();
                this.socket = null;
                if (this.reader != null) {
                    this.reader.close();
                    this.reader = null;
                }
            } catch (IOException e) {
                e.getMessage();
                this.notifyError("Fail to close Socket");
            }

            // Listeners are told of the status change even after a close error.
            if (this.listeners != null && this.listeners.size() > 0) {
                Iterator<CaptureListenerRegistry.CaptureListener> iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    iterator.next().onStatusChanged();
                }
            }
        }
    }

    @Override
    public void send(String text) {
        synchronized (this.lock) {
            if (this.socket != null && !this.socket.isClosed()) {
                // Blank text is dropped and nothing is written.
                if (Utils2.isBlank(text)) {
                    return;
                }
                try {
                    OutputStream os = socket.getOutputStream();
                    // getBytes uses the platform default charset.
                    os.write(text.getBytes());
                    os.flush();
                } catch (IOException e) {
                    e.getMessage();
                    notifyError("Fail to write to socket");
                }
            }
        }
    }

    @Override
    public byte[] read(int bytes) {
        byte[] response = null;
        synchronized (this.lock) {
            // Returns null when there is no open socket or bytes is negative; bytes of 0 gives an
            // empty array.
            if (this.socket != null && !this.socket.isClosed() && bytes >= 0) {
                try {
                    int byteOffset = 0;
                    response = new byte[bytes];
                    InputStream stream = socket.getInputStream();
                    // Loops because one read may return fewer bytes than asked. If the stream ends
                    // early, the array keeps its full length with zeros at the end: asking for 10
                    // and receiving 6 before end of stream returns 10 bytes, the last 4 being 0.
                    while (byteOffset < bytes) {
                        int bytesRead = stream.read(response, byteOffset, bytes - byteOffset);
                        if (bytesRead <= 0) break;
                        byteOffset += bytesRead;
                    }
                    return response;
                } catch (IOException e) {
                    e.getMessage();
                    this.notifyError("Fail to read from socket");
                    return null;
                }
            }
        }
        return response;
    }

    @Override
    public void drain() {
        synchronized (this.lock) {
            // Returns at once when there is no open socket.
            if (this.socket == null || this.socket.isClosed()) {
                return;
            }
            try {
                // Discards only bytes already available, in 4096-byte chunks, so it does not block
                // waiting for more. IO errors are ignored without notifying listeners.
                byte[] buffer = new byte[4096];
                while (this.socket.getInputStream().available() > 0) {
                    socket.getInputStream().read(buffer);
                }
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void addListener(CaptureListenerRegistry.CaptureListener captureListener) {
        // Adding a listener that is already registered has no effect.
        this.listeners.add(captureListener);
    }

    @Override
    public void removeListener(CaptureListenerRegistry.CaptureListener captureListener) {
        this.listeners.remove(captureListener);
    }

    @Override
    public boolean isConnected() {
        boolean connected;
        synchronized (this.lock) {
            // close sets socket to null, so a closed client reports false here.
            connected = (socket != null && socket.isConnected());
        }
        return connected;
    }

    @Override
    public int getState() {
        return this.state;
    }

    public final synchronized InetAddress resolveLocalAddress() throws UnknownHostException {
        InetAddress address;
        synchronized (this.lock) {
            // The local host is looked up once and cached for later calls.
            if (this.localAddress == null) {
                this.localAddress = InetAddress.getLocalHost();
            }

            address = this.localAddress;
        }

        return address;
    }

    @Override
    public int getPort() {
        return this.port;
    }

    @Override
    public int getTimeout() {
        return this.timeout;
    }

    /**
     * close, send and read call this while holding lock, so listener callbacks run with the lock
     * held.
     */
    public final void notifyError(String message) {
        if (this.listeners != null && this.listeners.size() > 0) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                CaptureListenerRegistry.CaptureListener listener = (CaptureListenerRegistry.CaptureListener) iterator.next();
                listener.onError(message);
            }
        }
    }
}
