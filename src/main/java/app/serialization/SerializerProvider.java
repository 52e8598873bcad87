package app.serialization;

import data.serial.PageSerializer;

/**
 * Provides the serializer.
 */
public final class SerializerProvider {

    // Expose the shared serializer instance
    public final PageSerializer serializer() {
        // Reads a static field, so no serializer is constructed per call.
        return DefaultSerializer.INSTANCE;
    }
}
