/*
 * Abstract AnalyticsApi base with no members of its own; AnalyticsDelegate extends it.
 */
package app.analytics.bridge;

import app.net.AnalyticsApi;

public abstract class AnalyticsBase implements AnalyticsApi {}
