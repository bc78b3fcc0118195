/*
 * A contract only. List and Map come back as raw types, so callers cast their elements, and a
 * wrong cast fails only where an element is used.
 */
package app.net;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics calls that app.analytics.bridge forwards.
 */
public interface AnalyticsApi {
    int countFor(String name);

    void begin(String name);

    void end(String name);

    List listFor(String first, String second);

    Map mapFor(String first, String second, boolean flag);

    void send(String first, String second, Bundle bundle);

    void apply(Bundle bundle);

    long nextId();

    String primaryText();

    String secondaryText();

    void clear(String first, String second, Bundle bundle);

    String tertiaryText();

    String quaternaryText();
}
