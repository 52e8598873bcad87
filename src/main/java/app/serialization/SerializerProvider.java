package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Provides the serializer.
 */
public final class SerializerProvider {

    // Expose the shared serializer instance
    public final KSerializer serializer() {
        // Reads a static field, so no serializer is constructed per call.
        return DefaultSerializer.INSTANCE;
    }
}
