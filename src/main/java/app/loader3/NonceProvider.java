/*
 * Supplies random bytes from one Random. An 8-byte value is drawn once at construction and
 * returned unchanged afterwards, and every getBytes call draws a fresh 8-byte value.
 */
package app.loader3;

import java.nio.ByteBuffer;

import java.util.Random;

import app.api.ByteSource;

public final class NonceProvider implements ByteSource {

    public final Random random;

    public final byte[] fixedBytes;

    public NonceProvider() {
        Random random = new Random();
        this.random = random;
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        this.fixedBytes = bytes;
    }

    @Override // app.api.ByteSource
    public final byte[] getFixedBytes() {
        // Hands out the same array instance every time, so a write by one caller is seen by later
        // callers.
        return this.fixedBytes;
    }

    @Override // app.api.ByteSource
    public final byte[] getBytes() {
        // ByteBuffer's default big-endian order lays out the long, so the result is always exactly
        // 8 bytes.
        return ByteBuffer.allocate(8).putLong(this.random.nextLong()).array();
    }
}
