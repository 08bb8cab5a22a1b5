package org.dalvaria.metrics;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.Tags;
import io.micrometer.core.instrument.composite.CompositeMeterRegistry;

import java.util.concurrent.ScheduledExecutorService;

import org.dalvaria.conf.SmartConf;

/**
 * Factory class which creates {@link Counter} objects and wraps executors.
 */
public interface MetricsFactory extends AutoCloseable {
  CompositeMeterRegistry getMeterRegistry();

  Counter counter(String name, String... tags);

  ScheduledExecutorService wrap(
      ScheduledExecutorService service, String name, String... tags);

  /**
   * It can create a MetricsFactory without any conf.
   *
   * @return A no-op instance of MetricsFactory.
   */
  static MetricsFactory noOp() {
    // Each call builds a new no-op instance and reads no configuration.
    return new NoOpMetricsFactory();
  }

  /**
   * It accepts metrics configuration as a parameter and returns an instance of
   * {@link MetricsFactory}.
   *
   * @param conf A configuration object.
   * @param baseTags Common tags to be added to all metrics registry instances.
   * @return An instance of MetricsFactory
   */
  static MetricsFactory from(SmartConf conf, Tags baseTags) {
    // Metrics are on unless "smart.metrics.enabled" is explicitly false, since the key defaults to
    // true. When disabled, the no-op factory is returned and baseTags are not used.
    return conf.getBoolean("smart.metrics.enabled", true)
        ? CompositeMetricsFactory.from(conf, baseTags)
        : noOp();
  }
}
