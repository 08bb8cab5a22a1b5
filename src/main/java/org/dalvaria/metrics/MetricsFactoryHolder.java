/*
 * Keeps one process-wide MetricsFactory in a volatile static field, so each thread reads the
 * latest value set.
 */
package org.dalvaria.metrics;

public class MetricsFactoryHolder {
  private static volatile MetricsFactory metricsFactory;

  public static void set(MetricsFactory metricsFactory) {
    MetricsFactoryHolder.metricsFactory = metricsFactory;
  }

  /**
   * Returns null until set has been called.
   */
  public static MetricsFactory get() {
    return MetricsFactoryHolder.metricsFactory;
  }
}
