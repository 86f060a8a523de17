package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the Dart engine's method codec interface (Android embedding, not served here). */
public interface CallCodec {
    ByteBuffer encodeCall(MethodInvocation call);

    MethodInvocation decodeCall(ByteBuffer byteBuffer);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message, Object details);

    /**
     * The library's version also takes error code and details.
     */
    ByteBuffer encodeErrorWithTrace(String message, String stacktrace);

    Object decodeEnvelope(ByteBuffer byteBuffer);
}
