/*
 * Builds Micrometer meters on one composite registry, which forwards each meter to every registry
 * attached to it; until from attaches one, the meters record nothing. Callers get counters, timed
 * executors and the registry itself, and close it when done.
 */
package org.dalvaria.metrics;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.Tags;
import io.micrometer.core.instrument.binder.jvm.ExecutorServiceMetrics;
import io.micrometer.core.instrument.composite.CompositeMeterRegistry;
import io.micrometer.core.instrument.simple.SimpleMeterRegistry;

import java.util.concurrent.ScheduledExecutorService;

import org.dalvaria.conf.SmartConf;

/**
 * MetricsFactory over one composite registry.
 */
public class CompositeMetricsFactory implements MetricsFactory {
  private final CompositeMeterRegistry registry = new CompositeMeterRegistry();

  static CompositeMetricsFactory from(SmartConf conf, Tags baseTags) {
    CompositeMetricsFactory factory = new CompositeMetricsFactory();
    // The common tags set here join every meter, so counter c with k=v reads back tagged a=b and
    // k=v.
    factory.registry.add(new SimpleMeterRegistry()).config().commonTags(baseTags);
    return factory;
  }

  public CompositeMeterRegistry getMeterRegistry() {
    return registry;
  }

  public Counter counter(String name, String... tags) {
    return registry.counter(name, tags);
  }

  public ScheduledExecutorService wrap(
      ScheduledExecutorService service, String name, String... tags) {
    // Each task run through the returned service is timed under the executor timer, tagged with
    // this name.
    return ExecutorServiceMetrics.monitor(registry, service, name, Tags.of(tags));
  }

  public void close() {
    registry.close();
  }
}
